package com.veldedor.ailinli.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A single-choice list dialog that writes the chosen item into a TextView. The chosen position is
 * kept between dialogs until initNub clears it.
 */
public class DialogListUtil {

    private static int nub = -1;

    public static void initNub() {
        nub = -1;
    }

    /**
     * Shows items under title, each in textSizeSp. The chosen item, followed by suffix when that
     * is not null, goes into target and also into linkedView when that is not null; onDismiss,
     * when not null, runs when the dialog closes.
     */
    public static AlertDialog createDialogQixian(Activity activity, final List<String> items, final TextView target,
                                                 String title, final int textSizeSp, final String suffix,
                                                 final TextView linkedView, DialogInterface.OnDismissListener onDismiss) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(adapter, nub, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nub = which;
                        String text = suffix == null ? items.get(which) : items.get(which) + suffix;
                        target.setText(text);
                        if (linkedView != null) {
                            linkedView.setText(text);
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        if (onDismiss != null) {
            dialog.setOnDismissListener(onDismiss);
        }
        dialog.show();
        return dialog;
    }
}
