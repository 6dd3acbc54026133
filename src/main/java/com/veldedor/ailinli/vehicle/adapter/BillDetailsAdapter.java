/*
 * Binds the title and content of each BillDetailsModel to the title and content TextViews of the
 * row layout the caller chooses; for a null item it shows a toast and binds nothing.
 */
package com.veldedor.ailinli.vehicle.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle_manage.model.BillDetailsModel;

import java.util.List;

/*
    账单详情适配器
 */
public class BillDetailsAdapter extends BaseQuickAdapter<BillDetailsModel, BaseViewHolder> {
    /**
     * The layout passed in must contain views with the ids title and content, since convert looks
     * up both.
     */
    public BillDetailsAdapter(int layoutResId, @Nullable List<BillDetailsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailsModel item) {
        if(item != null) {
            TextView title = helper.getView(R.id.title);
            TextView content = helper.getView(R.id.content);
            title.setText(item.getTitle());
            content.setText(item.getContent());

        }else{
            // Nothing is bound for a null item, and the message is shown on the activity
            // referenced by MyApplication.currentActivity.
            ToastHelper.showMessage("PLBillDetailsAdapter_convert_BillDetailsModel=null",
                    MyApplication.currentActivity.get());
        }
    }
}
