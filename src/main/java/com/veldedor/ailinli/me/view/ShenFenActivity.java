/*
 * Shows the user's identity details: the name and a masked ID number, both taken from a serialized
 * face model in the intent's "data" extra. If that extra is absent, the two text views keep their
 * layout text. The toolbar's back image closes the screen.
 */
package com.veldedor.ailinli.me.view;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.me.model.MyFaceModel;

public class ShenFenActivity extends BaseActivity {

    @BindView(R.id.activity_shenfen_name)
    TextView tv_name;
    @BindView(R.id.activity_shenfen_idcard)
    TextView tv_idcard;
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;

    /**
     * Null when the intent has no "data" extra, or when the extra is null.
     */
    MyFaceModel face;


    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenfen);

        ButterKnife.bind(this);

        // The extra must be a MyFaceModel or null; any other serializable type fails this cast.
        face = (MyFaceModel) getIntent().getSerializableExtra("data");
        toolbar_img.setImageResource(R.mipmap.back_black);
        toolbar_title.setText("身份信息");
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));

        if (face != null) {
            // mask the ID number except its first 3 and last 4 characters
            StringBuffer sb = new StringBuffer(face.getIdCard());
            // The ID must have at least 7 characters so that the end index is not below 3. For an
            // 18-character ID, indices 3 through 13 are replaced by the 14-character mask, giving
            // 3 + 14 + 4 = 21 characters.
            sb.replace(3, face.getIdCard().length() - 4, "**** **** ****");
            tv_name.setText(face.getName());
            tv_idcard.setText(sb + "");
        }

    }


    /**
     * Takes no view argument because only the back image is bound to it.
     */
    @OnClick({R.id.toolbar_all_img})
    public void onViewClicked() {
        finish();
    }
}
