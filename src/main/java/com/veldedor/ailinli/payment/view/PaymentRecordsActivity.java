/*
 * Shows payment records for the community stored in AppPrefs as a paged list with pull-to-refresh
 * and load-more. Both gestures read the token and community item from AppPrefs and ask
 * PaymentPresenter for a page of 20 rows. The shared pageNumber field decides whether
 * onPaymentRecords replaces or appends to records, and the adapter displays that list directly.
 * Failure paths in onResult2, onPaymentRecords and onLoadMore step pageNumber back, so a retry
 * asks for the same page. Tapping a row opens WalletInfoActivity with that record's details.
 */
package com.veldedor.ailinli.payment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.payment.model.PaymentRModel;
import com.veldedor.ailinli.payment.presenter.PaymentPresenter;
import com.veldedor.ailinli.payment.view2.PaymentRecordView;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 缴费记录
 */
public class PaymentRecordsActivity extends BaseActivity implements PaymentRecordView {
    //支付presenter
    PaymentPresenter paymentPresenter;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.notice_index_recycler)
    RecyclerView mNoticeIndexRecycler;
    @BindView(R.id.notice_index_smart)
    SmartRefreshLayout mNoticeIndexSmart;
    @BindView(R.id.repair_list_empty)
    LinearLayout mRepairListEmpty;
    //列表数据
    private ArrayList<PaymentRModel> records = new ArrayList<>();
    //记录适配器
    private PaymentRecordAdapter recordAdapter;
    //页码
    private int pageNumber = 1;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{paymentPresenter};
    }

    /**
     * Stops whichever spinner is running when this callback fires. For a load-more it also undoes
     * the page increment made in onLoadMore: a failed request for page 3 leaves pageNumber at 2,
     * so the next swipe asks for page 3 again. The guard keeps pageNumber at 1 or more.
     */
    @Override
    public void onResult2(String result) {
        if (mNoticeIndexSmart.getState() == RefreshState.Refreshing) mNoticeIndexSmart.finishRefresh();
        else if (mNoticeIndexSmart.getState() == RefreshState.Loading) {
            if (pageNumber > 1) pageNumber--;
            mNoticeIndexSmart.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_payment_record);
        ButterKnife.bind(this);
        // Stays hidden until the first onPaymentRecords reply decides between the list and the
        // empty view.
        mRepairListEmpty.setVisibility(View.GONE);
        //加载布局
        initView();
    }

    /**
     * 加载布局
     */
    private void initView() {

        //支付presenter
        paymentPresenter = new com.veldedor.ailinli.payment.presenter.PaymentPresenter(this, this);

        //返回键
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        //设置标题
        mToolbarAllTitle.setText("缴费记录");
        //设置标题大小
        mToolbarAllTitle.setTextSize(16);
        //配置刷新控件
        mNoticeIndexSmart.setEnableRefresh(true);
        mNoticeIndexSmart.setEnableLoadMore(true);
        // Load-more stays enabled even when the rows don't fill the screen, so a short first page
        // can still be extended by swiping up.
        mNoticeIndexSmart.setEnableLoadMoreWhenContentNotFull(true);
        // Starts the initial refresh, which loads page 1 through the refresh listener registered
        // below.
        mNoticeIndexSmart.autoRefresh();


        mNoticeIndexSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Makes the header close on its own after 8000 ms in case no reply comes;
                // onPaymentRecords and onResult2 close it sooner.
                mNoticeIndexSmart.finishRefresh(8000);
                // Resetting to page 1 makes onPaymentRecords clear records before adding the
                // reply, so a refresh replaces the list instead of appending to it.
                pageNumber = 1;
                CommunityItem entitiesBean = AppPrefs.getInstance(PaymentRecordsActivity.this).getCommunityItem();
                if (entitiesBean != null) {
                    paymentPresenter.loadPaymentRecords(AppPrefs.getInstance(PaymentRecordsActivity.this).getToken(),
                            entitiesBean.getId(), pageNumber, 20);
                } else {
                    // Without a stored community item no request is sent, and the header closes
                    // only when the 8000 ms timeout above runs out. The toast names a stack
                    // frame's class and method to locate where it happened.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), PaymentRecordsActivity.this);
                }
            }
        });

        mNoticeIndexSmart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mNoticeIndexSmart.finishLoadMore(8000);
                // The page is advanced before the request so that onPaymentRecords and onResult2
                // see the page being fetched; each failure path steps it back.
                pageNumber++;
                CommunityItem entitiesBean = AppPrefs.getInstance(PaymentRecordsActivity.this).getCommunityItem();
                if (entitiesBean != null) {
                    paymentPresenter.loadPaymentRecords(AppPrefs.getInstance(PaymentRecordsActivity.this).getToken(), entitiesBean.getId(), pageNumber, 20);
                } else {
                    // No request goes out, so the increment is undone at once.
                    pageNumber--;
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), PaymentRecordsActivity.this);
                }
            }
        });
        //设置适配器
        recordAdapter = new PaymentRecordAdapter(R.layout.activity_payment_records_item, records);
        mNoticeIndexRecycler.setAdapter(recordAdapter);
        recordAdapter.bindToRecyclerView(mNoticeIndexRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mNoticeIndexRecycler.setLayoutManager(layoutManager);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes records directly because the adapter was built on that same
                // list.
                Intent intent = new Intent(PaymentRecordsActivity.this, WalletInfoActivity.class);
                HashMap<String, String> maps = new HashMap<>();
                maps.put("付款方式", records.get(position).getPayType());
                maps.put("创建时间", DateUtils.formatTimestamp(records.get(position).getPayTime(), "yyyy-MM-dd HH:mm:ss"));
                maps.put("订单号", records.get(position).getOrderCode());
                intent.putExtra("data", maps);
                intent.putExtra("title", records.get(position).getBillTitle());
                // The amount is shown as an outgoing sum by prefixing a minus sign; a trade amount
                // of 50 becomes "-50".
                intent.putExtra("value", "-" + records.get(position).getTradeAmount());
                startActivity(intent);
            }
        });
    }

    /**
     * 缴费记录
     */
    @Override
    public void onPaymentRecords(Response<ResponsePage<PaymentRModel>> listResponse) {
        // Both spinners are closed on every reply, whichever gesture started it.
        mNoticeIndexSmart.finishRefresh();
        mNoticeIndexSmart.finishLoadMore();
        //判断是否成功
        if (listResponse.getSuccess()) {
            // Only a first-page reply clears the list; later pages append.
            if (pageNumber == 1) {
                records.clear();
            }
            if (listResponse.getData() != null) {
                if (listResponse.getData().getEntities() != null) {
                    // A null or empty page leaves records untouched, so a load-more past the last
                    // page keeps the rows already shown.
                    if (listResponse.getData().getEntities().size() > 0) {
                        records.addAll(listResponse.getData().getEntities());
                        //刷新数据
                        recordAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Visibility follows the total row count, not this page's count, so the empty view
            // appears only when nothing is loaded at all.
            if (records.size() == 0) {
                mRepairListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            } else {
                mRepairListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            }
        } else {
            ToastHelper.showMessage(listResponse.getMsg(), this);
            // On failure the page advance is rolled back, matching onResult2, so the next
            // load-more retries the same page.
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    }

    /**
     * The toolbar back arrow closes the screen.
     */
    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        finish();
    }
}
