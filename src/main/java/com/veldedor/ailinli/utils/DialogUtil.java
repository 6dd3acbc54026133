/*
 * Builds and shows modal AlertDialogs from inflated layouts: confirmation dialogs with one or two
 * buttons, a consent dialog with two clickable links, and a dialog with an image and a text field.
 * The text dialogs share the static field dialog. Each show call first dismisses whatever that
 * field holds, and each button click dismisses the dialog and clears the field before calling the
 * caller's listener. The image dialog keeps its own static fields: DialogImgIsShow reads them, and
 * upDataFile changes the picture, so upDataFile depends on showImgDialog having run first. Its
 * buttons leave closing the dialog to the listeners, which receive it.
 */
package com.veldedor.ailinli.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veldedor.ailinli.R;

import java.io.Serializable;

public class DialogUtil implements Serializable {
    /**
     * Set by every showDialog and showProtocolDialog call, and cleared by their button handlers or
     * by the next show call; it is package-visible, so other classes in this package can reach it.
     */
    static AlertDialog dialog;
    /**
     * Most recent dialog from showImgDialog; nothing here clears it, so it can still refer to a
     * dialog that a listener has already dismissed.
     */
    private static AlertDialog imgDialog;
    /**
     * ImageView of the most recent image dialog, kept so upDataFile can swap its bitmap; null
     * until showImgDialog has run once.
     */
    private static ImageView imageView;
    /**
     * 拼图弹出框
     */
    public static boolean DialogImgIsShow(){
        // Null only when showImgDialog has never been called.
        if (imgDialog==null){
            return false;
        }
        // A dismissed image dialog stays in the field, so its live showing state decides the
        // answer.
        if (imgDialog.isShowing()){
            return true;
        }else {
            return false;
        }
    }
    /**
     * 弹出选择框
     *
     * @param activity activity
     * @param title        弹窗标题
     * @param content      弹窗内容
     * @param button1Text  按钮1文字
     * @param button2Text  按钮2文字
     * @param button1Color 按钮1文字颜色
     * @param button2Color 按钮2文字颜色
     * @param button2Listener 按钮2监听器
     */
    public static AlertDialog showDialog(Activity activity, String title, String content, String button1Text
            , String button2Text,String button1Color,String button2Color, View.OnClickListener button2Listener) {
        // Closing the previous dialog before the field is overwritten means at most one of these
        // dialogs is tracked, and none is left on screen without a reference.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert);
        builder.setCancelable(false);
        // The inflated view is kept in a local because the title, body and button views are looked
        // up inside it after the dialog is shown.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_all, null);
        builder.setView(view);
        dialog = builder.show();
        // Back-key and outside-touch closing are both off, so the usual ways to close it are the
        // buttons below, which also clear the shared field.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView titleText = view.findViewById(R.id.dialog_all_title);
        TextView contextText = view.findViewById(R.id.dialog_all_context);
        TextView button1 = view.findViewById(R.id.dialog_all_button1_tv);
        TextView button2 = view.findViewById(R.id.dialog_all_button2_tv);
        titleText.setText(title);
        contextText.setText(content);

        // Colors are strings parsed by Color.parseColor, such as "#FF0091FF"; an unparseable
        // string throws IllegalArgumentException, and the dialog is already showing by this point.
        button1.setTextColor(Color.parseColor(button1Color));
        button2.setTextColor(Color.parseColor(button2Color));
        button1.setText(button1Text);
        button2.setText(button2Text);
        LinearLayout layout1 = view.findViewById(R.id.dialog_all_button1);
        LinearLayout layout2 = view.findViewById(R.id.dialog_all_button2);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this variant the first button only closes the dialog; it has no callback.
                dialog.dismiss();
                dialog=null;
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is cleared before the callback runs, so a listener that opens another
                // dialog from here leaves that new dialog in the field.
                dialog.dismiss();
                dialog=null;
                if (button2Listener!=null){
                    button2Listener.onClick(view);
                }
            }
        });

        // The returned object is the same one held in the static field, so a caller that dismisses
        // it should expect the field to stay set.
        return dialog;
    }
    /**
     * 弹出选择框
     *
     * @param activity activity
     * @param title        弹窗标题
     * @param button1Text  按钮1文字
     * @param button2Text  按钮2文字
     * @param button1Color 按钮1文字颜色
     * @param button2Color 按钮2文字颜色
     * @param button2Listener 按钮2监听器
     * @param button1Listener 按钮1监听器
     * @param serviceAgreementListener  服务协议点击监听器
     * @param privacyListener  隐私协议点击监听器
     */
    public static AlertDialog showProtocolDialog(Activity activity, String title, String button1Text,
                                         String button2Text, String button1Color, String button2Color,
                                         View.OnClickListener button2Listener,View.OnClickListener button1Listener,
                                         View.OnClickListener serviceAgreementListener, View.OnClickListener privacyListener) {
        // Same replacement step as in showDialog: the earlier tracked dialog is closed first.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert);
        builder.setCancelable(false);

        // A different layout, with the same view ids as the plain dialog, so the lookups below
        // match those in showDialog.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_all_pro, null);
        builder.setView(view);
        dialog = builder.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView titleText = view.findViewById(R.id.dialog_all_title);
        TextView contextText = view.findViewById(R.id.dialog_all_context);
        TextView button1 = view.findViewById(R.id.dialog_all_button1_tv);
        TextView button2 = view.findViewById(R.id.dialog_all_button2_tv);

        titleText.setText(title);
        // The body text is fixed here rather than passed in; the two links and the closing
        // sentence are appended after it.
        contextText.setText("请您务必审慎阅读，充分理解\"服务协议\"和\"隐私政策\"各条款，为了提供优质服务内容，我们也会向您申请必要权限，您可以在系统设置中管理你的授权。您可以阅读");

        // The span runs from 0 to length, which is 6 for this string, so the whole title including
        // the brackets is clickable.
        SpannableString firstText = new SpannableString("《服务协议》");
        firstText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (serviceAgreementListener!=null){
                    serviceAgreementListener.onClick(view);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super runs first to apply the default link style, then the color is replaced and
                // the underline removed.
                ds.setColor(Color.parseColor("#FF0091FF"));
                ds.setUnderlineText(false);
            }
        }, 0 , firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending a SpannableString keeps its span, so the text reads: body, first link, the
        // joining word, second link, closing sentence.
        contextText.append(firstText);
        contextText.append("和");
        SpannableString secondText = new SpannableString("《隐私协议》");
        secondText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (privacyListener!=null){
                    privacyListener.onClick(view);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0091FF"));
                ds.setUnderlineText(false);
            }
        }, 0, secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Link clicks only call the listeners; the dialog stays open, so the user can read a
        // document and still choose a button.
        contextText.append(secondText);
        contextText.append("了解详细信息。如果您同意，请点击\"同意\"开始接受我们的服务");
        // 下面两个方法表示让TextView可以响应用户的点击事件
        contextText.setHighlightColor(activity.getResources()
                .getColor(android.R.color.transparent));
        contextText.setMovementMethod(LinkMovementMethod.getInstance());

        // Colors and labels follow the same rules as in showDialog.
        button1.setTextColor(Color.parseColor(button1Color));
        button2.setTextColor(Color.parseColor(button2Color));
        button1.setText(button1Text);
        button2.setText(button2Text);
        LinearLayout layout1 = view.findViewById(R.id.dialog_all_button1);
        LinearLayout layout2 = view.findViewById(R.id.dialog_all_button2);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the first button also has a callback, run after the dialog is closed and
                // the field cleared.
                dialog.dismiss();
                dialog=null;
                if (button1Listener!=null){
                    button1Listener.onClick(view);
                }
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog=null;
                if (button2Listener!=null){
                    button2Listener.onClick(view);
                }
            }
        });

        return dialog;
    }
    /**
     * 弹出选择框
     *
     * @param activity activity
     * @param title        弹窗标题
     * @param content      弹窗内容
     * @param button1Text  按钮1文字
     * @param button2Text  按钮2文字
     * @param button1Color 按钮1文字颜色
     * @param button2Color 按钮2文字颜色
     * @param button2Listener 按钮2监听器
     * @param button1Listener 按钮1监听器
     */
    public static AlertDialog showDialog(Activity activity, String title, String content, String button1Text
    , String button2Text,String button1Color,String button2Color, View.OnClickListener button2Listener,
                                 View.OnClickListener button1Listener) {
        // Same as the first showDialog, except that both buttons take a callback.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert);
        builder.setCancelable(false);

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_all, null);
        builder.setView(view);
        dialog = builder.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView titleText = view.findViewById(R.id.dialog_all_title);
        TextView contextText = view.findViewById(R.id.dialog_all_context);
        TextView button1 = view.findViewById(R.id.dialog_all_button1_tv);
        TextView button2 = view.findViewById(R.id.dialog_all_button2_tv);
        titleText.setText(title);
        contextText.setText(content);

        button1.setTextColor(Color.parseColor(button1Color));
        button2.setTextColor(Color.parseColor(button2Color));
        button1.setText(button1Text);
        button2.setText(button2Text);
        LinearLayout layout1 = view.findViewById(R.id.dialog_all_button1);
        LinearLayout layout2 = view.findViewById(R.id.dialog_all_button2);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog=null;
                // A null listener just closes the dialog, which makes this overload behave like
                // the first one for that button.
                if (button1Listener!=null){
                    button1Listener.onClick(view);
                }
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog=null;
                if (button2Listener!=null){
                    button2Listener.onClick(view);
                }
            }
        });

        return dialog;
    }
    /**
     * 弹出选择框
     *
     * @param activity activity
     * @param title        弹窗标题
     * @param content      弹窗内容
     * @param button1Text  按钮1文字
     * @param button1Color 按钮1文字颜色
     * @param button1Listener 按钮1监听器
     */
    public static AlertDialog showDialog(Activity activity, String title, String content, String button1Text
            , String button1Color, View.OnClickListener button1Listener) {
        // Single-button form using the dialog_all2 layout; it looks up no second button, so that
        // layout needs only the first.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert);
        builder.setCancelable(false);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_all2, null);
        builder.setView(view);
        dialog = builder.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView titleText = view.findViewById(R.id.dialog_all_title);
        TextView contextText = view.findViewById(R.id.dialog_all_context);
        TextView button1 = view.findViewById(R.id.dialog_all_button1_tv);
        titleText.setText(title);
        contextText.setText(content);
        button1.setTextColor(Color.parseColor(button1Color));
        button1.setText(button1Text);
        LinearLayout layout1 = view.findViewById(R.id.dialog_all_button1);

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only button closes the dialog before calling the listener, so the listener
                // cannot reach the dialog through the field.
                dialog.dismiss();
                dialog=null;
                if (button1Listener!=null){
                    button1Listener.onClick(view);
                }
            }
        });
        return dialog;
    }

    /**
     * 拼图弹出框
     *
     * @param activity activity
     * @param title    弹窗标题
     * @param bitmap       图片
     * @param button1Text  按钮1文字
     * @param button2Text  按钮2文字
     * @param button1Color 按钮1文字颜色
     * @param button2Color 按钮2文字颜色
     * @param button1Listener 按钮1监听器
     * @param button2Listener 按钮2监听器
     * @param onImageClick    图片点击监听器
     */
    public static void showImgDialog(Activity activity, String title, Bitmap bitmap, String button1Text, String button2Text,
                                     String button1Color, String button2Color, OnDialogButtonListener button1Listener, OnEditConfirmListener button2Listener,
                                     OnImageClickListener onImageClick) {
        // Unlike the text dialogs, an earlier image dialog is not dismissed here; a second call
        // replaces imgDialog and imageView while the first dialog stays on screen.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert);
        builder.setCancelable(false);
        View view = activity.getLayoutInflater().inflate(R.layout.layout_img_edit_dialog, null);
        builder.setView(view);
        imgDialog = builder.show();
        imgDialog.setCancelable(false);
        imgDialog.setCanceledOnTouchOutside(false);
        // Captured locally so each click handler passes its own dialog, even after a later call
        // has reassigned imgDialog.
        final AlertDialog shownDialog = imgDialog;
        TextView titleText = view.findViewById(R.id.dialog_img_title);
        TextView button1 = view.findViewById(R.id.dialog_img_button1);
        TextView button2 = view.findViewById(R.id.dialog_img_button2);
        // Stored statically so that upDataFile can replace the picture later.
        imageView = view.findViewById(R.id.dialog_img_img);
        EditText editText = view.findViewById(R.id.dialog_img_edit);

        titleText.setText(title);
        button1.setText(button1Text);
        button1.setTextColor(Color.parseColor(button1Color));
        button2.setText(button2Text);
        button2.setTextColor(Color.parseColor(button2Color));
        imageView.setImageBitmap(bitmap);

        // These buttons never dismiss the dialog. The listeners receive this dialog and decide
        // whether to close it.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (button1Listener != null) {
                    button1Listener.onDialogButton(view, shownDialog);

                }
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (button2Listener != null) {
                    // The text is read at click time and trimmed, so "  ab " reaches the listener
                    // as "ab" and blank input as an empty string.
                    String text = editText.getText().toString().trim();
                    button2Listener.onEditConfirm(view, shownDialog, text);
                }
            }
        });
        // This listener gets only the tapped view; the picture can be changed through upDataFile,
        // which targets this ImageView unless a later showImgDialog call replaced it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onImageClick != null) {
                    onImageClick.onImageClick(view);
                }
            }
        });

    }
    /**
     * Updates the ImageView of the most recent image dialog; it throws NullPointerException before
     * any showImgDialog call and has no visible effect once that dialog is dismissed.
     */
    public static void upDataFile(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
    }
    /**
     * Receives the dialog as well as the view so the handler can decide whether to dismiss it.
     */
    public interface OnDialogButtonListener {
        void onDialogButton(View view, AlertDialog dialog);
    }

    /**
     * Like the button callback, but it also receives the trimmed text of the edit field.
     */
    public interface OnEditConfirmListener {
        void onEditConfirm(View view, AlertDialog dialog, String text);
    }

    /**
     * Gets only the view, not the dialog.
     */
    public interface OnImageClickListener {
        void onImageClick(View view);
    }

}
