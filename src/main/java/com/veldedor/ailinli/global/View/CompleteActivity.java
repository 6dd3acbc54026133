/*
 * Shows a result screen whose title, body text and button label are picked from the integer "type"
 * extra of the launching intent, and closes on a tap of the bottom button or the toolbar text.
 * ButterKnife must bind the views in onCreate before any text is set. On close, type 4 also opens
 * MyRetailersActivity and type 3 posts a new CarVehicleItemModel on the default EventBus; every
 * other type only finishes.
 */
package com.veldedor.ailinli.global.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.online_retailers.view.MyRetailersActivity;
import com.veldedor.ailinli.vehicle_manage.model.CarVehicleItemModel;

import org.greenrobot.eventbus.EventBus;

public class CompleteActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_left_tv)
    TextView mToolbarAllLeftTv;
    @BindView(R.id.toolbar_all_right_img)
    ImageView mToolbarAllRightImg;
    @BindView(R.id.complete_title)
    TextView mCompleteTitle;
    @BindView(R.id.complete_context)
    TextView mCompleteContext;
    @BindView(R.id.loan_complete_next)
    TextView mLoanCompleteNext;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.complete_img)
    ImageView mCompleteImg;

    /**
     * 1=房产认证已提交。2=房产认证已通过。3=车辆添加成功。4=预约成功。
     **/
    private int pageType=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_complete);
        // Must come after setContentView so the bound views exist in the inflated layout; the text
        // setters below depend on these fields being filled.
        ButterKnife.bind(this);

        // A missing extra gives 0, and any value outside 1 to 4 matches no branch, so the layout's
        // own texts stay and a tap only finishes.
        pageType=getIntent().getIntExtra("type",0);

        if (pageType==1){
          mCompleteTitle.setText("房产认证已提交");
          mCompleteContext.setText("请留意消息推送以获取认证情况");
          mLoanCompleteNext.setText("完成");
        }else if (pageType==2){
            mCompleteTitle.setText("房产认证已通过");
            mCompleteContext.setText("请确认返回到房屋管理查看自己的房产");
            mLoanCompleteNext.setText("完成");
        }else if (pageType==3){
            mCompleteTitle.setText("添加成功");
            mCompleteContext.setText("点击完成查看车辆");
            mLoanCompleteNext.setText("完成");
        }else if (pageType==4){
            mCompleteTitle.setText("预约成功");
            mCompleteContext.setText("点击完成返回查看");
            mLoanCompleteNext.setText("完成");
        }


    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // No presenters are held here, so there is nothing to release.
        return new ActivityPresenter[0];
    }

    @OnClick({R.id.loan_complete_next, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loan_complete_next:
            case R.id.toolbar_all_tv:
                // finish() only schedules the close and does not leave this method, so the start
                // or post below still runs after it.
                finish();
                if (pageType==4){
                    startActivity(new Intent(CompleteActivity.this, MyRetailersActivity.class));
                }
                if (pageType==3){
                    // A freshly constructed instance with no fields set, so the event carries only
                    // its type.
                    EventBus.getDefault().post(new CarVehicleItemModel());
                }
                break;
        }
    }
}
