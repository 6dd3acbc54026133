/*
 * Shows the share_dialog layout, attaches the share listener to the linear view and dismisses the
 * dialog when the close image is tapped.
 */
package com.veldedor.ailinli.global.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.veldedor.ailinli.R;

public class ShareDialog extends Dialog {
    private View.OnClickListener shareClickListener;

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained after the constructor. The listener is read only in
     * onCreate, which runs on the first show, so a listener set after that never reaches the view.
     */
    public ShareDialog setShareClickListener(View.OnClickListener clickListener) {
        this.shareClickListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        LinearLayout linear = findViewById(R.id.linear);
        ImageView close = findViewById(R.id.close);

        // A null listener leaves the row without a click handler.
        linear.setOnClickListener(shareClickListener);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
