/*
 * Handles a pick in the type dialog by writing the chosen label into row 1 of the activity's item
 * list, storing the matching type code in complaintType, redrawing only that row and closing the
 * dialog.
 */
package com.veldedor.ailinli.praise_complaint.view;

import android.app.Dialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.utils.DialogGridUtil;

class ComplaintPraiseTypeListener implements DialogGridUtil.ListItemClickListener {
    final ComplaintPraiseActivity activity;

    ComplaintPraiseTypeListener(ComplaintPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
        // Position 0 picks complaint and 1 picks praise; any other position changes nothing but
        // still redraws row 1 and closes the dialog.
        if (position == 0) {
            activity.itemModels.get(1).setTv("我要投诉");
            activity.complaintType = "complain";
        } else if (position == 1) {
            activity.itemModels.get(1).setTv("我要表扬");
            activity.complaintType = "praise";
        }
        activity.adapter.notifyItemChanged(1);
        dialog.dismiss();
    }
}
