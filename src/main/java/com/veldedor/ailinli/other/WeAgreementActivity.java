/*
 * Loads HTML from a URL passed in the intent and shows it in a WebView, taking the toolbar title
 * from a "flag" extra. The page is fetched with the stored token through an OkHttp callback that
 * runs off the main thread. The body is read there and handed to the WebView through
 * runOnUiThread.
 */
package com.veldedor.ailinli.other;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WeAgreementActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbarAllTv;
    @BindView(R.id.activity_wexieyi_webview)
    WebView webView;

    private String url;
    /**
     * "1" selects the user-agreement title and "2" the notice title; any other value leaves the
     * title text unchanged.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wexieyi);
        ButterKnife.bind(this);

        Intent i = getIntent();
        url = i.getStringExtra("url");
        flag = i.getStringExtra("flag");

        HttpUtils.getWithToken(url, AppPrefs.getInstance(this).getToken(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // string() reads the whole body into memory on this worker thread. The
                        // WebView may only be touched on the main thread, hence runOnUiThread.
                        String html = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With a null base URL the page loads as about:blank, so relative
                                // links in the HTML do not resolve against the server.
                                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            }
                        });
                    }
                }
                // Closing releases the connection for every response, including unsuccessful ones
                // whose body was never read.
                response.close();
            }
        });


        if (flag.equals("1")) {
            toolbar_title.setText("用户协议");
        } else if (flag.equals("2")) {
            toolbar_title.setText("通知公告");
        }
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));

        toolbar_img.setImageResource(R.mipmap.back_black);
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }


    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }
}
