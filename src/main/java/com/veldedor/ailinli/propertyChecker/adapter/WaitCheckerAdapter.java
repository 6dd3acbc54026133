/*
 * List adapter for strings whose convert binds nothing, so each row shows the caller's layout
 * unchanged and the list size only sets the row count.
 */
package com.veldedor.ailinli.propertyChecker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WaitCheckerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    
    public WaitCheckerAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
