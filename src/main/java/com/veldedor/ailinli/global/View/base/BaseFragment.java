/*
 * Base fragment that disposes its presenters when it is destroyed and offers a shared two-button
 * dialog. Subclasses return their presenters from getPersenter, and onDestroy calls Disposed on
 * each one that is not null. showDialog inflates the dialog layout and shows it, then fills in the
 * title, text, button labels and colors. It keeps the inflated view so callers can reach it
 * through getDialogview, for example to attach button listeners.
 */
package com.veldedor.ailinli.global.View.base;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Persenter.Persenter;

public abstract class BaseFragment extends RxFragment {
    private View dialogview;
    public abstract Persenter[] getPersenter();
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null array and null entries are both skipped.
        Persenter[] persenters = getPersenter();
        if (persenters != null) {
            for (int i = 0; i < persenters.length; i++) {
                if (persenters[i] != null)
                    persenters[i].Disposed();
            }
        }
    }
    //展示对话框：(context,标题、内容、取消、确定、取消按钮颜色、确定按钮颜色)
    public AlertDialog showDialog(final Context context, String title, String text, String
            cancel, String confirm, String cancelcolor, String confimcolor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert);
        dialogview = getLayoutInflater().inflate(R.layout.dialog_all, null);
        builder.setView(dialogview);
        AlertDialog dialog = builder.show();
        TextView dialog_title = dialogview.findViewById(R.id.dialog_all_title);
        TextView dialog_text = dialogview.findViewById(R.id.dialog_all_context);
        TextView dialog_cancel = dialogview.findViewById(R.id.dialog_all_button1_tv);
        TextView dialog_confim = dialogview.findViewById(R.id.dialog_all_button2_tv);
        dialog_title.setText(title);
        dialog_text.setText(text);
        // Color.parseColor throws IllegalArgumentException for a string in an unknown format,
        // while a form such as "#FF0000" works.
        dialog_cancel.setTextColor(Color.parseColor(cancelcolor));
        dialog_confim.setTextColor(Color.parseColor(confimcolor));
        dialog_cancel.setText(cancel);
        dialog_confim.setText(confirm);
        return dialog;
    }
    /**
     * Null until showDialog first runs; each later call replaces it with the newest dialog's view.
     */
    public View getDialogview() {
        return dialogview;
    }
}
