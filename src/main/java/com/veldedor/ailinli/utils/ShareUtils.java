/*
 * Shares text, images and web links to WeChat through its open SDK, and offers a bottom sheet for
 * picking a share target. getWxApi creates and registers the SDK handle once, using the app id
 * from AppPrefs. Every share method first checks through that handle that WeChat is installed.
 * Each share then wraps its content in a WXMediaMessage, uses the current time in milliseconds as
 * the transaction id and sends it for the given scene. downloadBitmap fetches an image over a
 * plain URLConnection.
 */
package com.veldedor.ailinli.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.session.AppPrefs;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ShareUtils {

    public static int shareMode;
    public static int defaultScene = 1;

    private static IWXAPI wxApi;
    /**
     * Created and registered on the first call, with the same id for both steps; later calls
     * return the stored handle.
     */
    public static IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), AppPrefs.getInstance(MyApplication.getAppContext()).getWxId(), false);
            wxApi.registerApp(AppPrefs.getInstance(MyApplication.getAppContext()).getWxId());
        }
        return wxApi;
    }


    public static void shareText(Activity mContext, String text, int scene) {
        if (!checkWxInstalled(mContext)) return;
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        getWxApi().sendReq(req);
    }

    public static void shareImage(Activity mContext, Bitmap bitmap, int scene) {
        if (!checkWxInstalled(mContext)) return;
        WXImageObject imageObject = new WXImageObject(bitmap);

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // Builds a 50 by 50 thumbnail, then recycles the bitmap passed in, so callers must not
        // draw or reuse it after this call.
        Bitmap thumbImg = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        bitmap.recycle();
        msg.thumbData = BitmapUtils.toByteArray(thumbImg, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        getWxApi().sendReq(req);
    }

    public static void shareWebpage(Activity mContext, String url, String title, String description, int scene) {
        if (!checkWxInstalled(mContext)) return;
        // The launcher icon serves as the thumbnail; it is scaled to 50 by 50 and the decoded
        // original is recycled.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        Bitmap thumbImg = Bitmap.createScaledBitmap(thumb, 50, 50, true);
        thumb.recycle();
        msg.thumbData = BitmapUtils.toByteArray(thumbImg, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        getWxApi().sendReq(req);
    }

    private static boolean checkWxInstalled(Activity mContext) {
        // Calling getWxApi first makes sure the handle exists. When WeChat is missing, a toast
        // asks the user to install it and returning false stops the share.
        getWxApi();
        if (!getWxApi().isWXAppInstalled()) {
            ToastHelper.showMessage("请先安装微信应用", mContext);
            return false;
        }
        return true;
    }



    /**
     * The two listeners run for the friend and group buttons, and each click then closes the
     * dialog; the dismiss button only closes it.
     */
    public static void showShareDialog(Context mContext, View.OnClickListener shareWxFriend, View.OnClickListener shareWxGroup){
        // 自定义一个style的dialog
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        // 自定义dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_dialog_list, null);
        dialog.setContentView(view);

        TextView dialogDismiss = view.findViewById(R.id.dialog_dismiss);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);

        view.findViewById(R.id.wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWxFriend.onClick(v);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWxGroup.onClick(v);
                dialog.dismiss();
            }
        });

        dialogTitle.setText("选择要分享到的平台");

        dialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 宽度铺满屏幕，高度200dp
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The content spans the full screen width in pixels and is 200 dp high, converted to
        // pixels by ToastHelper.dpToPx; the window is then anchored to the bottom with the
        // BottomDialog animation.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        lp.height = ToastHelper.dpToPx(mContext, 200.0F);
        view.setLayoutParams(lp);

        // 设置底部显示及展示动画
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // 设置是否能点击dialog之外关闭当前dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 下载图片，失败时返回null
     */
    public static Bitmap downloadBitmap(String url) {
        // Makes the network call on the calling thread, so it must be called off the main thread,
        // where Android refuses network access. Returns null on an IOException, and also when the
        // data cannot be decoded as an image.
        Bitmap bitmap;
        try {
            URLConnection urlConnection = new URL(url).openConnection();
            urlConnection.connect();
            try (InputStream inputStream = urlConnection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

}
