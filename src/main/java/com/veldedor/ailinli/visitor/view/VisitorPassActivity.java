/*
 * Shows one visitor invitation, passed in as a serializable "data" extra, and lets the user
 * confirm the visit. onCreate binds the views, reads the extra, fills the screen in initViews and
 * sends taps on the confirm view through a two-second throttle to submitPass. submitPass gives the
 * token, the current community id and the visitor id to VisitorPresenter, and its answer arrives
 * in onPassResult, which closes the screen on success. The visitor field set in onCreate is shared
 * by the display step and the submit step.
 */
package com.veldedor.ailinli.visitor.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.visitor.model.VisitorListModel;
import com.veldedor.ailinli.visit.contract.VisitorPassView;
import com.veldedor.ailinli.visit.presenter.VisitorPresenter;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VisitorPassActivity extends BaseActivity implements VisitorPassView {

    // toolbar
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_back_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title_tv;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_ok)
    TextView mTvOk;

    VisitorPresenter presenter;


    private VisitorListModel visitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_pass);
        ButterKnife.bind(this);

        // This must run before initViews, which reads visitor. The key "data" is the same one
        // VisitorSearchActivity uses when it opens this screen.
        visitor= (VisitorListModel) getIntent().getSerializableExtra("data");

        initViews();
        // throttleFirst lets the first tap through and drops any others for two seconds. Taps at 0
        // s, 1 s and 2.5 s therefore call submitPass twice, at 0 s and at 2.5 s, so a quick double
        // tap sends only one request.
        RxView.clicks(mTvOk).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitPass();
            }
        });

    }
    private void initViews() {
        // The presenter is created here, and the click subscription is set up only after initViews
        // returns, so submitPass always finds a presenter.
        presenter = new VisitorPresenter(this, this);
        toolbar_title_tv.setText("邀请详情");
        toolbar_title_tv.setTextSize(16);
        toolbar_title_tv.setTextColor(Color.parseColor("#ffffff"));
        toolbar_back_img.setImageResource(R.mipmap.back_white);

        if(visitor!=null){
            // Only the first character of the name is kept, so a name such as "Alex" shows as
            // "A**".
            mTvName.setText(visitor.getName().substring(0,1)+"**");
            mTvAddress.setText(visitor.getCommunityName());
            mTvNumber.setText(visitor.getNum());
            mContent.setText(visitor.getVisitReason());
            // The valid period is turned into a string and handed to DateUtils with a
            // year-month-day hour:minute pattern.
            mDate.setText(DateUtils.formatTimestamp(visitor.getValidPeriod()+"","yyyy年MM月dd日 HH:mm"));
            String phone=visitor.getPhone();
            // mask the middle digits of the phone number
            if (!TextUtils.isEmpty(phone)) {
                StringBuffer buffer = new StringBuffer(phone);
                // Characters at indexes 3 to 6 are swapped for " **** ", so "13812345678" becomes
                // "138 **** 5678".
                buffer.replace(3,7," **** ");
                phone=buffer.toString();
            }else{
                // A null or empty phone shows "-".
                phone="-";
            }
            mTvPhone.setText(phone);
        }else{
            // With no visitor extra, the views keep their layout text and only this toast appears.
            ToastHelper.showMessage("VisitorPassActivitym_init_VisitorListModel=null", this);
        }
    }

    private void submitPass() {
        // The request needs a current community from AppPrefs. Its id and the visitor id are sent
        // as strings along with the stored token.
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            presenter.passVisitor(AppPrefs.getInstance(this).getToken(), AppPrefs.getInstance(this).getCommunityItem().getId() + "", visitor.getId() + "");
        } else {
            // When there is no current community, nothing is sent, and the toast names a class and
            // method taken from the current thread's stack.
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), this);
        }
    }
    @Override
    public void onPassResult(Response response) {
        // On success the screen closes. On failure the server message is shown and the user stays
        // on this screen.
        if(response.getSuccess()){
            ToastHelper.showMessage("到访成功", this);
             finish();
        }else{
            ToastHelper.showMessage(response.getMsg(), this);
        }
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

    /**
     * The back arrow in the toolbar only closes this screen.
     */
    @OnClick({R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }
}
