/*
 * Reacts to a dismiss callback from DialogGridUtil by calling dismiss on the dialog it is given,
 * and keeps the ComplaintPraiseActivity passed to its constructor in a field.
 */
package com.veldedor.ailinli.praise_complaint.view;

import android.app.Dialog;

import com.veldedor.ailinli.utils.DialogGridUtil;

class ComplaintPraiseDismissListener implements DialogGridUtil.DialogDismissListener {
    final ComplaintPraiseActivity activity;

    ComplaintPraiseDismissListener(ComplaintPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(Dialog alertDialog) {
        alertDialog.dismiss();
    }
}
