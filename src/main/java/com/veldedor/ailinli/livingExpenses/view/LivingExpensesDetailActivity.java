/*
 * Shows one living-expense bill for the category passed in the "data" extra and lets the user pay
 * it, view records or switch house. onCreate and onNewIntent read the category and request the
 * detail with the token, the category's house id and its name. onExpensesDetail then shows either
 * the unpaid layout with the amount due or the paid layout with the latest payment. It also stores
 * amount and orderId, and the "go" click passes both on to RechargeActivity. The change and record
 * clicks pass the same category on to SelectHouseActivity and LivingRecordsActivity.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.expenses.contract.ExpensesDetailView;
import com.veldedor.ailinli.expenses.presenter.ExpensesDetailPresenter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.livingExpenses.model.CategoryLiving;
import com.veldedor.ailinli.livingExpenses.model.NetExpensesDetail;
import com.veldedor.ailinli.payment.view.RechargeActivity;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;

import java.math.BigDecimal;

/**
 * Only reports results through ExpensesDetailView; the one presenter below is released through
 * getReleasables.
 */
public class LivingExpensesDetailActivity extends BaseActivity implements ExpensesDetailView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.build)
    TextView build;
    @BindView(R.id.jiaofei)
    LinearLayout jiaofei;
    @BindView(R.id.yijiaofei)
    LinearLayout yijiaofei;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address1)
    TextView address1;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.lasttime)
    TextView lasttime;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.yucun)
    TextView yucun;
    @BindView(R.id.yijiao)
    TextView yijiao;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.dd)
    TextView dd;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.toolbar_all_tv)
    TextView record;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.community_list_smart)
    SmartRefreshLayout mSurveyListSmart;

    ExpensesDetailPresenter detailPresenter;
    /**
     * Read from the "data" extra; the requests, the title text, the record and change clicks, and
     * the paid-layout icon all depend on it.
     */
    CategoryLiving category;
    /**
     * Set only when a response has status 1; until then it is null.
     */
    BigDecimal amount;
    /**
     * Bill id as a string, set together with amount and null until a status 1 response has
     * arrived.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_detail);
        ButterKnife.bind(this);
        detailPresenter = new ExpensesDetailPresenter(this, this);
        // A missing "data" extra leaves category null, and the next line then throws.
        category = (CategoryLiving) getIntent().getSerializableExtra("data");
        dd.setText(category.getName() + "缴纳");
        record.setText("记录");
        record.setTextColor(Color.parseColor("#FF484848"));
        // Both pull and load-more are off, so the layout here only serves as the container that is
        // shown or hidden.
        mSurveyListSmart.setEnableRefresh(false);
        mSurveyListSmart.setEnableLoadMore(false);
        mSurveyListSmart.setEnableLoadMoreWhenContentNotFull(true);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("");
        // The detail is requested once on creation; later requests come only from onNewIntent.
        detailPresenter.getExpensesDetail(AppPrefs.getInstance(this).getToken(), category.getHouseId(), category.getName());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the following getIntent call return the new intent rather than the one
        // that created the activity.
        setIntent(intent);
        category = (CategoryLiving) getIntent().getSerializableExtra("data");
        dd.setText(category.getName() + "缴纳");
        // The reused instance reloads the detail for the new category's house without being
        // recreated.
        detailPresenter.getExpensesDetail(AppPrefs.getInstance(this).getToken(), category.getHouseId(), category.getName());

    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv, R.id.go, R.id.change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_tv:
                startActivity(new Intent(this, LivingRecordsActivity.class).putExtra("data", category));
                break;
            // Passes type 2 with the amount and orderId stored from the last status 1 response,
            // then closes this screen.
            case R.id.go:

                startActivity(new Intent(this, RechargeActivity.class)
                        .putExtra("type", 2)
                        .putExtra("amount", amount)
                        .putExtra("orderId", orderId)
                );
                finish();
                break;
            case R.id.change:
                // Unlike the list screen, only the category is sent here, with no list of houses.
                Intent intent = new Intent(this, SelectHouseActivity.class);
                intent.putExtra("data", category);
                startActivity(intent);
                break;
        }
    }


    @Override
    public ActivityPresenter[] getReleasables() {
        // The detail presenter is the only one this screen hands to BaseActivity.
        return new ActivityPresenter[]{detailPresenter};
    }

    @Override
    public void onResult2(String data) {

    }

    @Override
    public void onExpensesDetail(Response<NetExpensesDetail> data) {
        // On a failed response nothing changes on screen.
        if (data.getSuccess()) {
            if (data.getData() != null) {
                // The building line joins the stored community name with the bill's house info, so
                // a missing community shows no detail at all.
                CommunityItem communityItem = AppPrefs.getInstance(this).getCommunityItem();
                if (communityItem != null) {
                    mLayoutEmpty.setVisibility(View.GONE);
                    mSurveyListSmart.setVisibility(View.VISIBLE);
                    build.setText(communityItem.getName() +" "+ data.getData().getHouseInfo());
                    // Status 1 shows the payment layout and bottom bar; any other status shows the
                    // paid summary and hides the bottom bar.
                    if (data.getData().getStatus() == 1) {
                        jiaofei.setVisibility(View.VISIBLE);
                        yijiaofei.setVisibility(View.GONE);
                        bottom.setVisibility(View.VISIBLE);
                        address.setText(data.getData().getPropertyName());
                        num.setText(data.getData().getTableNumber() + "");
                        // Mask the first character of the owner's name
                        StringBuffer stringBuffer = new StringBuffer(data.getData().getOwnerName());
                        // replace(0, 1, "*") swaps the first character for an asterisk, so "Abc"
                        // becomes "*bc"; an empty name gives "*" because the end index is capped
                        // at the length.
                        stringBuffer.replace(0, 1, "*");
                        name.setText(stringBuffer.toString());
                        lasttime.setText(DateUtils.formatTimestamp(data.getData().getGmtModified() + "", "yyyy-MM-dd"));
                        price.setText("¥" + data.getData().getRealPrice());
                        // The balance is shown with a leading minus, since it is subtracted from
                        // the price; both the paid and the total lines show needPrice.
                        yucun.setText("-¥" + data.getData().getBalancePrice());
                        yijiao.setText("¥" + data.getData().getNeedPrice());
                        heji.setText("¥" + data.getData().getNeedPrice());
                        // Only this branch sets amount and orderId, which the "go" click forwards.
                        amount = data.getData().getNeedPrice();
                        orderId = data.getData().getId() + "";
                    } else {
                        bottom.setVisibility(View.GONE);
                        jiaofei.setVisibility(View.GONE);
                        yijiaofei.setVisibility(View.VISIBLE);

                        // The icon is picked by exact match on the category name; a name that
                        // matches none of the three leaves the image as it was.
                        if (category.getName().equals("电费")) {
                            img.setImageResource(R.mipmap.dianfei);
                        } else if (category.getName().equals("水费")) {
                            img.setImageResource(R.mipmap.shuifei);
                        } else if (category.getName().equals("燃气费")) {
                            img.setImageResource(R.mipmap.ranqifei);
                        }
                        // The recent-payment line takes its date and yuan amount from the bill's
                        // record object.
                        time.setText("最近缴费："+DateUtils.formatTimestamp(data.getData().getRecordVO().getGmtModified(), "yyyy-MM-dd")+"   缴费金额："+
                                data.getData().getRecordVO().getYuanPrice()+"元");
                        address1.setText(data.getData().getPropertyName());
                        num1.setText(data.getData().getTableNumber() + "");
                        StringBuffer stringBuffer = new StringBuffer(data.getData().getOwnerName());
                        stringBuffer.replace(0, 1, "*");
                        name1.setText(stringBuffer.toString());
                    }
                } else {
                    // Without a stored community the bottom bar is hidden and a toast is shown,
                    // leaving the other views as they were.
                    bottom.setVisibility(View.GONE);
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), this);
                }

            } else {
                // Null data swaps the content for the empty layout and hides the bottom bar.
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mSurveyListSmart.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
            }
        }
    }
}
