/*
 * Shows a share screen with a QR code built from a share link plus the stored user id, and it
 * sizes a status-bar spacer to the system's status bar height. The back icon closes the screen.
 * The share button opens a dialog whose two options share the same page and differ only in the
 * scene value passed. A static helper turns a bitmap with transparency into an opaque one on a
 * white background.
 */
package com.veldedor.ailinli.index.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.veldedor.ailinli.utils.ShareUtils;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_img)
    ImageView toolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView toolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbarAllTv;


    private long lastClickTime2;
    private static final int BACK_INTERVAL_MS = 2000;
    @BindView(R.id.code)
    ImageView code;


    //将透明区域合成白色
    public static Bitmap flattenOnWhite(Bitmap source) {
        // Pixels are read row by row, which is the row-major order Bitmap.createBitmap expects for
        // the array. The source bitmap is not changed.
        if (source == null)
            return null;

        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];

        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = source.getPixel(x, y);
                pixels[i++] = blendWithWhite(color);
            }
        }

        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int blendWithWhite(int color) {
        // The result is always opaque because Color.rgb drops the alpha.
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        red = blendChannel(red, alpha);
        green = blendChannel(green, alpha);
        blue = blendChannel(blue, alpha);

        return Color.rgb(red, green, blue);
    }

    private static int blendChannel(int color, int alpha) {
        // Linear blend over white using integer division. For example, channel 100 at alpha 128
        // gives 12800/255 = 50, plus 255 - 128, for 177. Alpha 0 gives 255 (white), and alpha 255
        // keeps the channel unchanged.
        int newColor = ((color * alpha) / 255) + 255 - alpha;
        return newColor > 255 ? 255 : newColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        // getIdentifier returns 0 when the system dimension is missing; the spacer then keeps its
        // layout height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            findViewById(R.id.statusBarView).getLayoutParams().height = getResources().getDimensionPixelSize(resourceId);
        }

        toolbarAllTitle.setText("");
        toolbarAllTv.setText("");
        toolbarAllImg.setImageResource(R.mipmap.back_white2);

        // The link carries the stored user id, and 400 is passed to createQRCode as the code's
        // size.
        Bitmap qrCode = QRCodeUtils.createQRCode("https://app.example/share/index.html?popularize=" + AppPrefs.getInstance(this).getId(), 400);
        code.setImageBitmap(qrCode);

    }


    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

    @OnClick({R.id.activity_login_yezhu, R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.activity_login_yezhu:
                // The two listeners share the same page, title and description; only the final
                // scene argument differs.
                ShareUtils.showShareDialog(ShareActivity.this, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(ShareActivity.this,
                                "https://app.example/appInstall",
                                "悦邻，服务物业，服务社区",
                                "悦邻，服务物业，服务社区",
                                ShareUtils.shareMode);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(ShareActivity.this,
                                "https://app.example/appInstall",
                                "悦邻，服务物业，服务社区",
                                "悦邻，服务物业，服务社区",
                                ShareUtils.defaultScene);
                    }
                });
                break;
        }
    }
}
