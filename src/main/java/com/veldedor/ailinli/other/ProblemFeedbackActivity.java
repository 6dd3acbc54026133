/*
 * Shows a feedback screen with a text box and a toolbar whose back icon closes it and whose
 * right-hand text submits. Submitting checks only that the trimmed text is non-empty. Empty input
 * shows a toast and keeps the screen open; otherwise a success toast appears and the activity
 * finishes.
 */
package com.veldedor.ailinli.other;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.utils.ToastHelper;

public class ProblemFeedbackActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbarAllTitle;
    @BindView(R.id.editor)
    EditText editor;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_all_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView because binding looks the annotated ids up in the inflated
        // layout. The field writes below would otherwise hit null views.
        ButterKnife.bind(this);

        toolbar_img.setBackgroundResource(R.mipmap.back_black);
        toolbarAllTitle.setText("意见反馈");
        toolbarAllTitle.setTextColor(Color.parseColor("#333333"));
        toolbar_all_tv.setText("提交");
        toolbar_all_tv.setTextColor(Color.parseColor("#333333"));
    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_tv:
                // Because of the trim, input made only of spaces or newlines counts as empty.
                if (TextUtils.isEmpty(editor.getText().toString().trim())) {
                    ToastHelper.showMessage("填写内容不能为空", this);
                } else {
                    ToastHelper.showMessage("提交成功", this);
                    finish();
                }
                break;
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns no presenters, because this screen holds none.
        return new ActivityPresenter[0];
    }
}
