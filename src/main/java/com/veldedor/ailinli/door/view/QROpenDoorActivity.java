/*
 * Shows a QR code built from the id stored in AppPrefs and closes when the back image is tapped.
 * onCreate binds the views, sizes the status-bar placeholder, blanks the toolbar texts and passes
 * 400 as the size to QRCodeUtils. The static helpers flatten a translucent bitmap onto white.
 * blendOnWhite walks every pixel, blendPixelOnWhite splits each pixel into channels, and
 * blendChannel mixes each channel with white.
 */
package com.veldedor.ailinli.door.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.QRCodeUtils;

public class QROpenDoorActivity extends BaseActivity {

    private static final int refreshDelay = 2 * 1000;
    private long startTime;

    @BindView(R.id.toolbar_all_img)
    ImageView toolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView toolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbarAllTv;
    @BindView(R.id.code)
    ImageView code;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_open_door);
        ButterKnife.bind(this);
        // The platform's status_bar_height dimension is looked up by name; an id of 0 means it was
        // not found, and the placeholder keeps its layout height.
        int resourseId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourseId > 0) {
            View statusBar = findViewById(R.id.statusBarView);
            ViewGroup.LayoutParams statusBarParams = statusBar.getLayoutParams();
            statusBarParams.height = getResources().getDimensionPixelSize(resourseId);
        }
        toolbarAllTitle.setText("");
        toolbarAllTv.setText("");
        toolbarAllImg.setImageResource(R.mipmap.back_white2);
        // The encoded text is a fixed share address with the stored id appended as a query value,
        // so the code changes whenever that id does.
        code.setImageBitmap(QRCodeUtils.createQRCode("https://app.example/share/index.html?popularize="+  AppPrefs.getInstance(this).getId(),400));
    }


    @OnClick({R.id.toolbar_all_img })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;

        }
    }




    /**
     * Returns a new bitmap of the same size, or null for a null source; pixels are written row by
     * row, the order createBitmap reads with a stride equal to the width.
     */
    public static Bitmap blendOnWhite(Bitmap src) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height =  src.getHeight();
        int[] buff = new int[width * height];
        int pxIndex = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pix = src.getPixel(i, j);
                pix = blendPixelOnWhite(pix);
                buff[pxIndex++] = pix;
            }
        }
        return Bitmap.createBitmap(buff, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int blendPixelOnWhite(int pix) {
        int alpha = Color.alpha(pix);
        int red = Color.red(pix);
        int green = Color.green(pix);
        int blue = Color.blue(pix);

        red = blendChannel(red, alpha);
        green = blendChannel(green, alpha);
        blue = blendChannel(blue, alpha);

        // Color.rgb sets alpha to 255, so every resulting pixel is fully opaque.
        return Color.rgb(red, green, blue);
    }

    private static int blendChannel(int fg, int alpha) {
        // Mixes the channel with white by alpha, multiplying before dividing to keep integer
        // precision; for fg 100 and alpha 128, 12800 / 255 = 50, plus 127 gives 177. Alpha 255
        // returns fg unchanged, alpha 0 returns 255, and the result is capped at 255.
        int res = (fg * alpha / 255) + 255 - alpha;
        return (res > 255) ? 255 : res;
    }


    @Override
    public ActivityPresenter[] getReleasables() {
        // This screen has no presenter, so the list is empty.
        return new ActivityPresenter[0];
    }
}
