/*
 * Detects the soft keyboard opening or closing by measuring the window's visible display frame on
 * every global layout pass of the decor view. The first pass records a baseline height. Later
 * passes report a change of more than 200 pixels to the listener, as opened when the height shrank
 * or closed when it grew, and then move the baseline. attach is the entry point: it builds the
 * provider and sets the listener.
 */
package com.veldedor.ailinli.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightProvider {

    public interface KeyboardListener {
        void onKeyboardOpened(int ketboardHeight);
        void onKeyboardClosed(int ketboardHeight);
    }

    private View rootView;
    private KeyboardListener listener;

    //主要是要用到previousHeight，与现在的height进行比较并记录
    int previousHeight;

    public KeyboardHeightProvider(Activity activity) {
        // top-level window decor view
        rootView = activity.getWindow().getDecorView();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // obtain display rectangle
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                int height = r.height();
                System.out.println(""+height);
                if (previousHeight != 0) {
                    if (previousHeight == height) {
                        //两次都相等就不执行了
                    }
                    else {
                        //高度变化超过200才算键盘弹出或收起

                        if (previousHeight - height > 200) {
                            if (listener != null) {
                                listener.onKeyboardOpened(previousHeight - height);
                            }

                            previousHeight = height;
                        }
                        else {
                            if (height - previousHeight > 200) {

                                if (listener != null) {
                                    listener.onKeyboardClosed(height - previousHeight);
                                }
                                previousHeight = height;
                            }
                        }
                    }

                }
                else {
                    previousHeight = height;
                }
            }
        });
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * setListener is private, so this is the only way to set a listener; layout passes that arrive
     * before it is set are skipped by the null checks.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        new KeyboardHeightProvider(activity).setListener(listener);
    }
}
