/*
 * Builds a simple dialog with a title, an optional message and an optional single positive button.
 * The builder collects text and a listener through chained setters, and create() inflates the
 * layout, fills it, wires the button, and returns the dialog without showing it.
 */
package com.veldedor.ailinli.me.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldedor.ailinli.R;

public class FaceDialog extends Dialog {

    public FaceDialog(Context context) {
        super(context);
    }

    public FaceDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each setter stores one value and returns the builder so calls can be chained; nothing is
     * read until create() runs, so setters called later have no effect on a dialog already
     * created.
     */
    public static class FaceDialogBuilder {
        private Context context;
        private String title;
        private OnClickListener positiveListener;
        private String positiveText;
        private String message;

        public FaceDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog title from resource
         */
        public FaceDialogBuilder setTitle(int title) {
            // getText returns a CharSequence, so the cast needs a plain-text resource; a styled
            // string resource is not a String.
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public FaceDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public FaceDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public FaceDialogBuilder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public FaceDialogBuilder setPositiveButton(int positiveText, OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public FaceDialogBuilder setPositiveButton(String positiveText, OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }


        public FaceDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog uses the DefaultDialog theme instead of the two-argument constructor's
            // default.
            final FaceDialog dialog = new FaceDialog(context, R.style.DefaultDialog);
            View layout = inflater.inflate(R.layout.widget_face_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView)layout.findViewById(R.id.dialog_title)).setText(title);
            // Without positive text the button is hidden. With text but no listener the button is
            // shown but gets no click handler here.
            if(positiveText != null){
                ((TextView)layout.findViewById(R.id.dialog_button)).setText(positiveText);
                if (positiveListener != null) {
                    layout.findViewById(R.id.dialog_button)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The listener receives the dialog and BUTTON_POSITIVE;
                                    // nothing here dismisses the dialog, so the listener must do
                                    // that itself if the dialog should close.
                                    positiveListener.onClick(
                                            dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            }
            else {
                layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
            }
            // With no message the message view keeps whatever text the layout gives it.
            if(message != null){
                ((TextView)layout.findViewById(R.id.dialog_message)).setText(message);
            }
            dialog.setContentView(layout);
            // The dialog is returned unshown; the caller must call show().
            return dialog;
        }

    }


}
