/*
 * Screen for changing the user's nickname. The submit text in the toolbar is throttled so that, at
 * most once every two seconds, it reads and trims the entered name, rejects an empty value, and
 * asks the user presenter to update the profile with the stored token and image path. The
 * presenter's callback then either saves the new name in preferences and closes the screen, or
 * shows the server's message.
 */
package com.veldedor.ailinli.me.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.face.view.UserView;
import com.veldedor.ailinli.face.presenter.UserPresenter;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.global.session.AppPrefs;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Acts as the UserView that the presenter reports results to.
 */
public class SetNicknameActivity extends BaseActivity implements UserView {

    @BindView(R.id.toolbar_all_img)
    ImageView back;
    @BindView(R.id.toolbar_all_tv)
    TextView commit;
    @BindView(R.id.toolbar_all_title)
    TextView tv_nickname;
    @BindView(R.id.nickname_edit)
    EditText nicknameEdit;

    UserPresenter presenter;

    /**
     * Keeps the exact value sent, so a success callback saves the same name that was submitted.
     */
    private String nickname;

    private void submitNickname() {
        // Trimming means input of only spaces, such as "   ", becomes "" and is rejected below.
        nickname = nicknameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastHelper.showMessage("昵称不可为空", this);
            return;
        }

        // The stored image path is sent with the new name, so the update carries the current image
        // along with it.
        presenter.updateUserInfo(
                AppPrefs.getInstance(this).getToken(), nickname, AppPrefs.getInstance(this).getImgPath());
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns the single presenter created in onCreate; before onCreate runs, this array would
        // hold null.
        return new ActivityPresenter[] {presenter};
    }

    @Override
    public void onUserUpdated(Response info) {
        // Only on success is the name written to preferences and the screen closed; on failure the
        // screen stays open with the server's message shown.
        if (info.getSuccess()) {
            AppPrefs.getInstance(this).setName(nickname);
            ToastHelper.showMessage("修改成功", this);
            finish();
        } else {
            ToastHelper.showMessage(info.getMsg(),this);
        }
    }

    @Override
    public void onResult2(String s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);

        ButterKnife.bind(this);
        back.setImageResource( R.mipmap.back_black);
        tv_nickname.setText("设置昵称");
        commit.setText("提交");
        commit.setTextColor(Color.parseColor("#2294FF"));

        // The presenter must exist before the click subscription below can call submitNickname.
        presenter = new UserPresenter(this, this);

        // ignore repeated taps on the submit button within 2 seconds
        RxView.clicks(commit).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitNickname();
            }
        });

    }

    /**
     * Only the back image is bound here; the submit view is handled by the throttled subscription.
     */
    @OnClick({R.id.toolbar_all_img})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

}
