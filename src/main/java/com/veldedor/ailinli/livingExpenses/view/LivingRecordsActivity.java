/*
 * Shows a paged list of payment records for the community and house in the CategoryLiving passed
 * under the data extra. Pull-to-refresh resets page to 1 and load-more increments it, and both ask
 * PaymentPresenter for 20 records. Results come back through onRecordsLoaded or onResult2, which
 * end the running animation and step page back when a load-more fails. The records list backs the
 * adapter, so clearing or appending it changes what the list shows. Tapping a record opens
 * WalletInfoActivity with a map of labelled details, the record type as title, the price as a
 * negative amount and an icon for known fee types.
 */
package com.veldedor.ailinli.livingExpenses.view;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.living.view.LivingRecordsView;
import com.veldedor.ailinli.livingExpenses.model.CategoryLiving;
import com.veldedor.ailinli.livingExpenses.model.LivingRecordItemModel;
import com.veldedor.ailinli.payment.presenter.PaymentPresenter;
import com.veldedor.ailinli.payment.view.WalletInfoActivity;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class LivingRecordsActivity extends BaseActivity implements LivingRecordsView {
    @BindView(R.id.notice_index_recycler)
    RecyclerView mNoticeIndexRecycler;
    @BindView(R.id.notice_index_smart)
    SmartRefreshLayout mNoticeIndexSmart;
    @BindView(R.id.repair_list_empty)
    LinearLayout mRepairListEmpty;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;

    /**
     * Supplies the community and house ids for every request; when it is null, refresh and
     * load-more only show an error toast.
     */
    CategoryLiving category;

    PaymentPresenter presenter;

    private LivingRecordAdapter recordAdapter;
    /**
     * The same list instance the adapter displays; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<LivingRecordItemModel> records = new ArrayList<LivingRecordItemModel>();
    /**
     * 1-based index of the last requested page; it is moved back on a failed load-more so the next
     * load-more asks for that page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_record);
        ButterKnife.bind(this);
        category = (CategoryLiving) getIntent().getSerializableExtra("data");
        // The empty state stays hidden until a response reports no records at all.
        mRepairListEmpty.setVisibility(View.GONE);
        initViews();
    }

    private void initViews() {
        presenter = new PaymentPresenter(this, this);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("缴费记录");
        mToolbarAllTitle.setTextSize(16);

        mNoticeIndexSmart.setEnableRefresh(true);

        mNoticeIndexSmart.setEnableLoadMore(true);

        mNoticeIndexSmart.setEnableLoadMoreWhenContentNotFull(true);

        // Starts the first load through the refresh listener registered below, which requests page
        // 1.
        mNoticeIndexSmart.autoRefresh();

        mNoticeIndexSmart.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The delayed finish caps the refresh spinner at 8 seconds if no result callback
                // ends it sooner.
                mNoticeIndexSmart.finishRefresh(8000);
                // Refresh always restarts from the first page, and onRecordsLoaded clears the list
                // when page is 1.
                page = 1;
                // Without a category, no request is sent; the toast names a class and method read
                // from the current stack trace.
                if(category!=null)
                    presenter.loadLivingRecords(AppPrefs.getInstance(LivingRecordsActivity.this).getToken(),
                            category.getCommunityId(),category.getHouseId(),page,20);
                else ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",
                        Thread.currentThread().getStackTrace()[2].getClassName(),
                        Thread.currentThread().getStackTrace()[2].getMethodName(),
                        "entitiesBean"), LivingRecordsActivity.this);
            }
        });
//        上拉加载
        mNoticeIndexSmart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mNoticeIndexSmart.finishLoadMore(8000);
                // Page is advanced before the request so onRecordsLoaded sees the new value; for
                // example, after page 1 a load-more asks for page 2 with size 20.
                page++;
                if(category!=null){
                    presenter.loadLivingRecords(AppPrefs.getInstance(LivingRecordsActivity.this).getToken(),
                            category.getCommunityId(),category.getHouseId(),page,20);
                }else {
                    // Undo the increment because no request was sent, keeping page equal to the
                    // last page actually requested.
                    page--;
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                            "entitiesBean"), LivingRecordsActivity.this);
                }

            }
        });


        recordAdapter = new LivingRecordAdapter(R.layout.activity_payment_records_item, records);
        mNoticeIndexRecycler.setAdapter(recordAdapter);
        // bindToRecyclerView links the adapter to this RecyclerView for the library's own
        // features; the layout manager is set right after.
        recordAdapter.bindToRecyclerView(mNoticeIndexRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mNoticeIndexRecycler.setLayoutManager(manager);
        recordAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(LivingRecordsActivity.this, WalletInfoActivity.class);
                HashMap<String, String> data = new HashMap<>();
                int typeCode;
                // Pay type strings map to codes that then pick a display name: alipay 0, balance
                // 1, bankCard 2, cash 3, wechat 4. Any other string gives -1 and an empty name. A
                // null pay type throws, because a switch on a String calls hashCode.
                switch (records.get(position).getPayType()) {
                    case "balance":
                        typeCode = 1;
                        break;
                    case "wechat":
                        typeCode = 4;
                        break;
                    case "alipay":
                        typeCode = 0;
                        break;
                    case "bankCard":
                        typeCode = 2;
                        break;
                    case "cash":
                        typeCode = 3;
                        break;
                    default:
                        typeCode = -1;
                        break;
                }
                String payTypeName = typeCode == 0 ? "支付宝"
                        : typeCode == 1 ? "预收款"
                        : typeCode == 2 ? "银行卡"
                        : typeCode == 3 ? "现金"
                        : typeCode == 4 ? "微信"
                        : "";
                data.put("付款方式", payTypeName);
                // gmtModified is shown under the creation-time label, formatted to the second.
                data.put("创建时间", DateUtils.formatTimestamp(records.get(position).getGmtModified(), "yyyy-MM-dd HH:mm:ss"));
                data.put("订单号", records.get(position).getCode());
                intent.putExtra("data", data);
                intent.putExtra("title", records.get(position).getType());
                // The amount is sent as text with a leading minus; a yuan price of 12.5 becomes
                // -12.5.
                intent.putExtra("value", "-" + records.get(position).getYuanPrice());

                // Only the three fee types 电费, 水费 and 燃气费 get an icon, and other types send no
                // resId extra; a null type throws here because equals is called on it.
                if (records.get(position).getType().equals("电费")) {
                    intent.putExtra("resId", R.mipmap.dianfei);
                } else if (records.get(position).getType().equals("水费")) {
                    intent.putExtra("resId", R.mipmap.shuifei);
                } else if (records.get(position).getType().equals("燃气费")) {
                    intent.putExtra("resId", R.mipmap.ranqifei);
                }
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResult2(String res) {
        // On the failure path only the animation that is running is ended; a failed load-more also
        // steps page back, never below 1.
        if (mNoticeIndexSmart.getState() == RefreshState.Refreshing) mNoticeIndexSmart.finishRefresh();
        else if (mNoticeIndexSmart.getState() == RefreshState.Loading) {
            if (page > 1) page--;
            mNoticeIndexSmart.finishLoadMore();
        }
    }

    @Override
    public void onRecordsLoaded(Response<ResponsePage<LivingRecordItemModel>> response) {
        mNoticeIndexSmart.finishRefresh();
        mNoticeIndexSmart.finishLoadMore();
        if (response.getSuccess()) {
            // Page 1 replaces the list and later pages append to it.
            if (page == 1) {
                records.clear();
            }
            ResponsePage<LivingRecordItemModel> data = response.getData();
            // A missing or empty page adds nothing and skips the notify, so the list keeps its
            // current rows.
            if (data != null && data.getEntities() != null && data.getEntities().size() > 0) {
                records.addAll(data.getEntities());
                recordAdapter.notifyDataSetChanged();
            }
            // The empty view and the list swap visibility by the total row count, not by this
            // page's count.
            if (records.size() == 0) {
                mRepairListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            } else {
                mRepairListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            }
        } else {
            // On an unsuccessful response a load-more page is stepped back so the next load-more
            // asks for it again; refresh stays on page 1.
            if (page > 1) {
                page--;
            }
            ToastHelper.showMessage(response.getMsg(), LivingRecordsActivity.this);//加载失败
        }

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Exposes the presenter created in initViews.
        return new ActivityPresenter[]{presenter};
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        finish();
    }
}
