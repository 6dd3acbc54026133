/*
 * Shows the user's companies as rows in a LinearLayout. onCreate binds the views, creates a
 * CompanyPresenter, and then calls loadCompanyList, which styles the toolbar and asks the
 * presenter for the list with the stored token. The presenter answers through onCompanyList, which
 * rebuilds the rows from the response. The back image is the only click target, and it closes the
 * screen.
 */
package com.veldedor.ailinli.me.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.face.presenter.CompanyPresenter;
import com.veldedor.ailinli.face.view.CompanyView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.me.model.MyCompanyModel;

import java.util.List;

public class MyCompanyActivity extends BaseActivity implements CompanyView {
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_tv;
    @BindView(R.id.linear)
    LinearLayout linear;
    CompanyPresenter presenter;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_company);
        ButterKnife.bind(this);
        presenter = new CompanyPresenter(this, this);
        // Must run after the presenter is created, because loadCompanyList uses it straight away.
        loadCompanyList();
    }

    @OnClick({R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    public void loadCompanyList() {
        toolbar_img.setImageResource(R.mipmap.back_black);
        toolbarAllTitle.setText("我的公司");
        toolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // The request uses the token saved in AppPrefs, and the rows are drawn only when
        // onCompanyList is called.
        presenter.loadCompanies(AppPrefs.getInstance(this).getToken());
    }

    @Override
    public void onResult2(String msg) {

    }

    @Override
    public void onCompanyList(Response<List<MyCompanyModel>> listResponse) {
        // A failed response or null data leaves the current rows as they are. An empty list clears
        // them all and adds none.
        if (listResponse.getSuccess() && listResponse.getData() != null) {
            // Clearing first means a repeated callback replaces the rows instead of adding them a
            // second time.
            linear.removeAllViews();
            for (int i = 0; i < listResponse.getData().size(); i++) {
                MyCompanyModel model = listResponse.getData().get(i);
                // The row is inflated without a parent, so the layout parameters of its root are
                // dropped and addView uses the LinearLayout's default parameters.
                View itemView = LayoutInflater.from(this).inflate(R.layout.activity_company_item, null);
                TextView companyText = itemView.findViewById(R.id.comy);
                companyText.setText(model.getCompanyName());
                TextView userNameText = itemView.findViewById(R.id.name2);
                userNameText.setText(model.getUserName());
                linear.addView(itemView);
            }
        }
    }
}
