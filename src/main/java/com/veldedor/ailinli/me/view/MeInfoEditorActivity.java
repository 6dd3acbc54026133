/*
 * Lets the user edit a single free-text introduction and save it through
 * GroupPresenter.updateProfile, together with the image URL passed in by the caller. onCreate
 * reads the starting text and image URL from the intent extras "info" and "img", styles the
 * toolbar, and starts watching edits. The watcher colours the finish button according to whether
 * the text differs from the starting value. The back and finish clicks compare the trimmed text
 * with that value and either send the update or close the screen. The presenter answers through
 * onProfileUpdated, which on success broadcasts an InfoUpdateMsg and returns the trimmed text to
 * the caller.
 */
package com.veldedor.ailinli.me.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.face.presenter.GroupPresenter;
import com.veldedor.ailinli.face.view.ProfileView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.me.model.InfoUpdateMsg;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

public class MeInfoEditorActivity extends BaseActivity implements  ProfileView{

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.editText)
    EditText editText;
    /**
     * Baseline for every change check. It stays "" when the intent carries no "info" extra, so any
     * non-blank text then counts as a change.
     */
    String originalText = "";
    /**
     * Passed back unchanged with every update call. A missing "img" extra becomes "" here, so the
     * presenter never receives null for it.
     */
    String imageUrl = "";
    GroupPresenter presenter;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onProfileUpdated(Response response) {
        if(response.getSuccess()){
            // Posted before finishing, so subscribers that listen for InfoUpdateMsg are told about
            // the change even if the caller ignores the result.
            org.greenrobot.eventbus.EventBus.getDefault().post(new InfoUpdateMsg());

            // The caller receives the trimmed text under the key "info", the same key this screen
            // reads its starting text from.
            Intent intent = new Intent();
            intent.putExtra("info",editText.getText().toString().trim());
            setResult(RESULT_OK,intent);
            finish();
        }else{
            // On failure the screen still closes, but without setResult, so the caller gets the
            // default RESULT_CANCELED.
            ToastHelper.showMessage(response.getMsg(), this);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_editor);
        ButterKnife.bind(this);
        // Created right after binding, so the presenter already exists before any click handler
        // can call updateProfile.
        presenter = new GroupPresenter(this, this);
        mToolbarAllImg.setImageResource(R.drawable.back_black);
        mToolbarAllTitle.setText("个人介绍");
        mToolbarAllTitle.setTextColor(Color.parseColor("#FF252525"));
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);

        mToolbarAllTv.setText("完成");
        mToolbarAllTv.setTextColor(Color.WHITE);
        mToolbarAllTv.setTextSize(12);
        mToolbarAllTv.setBackgroundResource(R.drawable.bg_d7d7d7_13dp);
        // Gives the button 10dp of horizontal and 4dp of vertical padding, converted to pixels for
        // this screen's density.
        mToolbarAllTv.setPadding(dpToPx(this,10), dpToPx(this,4), dpToPx(this,10), dpToPx(this,4));

        String info = getIntent().getStringExtra("info");
        imageUrl = getIntent().getStringExtra("img");
        if(null==imageUrl){
            imageUrl = "";
        }

        // The starting text is set before the watcher is attached, so filling the field does not
        // trigger afterTextChanged and the button stays grey.
        if(null != info){
            editText.setText(info);
            originalText = info;
        }

        editText.addTextChangedListener(textWatcher);

    }

    // Highlights the finish button once the text differs from the original
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Unlike the click handlers, this compares the untrimmed text. With the original
            // "abc", typing "abc " turns the button blue, but the finish click then finds no
            // change.
            if(s.toString().equals(originalText)){
                mToolbarAllTv.setBackgroundResource(R.drawable.bg_d7d7d7_13dp);
            }else{
                mToolbarAllTv.setBackgroundResource(R.drawable.bg_0096ff_13dp);
            }

        }
    };

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv,R.id.clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                // Example: original "abc" and current text " abc " are equal once trimmed, so the
                // screen closes without asking.
                if(!originalText.equals(editText.getText().toString().trim())){
                    DialogUtil.showDialog(this, "温馨提示", "内容已修改是否保存", "不保存", "保存", "#484848", "#5485F2", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first dialog listener saves, and closing is left to
                            // onProfileUpdated. The second listener closes without saving.
                            presenter.updateProfile(AppPrefs.getInstance(MeInfoEditorActivity.this).getToken(),imageUrl,editText.getText().toString().trim());
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }else {
                    finish();
                }


                break;
            case R.id.toolbar_all_tv:
                // Nothing is sent when the trimmed text matches the original, which avoids a
                // pointless request.
                if(originalText.equals(editText.getText().toString().trim())){
                    ToastHelper.showMessage("并未修改任何内容，无需保存",this);
                    return;
                }
                presenter.updateProfile(AppPrefs.getInstance(MeInfoEditorActivity.this).getToken(),imageUrl,editText.getText().toString().trim());
                break;
            case R.id.clean:
                // Clearing fires the watcher like any other edit, so the button turns blue unless
                // the original text was empty too.
                editText.setText("");
                break;
        }
    }
}
