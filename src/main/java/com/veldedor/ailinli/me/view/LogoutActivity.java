/*
 * Screen for requesting account deletion. onCreate inflates the layout, binds views through
 * ButterKnife and styles the toolbar. Every click goes to onViewClicked, which closes the screen,
 * opens CancellationAgreementActivity, toggles the agreement checkbox, or submits the request.
 * Submission needs the agreed flag and is refused when AppPrefs already reports a logout status.
 * Otherwise a confirmation dialog is shown, and its listener stores that status, which blocks any
 * later submission.
 */
package com.veldedor.ailinli.me.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

public class LogoutActivity extends BaseActivity {


    @BindView(R.id.img_gou)
    ImageView agreeImg;
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;

    /**
     * Agreement checkbox state for this instance; it starts false whenever the activity is
     * created, unlike the submitted status kept in AppPrefs.
     */
    boolean agreed = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        // Must follow setContentView so the bound ids exist; the annotated fields stay null until
        // this call.
        ButterKnife.bind(this);
        toolbar_title.setText("申请注销账号");
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_img.setImageResource(R.mipmap.back_black);

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Empty array: this screen gives the base class no presenters to release.
        return new ActivityPresenter[0];
    }

    @OnClick({R.id.toolbar_all_img, R.id.activity_set_quit, R.id.item_agreement, R.id.img_gou, R.id.read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.activity_set_quit:
                // The checks run in order, agreement first, then the stored status. With agreed
                // false the user sees the agreement hint even if a request was already submitted.
                if (!agreed) {
                    ToastHelper.showMessage("尚未同意\"注销协议\"", LogoutActivity.this);
                    return;
                }
                if(AppPrefs.getInstance(LogoutActivity.this).isLogoutStatus()){
                    ToastHelper.showMessage("注销申请已提交", LogoutActivity.this);
                    return;
                }

                // The stored status changes only inside the listener passed to the dialog, so
                // dismissing the dialog any other way leaves a new submission possible.
                DialogUtil.showDialog(this, "账号注销",
                        "您已阅读注销协议，注销账号通过后，我们不会再另行通知", "取消", "申请注销", "#FF484848", "#FF0091FF", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastHelper.showMessage("注销申请已提交", LogoutActivity.this);
                                AppPrefs.getInstance(LogoutActivity.this).setLogoutStatus(true);
                            }
                        });
                break;
            case R.id.item_agreement:
                Intent intent = new Intent();
                intent.setClass(this, CancellationAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.img_gou:
            // Both the checkbox image and the read text flip agreed and swap the icon. For
            // example, false becomes true and shows the success icon, and a second tap restores
            // the unselected icon.
            case R.id.read:
                if(agreed){
                    agreed = false;
                    agreeImg.setImageResource(R.mipmap.weixuanzhong);
                }else{
                    agreed = true;
                    agreeImg.setImageResource(R.mipmap.el_button_icon_success);
                }

                break;

        }
    }
}
