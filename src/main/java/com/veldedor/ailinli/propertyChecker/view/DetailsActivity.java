/*
 * Shows a detail list built from the DetailsViewModel rows passed in the "Model" intent extra. The
 * "type" in the extra JSON of the first row with item type 0 decides which confirm and reject
 * actions appear. For "认证" the two buttons call StatusPresenter to approve or refuse, and
 * pendingAction records the choice so onResultReturned can pick its toast; for "报修" confirm opens
 * RepairOkActivity instead. Tapping a row's content asks ApplyResultPresenter for results, and
 * onApplyResultsLoaded turns them into rows for another DetailsActivity with its bottom bar
 * hidden, while other taps offer to dial a number or open a photo viewer.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.propertyChecker.adapter.PropertyDetailsAdapter;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.propertyChecker.presenter.StatusPresenter;
import com.veldedor.ailinli.propertyChecker.view2.ResultView;
import com.veldedor.ailinli.repair.model.ListAllModel;
import com.veldedor.ailinli.repair.presenter2.ApplyResultPresenter;
import com.veldedor.ailinli.repair.view.RepairOkActivity;
import com.veldedor.ailinli.repair.view3.ApplyResultView;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 说明： 详情页公用
 */
public class DetailsActivity extends BaseActivity implements ResultView, ApplyResultView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.details_recycler)
    RecyclerView mDetailsRecycler;
    @BindView(R.id.details_smart)
    SmartRefreshLayout mDetailsSmart;
    @BindView(R.id.details_ok)
    TextView mDetailsOk;
    @BindView(R.id.details_ok_lin)
    LinearLayout mDetailsOkLin;
    @BindView(R.id.details_no_lin)
    LinearLayout mDetailsNoLin;
    @BindView(R.id.bottom)
    LinearLayout bottom;

    private PropertyDetailsAdapter adapter;
    private ArrayList<DetailsViewModel> viewModels;
    /**
     * Approves or refuses; its replies arrive through onResultReturned, and it is the presenter
     * handed back from getReleasables.
     */
    StatusPresenter authPresenter;
    /**
     * Number used by the fallback child-click branch; it is taken from getContent2 of the first
     * row with item type 2, so it may become null, which that branch checks along with empty.
     */
    String phone = "";
    private String title = "详情";
    /**
     * Set just before approveOwner (0) or refuseOwner (1) and read in onResultReturned to choose
     * between the "已通过" and "已拒绝" toasts.
     */
    int pendingAction = 0; // 0=confirm, 1=reject

    /**
     * Loads results when a row's content is tapped; its reply arrives in onApplyResultsLoaded.
     */
    ApplyResultPresenter repairPresenter;

    @Override
    public ActivityPresenter[] getReleasables() {
        // The array given to BaseActivity holds authPresenter alone.
        return new ActivityPresenter[]{authPresenter};
    }

    /**
     * Extra JSON of the first row with item type 0, or null when there is no such row or it
     * carries none; its "type" picks the buttons and actions and its "id" names the record they
     * act on.
     */
    JSONObject extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        // Both presenters are built before the model check, so they exist even when onCreate
        // returns early.
        authPresenter = new StatusPresenter(this, this);
        repairPresenter = new ApplyResultPresenter(this, this);
        // The rows arrive as a Serializable list under "Model" and are cast unchecked; a missing
        // extra gives null.
        viewModels = (ArrayList<DetailsViewModel>) getIntent().getSerializableExtra("Model");
        if (viewModels == null) {
            // The message names the class and method taken from index 2 of the current stack
            // trace; returning here skips initViews and the button setup, so only the raw layout
            // is shown.
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "mViewModels"), this);
            return;
        }
        // Only the first row whose item type is 2 supplies phone; the break ignores later ones.
        for (int i = 0; i < viewModels.size(); i++) {
            if (viewModels.get(i).getItemType() == 2) {
                phone = viewModels.get(i).getContent2();
                break;
            }
        }
        // A true "hide" flag, as onApplyResultsLoaded sends, removes the whole bottom bar; a
        // missing or empty title falls back to "详情".
        boolean hide = getIntent().getBooleanExtra("hide", false);
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "详情";
        }
        if (hide) bottom.setVisibility(View.GONE);

        // Only the first row with item type 0 is inspected. "报修" hides the reject row and relabels
        // confirm; "认证" labels confirm "同意" and keeps reject; any other type or a null extra hides
        // the reject row and the confirm text. With no such row the buttons keep their layout
        // state.
        for (int i = 0; i < viewModels.size(); i++) {
            if (viewModels.get(i).getItemType() != 0) continue;
            extra = viewModels.get(i).getExtra();
            if (extra != null && extra.get("type").toString().equals("报修")) {
                mDetailsNoLin.setVisibility(View.GONE);
                mDetailsOk.setText("点此确认已处理");
            } else if (extra != null && extra.get("type").toString().equals("认证")) {
                mDetailsOk.setText("同意");
            } else {
                mDetailsNoLin.setVisibility(View.GONE);
                mDetailsOk.setVisibility(View.GONE);
            }
            break;
        }
        initViews();
        // throttleFirst passes the first tap and drops the rest for 2 seconds, so a double tap
        // opens one dialog. The dialog's wording and button follow whether the label reads "同意",
        // which only the "认证" case sets.
        RxView.clicks(mDetailsOkLin).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.showDialog(DetailsActivity.this, "温馨提示", mDetailsOk.getText().equals("同意") ? "是否同意此房产的认证？" : "是否确认已处理", "取消", mDetailsOk.getText().equals("同意") ? "同意" : "确认", "#484848", "#5485F2", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmAction();
                    }
                });
            }
        });

        // Reject has its own dialog, throttled the same way; confirming it runs
        // rejectAuthentication.
        RxView.clicks(mDetailsNoLin).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.showDialog(DetailsActivity.this, "温馨提示", "是否驳回此房产的认证？", "取消", "驳回", "#484848", "#5485F2", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rejectAuthentication();
                    }
                });
            }
        });
    }

    /**
     * "报修" hands off to RepairOkActivity with the record id and closes this screen without a
     * presenter call. "认证" needs an id: it sets pendingAction to 0 and sends the token with the id
     * parsed as a long, e.g. "42" becomes 42L, while a non-numeric id throws
     * NumberFormatException. Any other type does nothing.
     */
    private void confirmAction() {
        if (extra != null && extra.get("type").toString().equals("报修")) {
            // 报修处理完成
            Intent intent = new Intent(DetailsActivity.this, RepairOkActivity.class);
            intent.putExtra("id", extra.getString("id"));
            startActivity(intent);
            finish();
        } else if (extra != null && extra.get("type").toString().equals("认证")) {
            if (extra.get("id") != null) {
                pendingAction = 0;
                authPresenter.approveOwner(AppPrefs.getInstance(this).getToken(), Long.parseLong(extra.get("id").toString()));
            }
        }
    }

    /**
     * Acts only for "认证" with an id, setting pendingAction to 1 before refuseOwner so the result
     * toast reads as a refusal; the id is parsed as in confirmAction.
     */
    private void rejectAuthentication() {
        if (extra != null && extra.get("type").toString().equals("认证")) {
            if (extra.get("id") != null) {
                pendingAction = 1;
                authPresenter.refuseOwner(AppPrefs.getInstance(this).getToken(), Long.parseLong(extra.get("id").toString()));
            }
        }
    }

    @OnClick({R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    /**
     * Runs after title is settled and viewModels is known to be non-null; the adapter is built on
     * the same list object, so viewModels.get(position) in the listeners reads the row the adapter
     * shows.
     */
    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText(title);
        mToolbarAllTitle.setTextSize(16);
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
        adapter = new PropertyDetailsAdapter(viewModels, DetailsActivity.this);
        mDetailsRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mDetailsRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(DetailsActivity.this);
        mDetailsRecycler.setLayoutManager(manager);
        // Zero-dp spacing with a colour whose alpha byte is 00, so the divider draws transparent.
        mDetailsRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0f), 1, "#00e5e5e5"));
        // Child taps are routed by view id: row content loads apply results for the record id in
        // extra; the repair phone uses the row's getTv2; item_content1 uses the row's getContent1;
        // any other child falls back to phone. An empty number gives a "暂无联系方式" toast instead of a
        // dialog.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.repair_item_content) {
                    String applyId = extra.getString("id");
                    // The reply arrives in onApplyResultsLoaded, which opens the results screen.
                    repairPresenter.loadApplyResults(AppPrefs.getInstance(DetailsActivity.this).getToken(), applyId);

                } else if (view.getId() == R.id.repair_item_phone) {
                    String tel = viewModels.get(position).getTv2();
                    if (TextUtils.isEmpty(tel)) {
                        ToastHelper.showMessage("暂无联系方式", DetailsActivity.this);
                        return;
                    }
                    DialogUtil.showDialog(DetailsActivity.this, "联系工作人员", tel, "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //下面这两个第一个是要功能也就是拨号功能，第二个是要拨打的电话号码。
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            startActivity(intent);
                        }
                    });
                } else if (view.getId() == R.id.item_content1) {
                    String tel = viewModels.get(position).getContent1();
                    if (!TextUtils.isEmpty(tel))
                        DialogUtil.showDialog(DetailsActivity.this, "拨打电话", tel, "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //下面这两个第一个是要功能也就是拨号功能，第二个是要拨打的电话号码。
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                                startActivity(intent);
                            }
                        });
                    else ToastHelper.showMessage("暂无联系方式", DetailsActivity.this);
                } else {
                    // Fallback for any other child view; phone is checked for null since
                    // getContent2 may have supplied it.
                    if (phone == null || phone.isEmpty()) {
                        ToastHelper.showMessage("暂无联系方式", DetailsActivity.this);
                        return;
                    }
                    DialogUtil.showDialog(DetailsActivity.this, "拨打电话", phone, "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        // Row taps at adapter positions 1 to 4 open PhotoViewActivity; the URL list comes from
        // getStrRes of each item in the tapped row's getDatas, and position, as the adapter
        // reports it, becomes the starting index. Taps at other positions are ignored.
        adapter.setItemClickListener(new PropertyDetailsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, int adapterPosition, long id) {
                DetailsViewModel vm = viewModels.get(adapterPosition);
                // 只处理点击图片获取到的页面
                if (adapterPosition == 2 || adapterPosition == 4 || adapterPosition == 1 || adapterPosition == 3) {
                    ArrayList<String> urls;

                    ArrayList<DetailsViewModel> datas = (ArrayList<DetailsViewModel>) vm.getDatas();
                    urls = new ArrayList();
                    for (int i = 0; i < datas.size(); i++) {
                        urls.add(datas.get(i).getStrRes());
                    }

                    Intent intent = new Intent(DetailsActivity.this, PhotoViewActivity.class);
                    intent.putExtra("urls", urls);
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                    // Called right after startActivity so the custom enter and exit animations
                    // replace the default transition.
                    overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                }
            }
        });

    }

    /**
     * On success shows a toast chosen by extra's type and, for "认证", by pendingAction, then
     * finishes whatever the type; on failure shows the server's message and stays open so the
     * action can be tried again.
     */
    @Override
    public void onResultReturned(Response<Integer> response) {
        if (response.getSuccess()) {
            if (extra != null) {
                if (extra.get("type").toString().equals("认证")) {
                    if (pendingAction == 0) {
                        ToastHelper.showMessage("已通过", this);
                    } else if (pendingAction == 1) {
                        ToastHelper.showMessage("已拒绝", this);
                    }
                } else if (extra.get("type").toString().equals("报修")) {
                    ToastHelper.showMessage("已处理", this);
                }
            }
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onResult2(String message) {

    }

    /**
     * Only the first returned record is used. It becomes a row of item type 2 holding its
     * description, plus, when getImgUrl is non-empty, a photo row of item type 1 with one entry
     * per comma-separated URL, e.g. "a.jpg,b.jpg" gives two entries. An empty or null list yields
     * a single row with a fixed thank-you text. Either way a new DetailsActivity opens with hide
     * true and title "受理结果"; an unsuccessful response opens nothing.
     */
    @Override
    public void onApplyResultsLoaded(Response<List<ListAllModel>> response) {
        if (response.getSuccess()) {
            List<ListAllModel> data = response.getData();
            if (data != null && data.size() > 0) {
                ListAllModel model = data.get(0);
                // This local list shadows the field, so the rows shown on this screen stay
                // unchanged.
                ArrayList<DetailsViewModel> viewModels = new ArrayList<>();

                DetailsViewModel vm2 = new DetailsViewModel();
                vm2.setItemType(2);
                vm2.setSpacing(true);
                vm2.setView(true);
                vm2.setTitle("受理结果内容");
                vm2.setContent1(model.getDescribe());
                vm2.setState(3);
                vm2.setType(2);
                JSONObject extra = new JSONObject();
                extra.put("type", "物业报修");
                vm2.setExtra(extra);
                viewModels.add(vm2);
                String imgUrl = model.getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    String[] images = imgUrl.split(",");
                    if (images.length > 0) {
                        DetailsViewModel vm3 = new DetailsViewModel();
                        vm3.setItemType(1);
                        vm3.setSpacing(true);
                        vm3.setView(true);
                        vm3.setTitle("照片");

                        ArrayList<DetailsViewModel> vmArr = new ArrayList<>();
                        for (int i = 0; i < images.length; i++) {
                            DetailsViewModel vm = new DetailsViewModel();
                            vm.setStrRes(images[i]);
                            vmArr.add(vm);
                        }
                        vm3.setDatas(vmArr);
                        viewModels.add(vm3);
                    }
                }

                // The new screen has no row of item type 0, so its extra stays null and, with hide
                // set, it shows no buttons.
                Intent intent = new Intent(this, DetailsActivity.class);
                intent.putExtra("Model", viewModels);
                intent.putExtra("hide", true);
                intent.putExtra("title", "受理结果");
                startActivity(intent);
            } else {
                // Reached when the call succeeds but returns no records.
                ArrayList<DetailsViewModel> viewModels = new ArrayList<>();

                DetailsViewModel vm2 = new DetailsViewModel();
                vm2.setItemType(2);
                vm2.setSpacing(true);
                vm2.setView(true);
                vm2.setTitle("受理结果内容");
                vm2.setContent1("您提交的问题我们已解决！，感谢您的支持！");
                vm2.setState(3);
                vm2.setType(2);
                JSONObject extra = new JSONObject();
                extra.put("type", "物业报修");
                vm2.setExtra(extra);
                viewModels.add(vm2);
                Intent intent = new Intent(this, DetailsActivity.class);
                intent.putExtra("Model", viewModels);
                intent.putExtra("hide", true);
                intent.putExtra("title", "受理结果");
                startActivity(intent);

            }

        }
    }
}
