/*
 * Finds a visitor in one of two ways: typing a phone number and pressing the keyboard's send
 * action, or scanning a QR code once camera permission is granted. Both ways check that AppPrefs
 * holds a current community and then ask VisitorPresenter to look the visitor up with the token
 * and community id. The presenter answers through onVisitorFound, which opens VisitorPassActivity
 * with the visitor it found. Scanning takes two steps: onViewClicked starts the scanner, and
 * onActivityResult handles what it returns.
 */
package com.veldedor.ailinli.visitor.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.QRCodeUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.utils.UrlParser;
import com.veldedor.ailinli.visitor.model.VisitorListModel;
import com.veldedor.ailinli.visit.contract.VisitorSearchView;
import com.veldedor.ailinli.visit.presenter.VisitorPresenter;

public class VisitorSearchActivity extends BaseActivity implements VisitorSearchView {
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_back_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title_tv;

    @BindView(R.id.edit_phone)
    EditText mEditPhone;

    private VisitorPresenter presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan started with QRCodeUtils.SCAN_REQUEST that ended with RESULT_OK is handled.
        // Cancelled scans and other requests are ignored.
        if (requestCode == QRCodeUtils.SCAN_REQUEST && resultCode == RESULT_OK) {
            String content = data.getStringExtra(QRCodeUtils.RESULT);
            // The scanned text from QRCodeUtils.RESULT is parsed as a URL. The visitor id comes from
            // its "visitorId" parameter, which may be absent and is then passed as null.
            UrlParser.ParsedUrl parsedUrl = UrlParser.parseUrl(content);
            // Text that yields no parameter map is treated as a failed scan, and the user is asked
            // to try again.
            if (parsedUrl.params == null) {
                ToastHelper.showMessage("二维码扫描失败,请重试", this);
            } else {
                // Like the phone search, the lookup needs a current community. Without one,
                // nothing is sent and the toast names a class and method from the stack.
                if (AppPrefs.getInstance(this).getCommunityItem() != null) {
                    String id = parsedUrl.params.get("visitorId");
                    presenter.findVisitor(AppPrefs.getInstance(this).getToken(), AppPrefs.getInstance(this).getCommunityItem().getId() + "", id);
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), this);
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_seacher);
        ButterKnife.bind(this);
        presenter = new VisitorPresenter(this, this);
        toolbar_title_tv.setText("访客通行");
        toolbar_title_tv.setTextSize(16);
        toolbar_back_img.setImageResource(R.mipmap.back_black);
        // Searching by phone happens only from the keyboard action. This screen has no separate
        // button for it.
        mEditPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions fall through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before validation, so it also closes when the input
                    // is empty.
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The text is trimmed, so input of only spaces counts as empty and triggers
                    // the prompt.
                    String phone = v.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastHelper.showMessage("请输入手机号", VisitorSearchActivity.this);
                    } else {
                        if (AppPrefs.getInstance(VisitorSearchActivity.this).getCommunityItem() != null) {
                            presenter.searchByPhone(AppPrefs.getInstance(VisitorSearchActivity.this).getToken(), AppPrefs.getInstance(VisitorSearchActivity.this).getCommunityItem().getId() + "", phone);
                        } else {
                            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), VisitorSearchActivity.this);
                        }
                    }

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    @Override
    public void onResult2(String result) {

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // The presenter is the one entry returned through the base activity's getReleasables
        // contract.
        return new ActivityPresenter[]{presenter};

    }

    @Override
    public void onVisitorFound(Response<VisitorListModel> response) {
        // The pass screen opens only for a successful response that carries data. Otherwise this
        // method does nothing.
        if (response.getSuccess()) {
            if (response.getData() != null) {
                VisitorListModel value = response.getData();
                Intent intent = new Intent(VisitorSearchActivity.this, VisitorPassActivity.class);
                // The key "data" is the one VisitorPassActivity reads in onCreate.
                intent.putExtra("data",value);
                 this.startActivity(intent);
            }
        }
    }

    @OnClick({R.id.toolbar_all_img, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.search:
                // The scanner starts only in onGranted, so a denied camera permission leaves the
                // screen unchanged.
                CommonUtils.requestPermissions(this, new CommonUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        QRCodeUtils.startScan(VisitorSearchActivity.this, "访客");
                    }
                }, Manifest.permission.CAMERA);
                break;
        }
    }
}
