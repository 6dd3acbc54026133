/*
 * Binds each visitor record into a list row: the name, a valid-until date made from the record's
 * timestamp, and a status label whose text and color depend on the status code. The first time a
 * row's status view is bound, its original text colors are cached on that view, so a recycled row
 * whose record has an unknown status gets those colors back. A null record only shows a toast.
 */
package com.veldedor.ailinli.mvp.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.visitor.model.VisitorListModel;

import java.util.List;

public class VisitorListAdapter extends BaseQuickAdapter<VisitorListModel, BaseViewHolder> {


    public VisitorListAdapter(int layoutResId, @Nullable List<VisitorListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorListModel item) {
        VisitorListModel bean = item;
        if(bean!=null){
            helper.setText(R.id.item_name,bean.getName());
            String st= DateUtils.formatTimestamp(""+bean.getValidPeriod(),"有效日期：yyyy年MM月dd日");
            helper.setText(R.id.item_time,st);
            String state="";
            TextView stateView = helper.getView(R.id.item_state);
            // The tag key is the view id itself. Caching only when the tag is absent keeps the
            // colors from the layout, not a color set by an earlier bind of a recycled row.
            if (stateView.getTag(R.id.item_state) == null) {
                stateView.setTag(R.id.item_state, stateView.getTextColors());
            }
            // Example: status 3 shows 未按时到访 in #FFAEB5BF, while status 0 or 4 falls to default,
            // which restores the cached colors and shows a dash.
            switch (bean.getStatus()){
                case 1:
                    helper.setTextColor(R.id.item_state, Color.parseColor("#FF2294FF"));
                    state="尚未到访";
                    break;
                case 2:
                    helper.setTextColor(R.id.item_state, Color.parseColor("#000000"));
                    state="已到访";
                    break;
                case 3:
                    helper.setTextColor(R.id.item_state, Color.parseColor("#FFAEB5BF"));
                    state="未按时到访";
                    break;
                default:
                    stateView.setTextColor((ColorStateList) stateView.getTag(R.id.item_state));
                    state="-";
            }
            helper.setText(R.id.item_state,state);
        }else{
            ToastHelper.showMessage("VisitorListAdapter_convert_VisitorListModel=null",MyApplication.currentActivity.get());
        }
    }
}
