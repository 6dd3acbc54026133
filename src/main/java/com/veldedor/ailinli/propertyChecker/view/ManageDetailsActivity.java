/*
 * Shows one repair record as rows passed in through the intent, and lets the user dial numbers,
 * pick a new executor, view the apply result and move the record to another status. onCreate reads
 * the rows, finds the contact phone and the status, and sets up the two bottom buttons. initViews
 * then builds the adapter and records the current handler from the first row of item type 7. The
 * contact picker (request code 10, answered in onActivityResult) replaces contact and updates that
 * row. onViewClicked sends status changes through StatusPresenter, which replies in
 * onResultReturned, while ApplyResultPresenter replies in onApplyResultsLoaded.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.repair.presenter2.ApplyResultPresenter;
import com.veldedor.ailinli.repair.view3.ApplyResultView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.propertyChecker.adapter.PropertyDetailsAdapter;
import com.veldedor.ailinli.propertyChecker.model.ContactItem;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.repair.model.ListAllModel;
import com.veldedor.ailinli.propertyChecker.presenter.StatusPresenter;
import com.veldedor.ailinli.propertyChecker.view2.ResultView;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Callback target for both presenters: ResultView receives replies to status updates and
 * ApplyResultView receives apply-result lists.
 */
public class ManageDetailsActivity extends BaseActivity implements ResultView, ApplyResultView {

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
    /**
     * Rows read from the "Model" extra; index 1 supplies the status text, and index 3 is the only
     * row whose image taps open the photo viewer.
     */
    private ArrayList<DetailsViewModel> viewModels;
    private PropertyDetailsAdapter adapter;
    ApplyResultPresenter repairPresenter;
    /**
     * Record id from the "id" extra; it is passed as-is to the apply-result lookup but parsed with
     * Long.parseLong for status updates, so those need it to hold a decimal long.
     */
    private String itemId;
    StatusPresenter submitPresenter;
    /**
     * Executor to assign: seeded from the first item-type-7 row in initViews and replaced by the
     * contact returned under request code 10.
     */
    ContactItem contact;
    /**
     * Fallback number for child clicks on unlisted ids, taken from content2 of the first
     * item-type-2 row; stays empty when there is no such row.
     */
    String phone = "";
    /**
     * Toolbar text; onCreate replaces it with the "title" extra and restores this default when
     * that extra is empty.
     */
    private String title = "详情";
    /**
     * Text of row 1's tv1; compared with three fixed strings in onCreate and onViewClicked to
     * choose which buttons show and which status code is sent.
     */
    String status;

    /**
     * Handler id and description of the item-type-7 row, read in initViews and again on each
     * confirm click; the reassign button compares against them to reject an unchanged request.
     */
    String handlerId = null;
    String handlerDes = null;

    /**
     * Description read fresh from the item-type-7 row when reassigning, and sent with the new
     * executor.
     */
    String reassignDes = "";


    /**
     * Must run after onCreate has set viewModels and title: builds the adapter on the rows, wires
     * child and image clicks, then captures the handler baseline.
     */
    private void initViews() {

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText(title);
        mToolbarAllTitle.setTextSize(16);
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
        adapter = new PropertyDetailsAdapter(viewModels, this);
        mDetailsRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mDetailsRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mDetailsRecycler.setLayoutManager(manager);
        // A dpToPx of 0 leaves no gap between rows.
        mDetailsRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0.0F), 1, "#00e5e5e5"));
        // Routes child clicks by view id; each number branch opens a confirm dialog whose second
        // button fires ACTION_DIAL, which only fills in the dialer and does not place the call.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.repair_item_content) {
                    // The reply arrives later in onApplyResultsLoaded, which opens DetailsActivity
                    // with the result.
                    repairPresenter.loadApplyResults(AppPrefs.getInstance(ManageDetailsActivity.this).getToken(), itemId);
                } else if (view.getId() == R.id.item_content3) {
                    String content = viewModels.get(position).getContent3();
                    // An empty content3 silently ignores the click, whereas the other number
                    // branches show a toast.
                    if (TextUtils.isEmpty(content)) return;
                    DialogUtil.showDialog(ManageDetailsActivity.this, "联系报修人员", content, "取消", "拨打",
                            "#FF484848", "#FF6384DF", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content));
                                    startActivity(intent);
                                }
                            });
                } else if (view.getId() == R.id.repair_item_phone) {
                    String content = viewModels.get(position).getTv2();
                    if (TextUtils.isEmpty(content)) {
                        ToastHelper.showMessage("暂无联系方式", ManageDetailsActivity.this);
                        return;
                    }
                    DialogUtil.showDialog(ManageDetailsActivity.this, "联系工作人员", content, "取消", "拨打",
                            "#FF484848", "#FF6384DF", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content));
                                    startActivity(intent);
                                }
                            });
                } else if (view.getId() == R.id.item_content1) {
                    String content = viewModels.get(position).getContent1();
                    Log.e("content1", content + "<><>");
                    if (!TextUtils.isEmpty(content)) {
                        DialogUtil.showDialog(ManageDetailsActivity.this, "拨打电话", content, "取消", "拨打",
                                "#FF484848", "#FF6384DF", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content));
                                        startActivity(intent);
                                    }
                                });
                    } else {
                        ToastHelper.showMessage("暂无联系方式", ManageDetailsActivity.this);
                    }
                } else if (view.getId() == R.id.ry) {
                    // Request code 10 is the value onActivityResult checks before it takes the
                    // picked contact.
                    Intent intent = new Intent(ManageDetailsActivity.this, ContactsAddMemberActivity.class);
                    startActivityForResult(intent, 10);
                } else {
                    // Any other child id dials the number found in onCreate; phone starts as an
                    // empty string, so this check covers a record without an item-type-2 row.
                    if (phone == null || phone.isEmpty()) {
                        ToastHelper.showMessage("暂无联系方式", ManageDetailsActivity.this);
                        return;
                    }
                    DialogUtil.showDialog(ManageDetailsActivity.this, "拨打电话", phone, "取消", "拨打",
                            "#FF484848", "#FF6384DF", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                }
                            });
                }


            }
        });
        // Image taps report both the row position and the index of the image within that row.
        adapter.setItemClickListener(new PropertyDetailsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int imagePosition, int position, long id) {
                DetailsViewModel model = viewModels.get(position);
                // Only the row at index 3 opens the photo viewer; its child models' strRes values
                // become the URL list, and imagePosition selects the first image shown, e.g.
                // tapping the second image passes currentPosition 1.
                if (position == 3) {
                    ArrayList<DetailsViewModel> datas = (ArrayList<DetailsViewModel>) model.getDatas();
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        strings.add(datas.get(i).getStrRes());
                    }
                    Intent intent = new Intent(ManageDetailsActivity.this, PhotoViewActivity.class);
                    intent.putExtra("urls", strings);
                    intent.putExtra("currentPosition", imagePosition);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                }
            }
        });

        // Stops at the first item-type-7 row; contact is seeded from it only if still null, so an
        // existing contact is kept, while handlerId and handlerDes always take the row's values.
        // Without such a row, contact stays null and both baselines stay null.
        for (int j = 0; j < viewModels.size(); j++) {
            if (viewModels.get(j).getItemType() != 7) continue;
            //添加新的执行人员
            if (contact == null) {
                contact = new ContactItem();

                contact.setId(viewModels.get(j).getHandlerId());
                contact.setName(viewModels.get(j).getHandlerName());
            }
            handlerId = viewModels.get(j).getHandlerId();
            handlerDes = viewModels.get(j).getHandlerDes();
            break;
        }
    }

    /**
     * 获取项目中的每个ActivityPresenter，返回一个数组
     *
     * @return 数组类型的Presenter
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        // Holds both presenters created in onCreate; an entry is null if this is asked for before
        // onCreate has created it.
        return new ActivityPresenter[]{
                submitPresenter,
                repairPresenter
        };
    }

    @Override
    protected void hideKeyboard() {
        //获取InputMethodManager系统服务
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取Activity的根视图
        View view = getWindow().peekDecorView();
        // peekDecorView returns null until the window's decor exists, so the check avoids asking
        // for a token from a view that is not there.
        if (view != null) {
            //拿到view后，强制隐藏
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with a returned intent is handled; the result code is not checked,
        // so any returned "obj" extra becomes the new contact.
        if (requestCode == 10 && data != null) {
            Serializable serializable = data.getSerializableExtra("obj");
            if (serializable != null) {
                contact = (ContactItem) serializable;
                // 未找到执行人员条目时刷新最后一项
                int position = 0;
                // Only the row's displayed handler name changes; its handler id is not written, so
                // handlerId keeps the value read from the row.
                for (int j = 0; j < viewModels.size(); j++) {
                    position = j;
                    if (viewModels.get(j).getItemType() != 7) continue;
                    viewModels.get(j).setHandlerName(contact.getName());
                    break;
                }
                // With rows of types [0, 7, 1], position is 1; with [0, 1], position is 1, the last
                // index.
                adapter.notifyItemChanged(position);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before the status branch touches the buttons, the
        // presenters exist before initViews wires clicks that use them, and initViews runs last
        // because it reads title and the rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_details);
        ButterKnife.bind(this);
        //针对每一个Activity持有一个触发器Presenter,用于处理事件
        submitPresenter = new StatusPresenter(this, this);
        repairPresenter = new ApplyResultPresenter(this, this);
        //获取上个界面传递过来的数据
        viewModels = (ArrayList<DetailsViewModel>) getIntent().getSerializableExtra("Model");
        if (viewModels == null) {
            // The toast names the calling class and method from the stack trace; returning here
            // skips initViews, so the list and toolbar are never set up.
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "mViewModels"), this);
            return;
        }
        //联系电话
        for (int i = 0; i < viewModels.size(); i++) {
            if (viewModels.get(i).getItemType() != 2) continue;
            phone = viewModels.get(i).getContent2();
            break;
        }
        //标题
        title = getIntent().getStringExtra("title");
        itemId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(title)) {
            title = "详情";
        }

        // Row 1 carries the status: "待处理" hides the reassign button, "处理中" relabels the confirm
        // button, "已处理" hides the confirm button, and any other text leaves both as laid out.
        status = viewModels.get(1).getTv1();
        if (status.equals("待处理")) {
            mDetailsNoLin.setVisibility(View.GONE);
        } else if (status.equals("处理中")) {
            mDetailsOk.setText("确认完成");
        } else if (status.equals("已处理")) {
            mDetailsOkLin.setVisibility(View.GONE);
        }

        //初始化控件
        initViews();


    }

    @OnClick({R.id.toolbar_all_img, R.id.details_ok_lin, R.id.details_no_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_no_lin:
                // Reset first, so a record without an item-type-7 row sends an empty description.
                reassignDes = "";
                for (int j = 0; j < viewModels.size(); j++) {
                    if (viewModels.get(j).getItemType() != 7) continue;
                    reassignDes = viewModels.get(j).getHandlerDes();
                    break;
                }
                //重新指派
                if (handlerId != null && handlerId.equals(contact.getId()) && (handlerDes != null && handlerDes.equals(reassignDes))) {
                    ToastHelper.showMessage("请重新选择派工人员或编辑回复内容", this);
                    return;
                }
                DialogUtil.showDialog(this, "温馨提示", "重新安排" + contact.getName() + "进行处理？", "取消", "确定",
                        "#FF484848", "#FF6384DF", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends status code 2 with the new executor; the presenter's reply
                                // lands in onResultReturned.
                                submitPresenter.updateStatusWithExecutor(AppPrefs.getInstance(ManageDetailsActivity.this).getToken(), Long.parseLong(itemId), 2, reassignDes, contact.getId(), contact.getName());
                            }
                        });
                break;
            case R.id.details_ok_lin:

                // Refreshes the baseline from the item-type-7 row; handlerDes is the description
                // sent by both branches below.
                for (int j = 0; j < viewModels.size(); j++) {
                    if (viewModels.get(j).getItemType() != 7) continue;
                    handlerId = viewModels.get(j).getHandlerId();
                    handlerDes = viewModels.get(j).getHandlerDes();
                    break;
                }

                // "待处理" assigns the chosen contact with code 2 after requiring a non-empty id,
                // "处理中" sends code 3 with the current contact, and any other status, including
                // "已处理" whose button is hidden, does nothing.
                if (status.equals("待处理")) {
                    //处理按钮

                    if (contact.getId() == null || contact.getId().length() == 0) {
                        ToastHelper.showMessage("请选择派工人员", this);
                        return;
                    }

                    DialogUtil.showDialog(ManageDetailsActivity.this, "温馨提示",
                            "安排" + contact.getName() + "进行处理？", "取消", "确定", "#FF484848", "#FF6384DF"
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitPresenter.updateStatusWithExecutor(AppPrefs.getInstance(ManageDetailsActivity.this).getToken(), Long.parseLong(itemId), 2, handlerDes, contact.getId(), contact.getName());
                                }
                            });
                } else if (status.equals("处理中")) {
                    //已完成按钮
                    DialogUtil.showDialog(this, "温馨提示", "当前报修已处理完毕？", "取消", "确定",
                            "#FF484848", "#FF6384DF", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    submitPresenter.updateStatusWithExecutor(AppPrefs.getInstance(ManageDetailsActivity.this).getToken(), Long.parseLong(itemId), 3, handlerDes, contact.getId(), contact.getName());

                                }
                            });
                }
                break;
            case R.id.toolbar_all_img:
                hideKeyboard();
                finish();
                break;
        }
    }


    @Override
    public void onResultReturned(Response<Integer> data) {
        if (data.getSuccess()) {
            this.finish();
        } else {
            ToastHelper.showMessage(data.getMsg(), this);
        }
    }

    @Override
    public void onResult2(String message) {

    }

    @Override
    public void onApplyResultsLoaded(Response<List<ListAllModel>> results) {
        if (results.getSuccess()) {
            List<ListAllModel> list = results.getData();
            if (list != null && list.size() > 0) {
                //是否有受理结果
                ListAllModel result = list.get(0);

                // This local list shadows the field, so the screen's own rows are left untouched.
                ArrayList<DetailsViewModel> viewModels = new ArrayList<>();
                DetailsViewModel evaluationModel = new DetailsViewModel();

                evaluationModel.setItemType(2);
                evaluationModel.setSpacing(true);
                evaluationModel.setView(true);
                evaluationModel.setTitle("受理结果内容");

                evaluationModel.setContent1(result.getDescribe());
                evaluationModel.setState(3);
                evaluationModel.setType(2);
                JSONObject object3 = new JSONObject();
                object3.put("type", "物业报修");
                evaluationModel.setExtra(object3);
                viewModels.add(evaluationModel);

                //设置图片
                String imgUrl = result.getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    String[] imgUrls = imgUrl.split(",");
                    if (imgUrls.length > 0) {
                        DetailsViewModel viewModel = new DetailsViewModel();
                        viewModel.setItemType(1);
                        viewModel.setSpacing(true);
                        viewModel.setView(true);
                        viewModel.setTitle("照片");

                        ArrayList<DetailsViewModel> models = new ArrayList<>();
                        for (int i = 0; i < imgUrls.length; i++) {
                            DetailsViewModel model = new DetailsViewModel();
                            model.setStrRes(imgUrls[i]);
                            models.add(model);
                        }
                        viewModel.setDatas(models);

                        viewModels.add(viewModel);
                    }
                }

                Intent intent = new Intent(ManageDetailsActivity.this, DetailsActivity.class);
                intent.putExtra("Model", viewModels);
                intent.putExtra("hide", true);
                intent.putExtra("title", "受理结果");
                startActivity(intent);
            } else {
                //模拟一条数据给用户看
                ArrayList<DetailsViewModel> viewModels1 = new ArrayList<>();
                // Same shape as the result row above, but with fixed text in place of a server
                // description.
                DetailsViewModel evaluationModel = new DetailsViewModel();
                evaluationModel.setItemType(2);
                evaluationModel.setSpacing(true);
                evaluationModel.setView(true);
                evaluationModel.setTitle("受理结果内容");
                evaluationModel.setContent1("您提交的问题我们已解决！，感谢您的支持！");
                evaluationModel.setState(3);
                evaluationModel.setType(2);
                JSONObject object3 = new JSONObject();
                object3.put("type", "物业报修");
                evaluationModel.setExtra(object3);
                viewModels1.add(evaluationModel);
                Intent intent = new Intent(ManageDetailsActivity.this, DetailsActivity.class);
                intent.putExtra("Model", viewModels1);
                intent.putExtra("hide", true);
                intent.putExtra("title", "受理结果");
                startActivity(intent);
            }
        }
    }
}
