/*
 * Shows a record's details from a list passed in the intent and lets the user assign or reassign a
 * handler, confirm completion, dial numbers and view photos or the handling result. onCreate reads
 * the list, id and title, takes the status from the second item and sets the bottom buttons from
 * it. initView then builds the list and seeds selectedContact, handlerId and handlerDes from the
 * first type-7 item. A pick from ContactsAddMemberActivity (request code 10) replaces
 * selectedContact, the confirm buttons send a status update through StatusPresenter, and a
 * successful reply closes the screen.
 */
package com.veldedor.ailinli.gridMan.view;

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

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter.DetailsAdapter;
import com.veldedor.ailinli.propertyChecker.presenter.StatusPresenter;
import com.veldedor.ailinli.propertyChecker.view2.ResultView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.propertyChecker.model.ContactItem;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.propertyChecker.view.ContactsAddMemberActivity;
import com.veldedor.ailinli.propertyChecker.view.DetailsActivity;
import com.veldedor.ailinli.repair.model.ListAllModel;
import com.veldedor.ailinli.repair.presenter2.ApplyResultPresenter;
import com.veldedor.ailinli.repair.view3.ApplyResultView;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GridDetailsActivity extends BaseActivity implements ResultView, ApplyResultView {

    private DetailsAdapter adapter;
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
     * Items received in the intent extra "Model"; every click handler here indexes into this list
     * by adapter position.
     */
    private ArrayList<DetailsViewModel> viewModels;
    /**
     * content2 of the first item of type 2, set in onCreate; when none exists it stays empty and
     * the fallback click branch shows a no-contact toast.
     */
    String phoneNumber = "";
    /**
     * Default title, used again in onCreate when the intent's title extra is missing or empty.
     */
    private String title = "网格详情";
    private String recordId;
    /**
     * tv1 of the item at index 1, set in onCreate; it decides which bottom buttons show and which
     * status code showHandleDialog sends.
     */
    String status;
    /**
     * Contact the next status update assigns. initView seeds it from the type-7 item only while it
     * is null, and a result from the contact picker replaces it.
     */
    ContactItem selectedContact;
    StatusPresenter handlePresenter;
    /**
     * handlerId and handlerDes hold the stored handler as read from the type-7 item; the reassign
     * button compares against them to tell whether anything changed.
     */
    String handlerId = null;
    String handlerDes = null;
    /**
     * Description read again from the type-7 item at the moment reassign is pressed, and sent with
     * that update.
     */
    String newHandlerDes = "";

    ApplyResultPresenter recordPresenter;

    /**
     * Confirms and sends the next status step. A pending record needs a selected contact and sends
     * code 2 with it; an in-progress record sends code 3; any other status does nothing. handlerId
     * and handlerDes are re-read from the first type-7 item before either branch.
     */
    private void showHandleDialog() {
        for (int i = 0; i < viewModels.size(); i++) {
            if (viewModels.get(i).getItemType() == 7) {
                handlerId = viewModels.get(i).getHandlerId();
                handlerDes = viewModels.get(i).getHandlerDes();
                break;
            }
        }
        if (status.equals("待处理")) {
            // A contact whose id is null or empty counts as unselected, so the user is asked to
            // pick one and nothing is sent.
            if (selectedContact.getId() == null || selectedContact.getId().length() == 0) {
                ToastHelper.showMessage("请选择派工人员", this);
                return;
            }
            DialogUtil.showDialog(this, "温馨提示", "安排" + selectedContact.getName() + "进行处理？", "取消", "确定", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // recordId from the intent must parse as a long for this call.
                    handlePresenter.updateStatusWithExecutor(AppPrefs.getInstance(GridDetailsActivity.this).getToken(), Long.parseLong(recordId), 2, handlerDes, selectedContact.getId(), selectedContact.getName());

                }
            });
        } else if (status.equals("处理中")) {
            DialogUtil.showDialog(this, "温馨提示", "当前报修已处理完毕？", "取消", "确定", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Completion goes through the same call with code 3, still passing the current
                    // handler fields and contact.
                    handlePresenter.updateStatusWithExecutor(AppPrefs.getInstance(GridDetailsActivity.this).getToken(), Long.parseLong(recordId), 3, handlerDes, selectedContact.getId(), selectedContact.getName());

                }
            });

        }
    }

    /**
     * Sets up the toolbar and list, wires child and item clicks, then seeds the handler fields. It
     * must run after viewModels is loaded, because both the adapter and the seed loop read it.
     */
    private void initView() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText(title);
        mToolbarAllTitle.setTextSize(16);
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
        adapter = new DetailsAdapter(viewModels, this);
        mDetailsRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mDetailsRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mDetailsRecycler.setLayoutManager(manager);
        mDetailsRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0), 1, "#00e5e5e5"));

        // Child clicks are told apart by view id. Each dial branch first shows a confirm dialog,
        // then opens the dialer with the number filled in; ACTION_DIAL does not place the call
        // itself.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The result is loaded for the whole record, not for the tapped position; the
                // reply arrives in onApplyResultsLoaded.
                if (view.getId() == R.id.repair_item_content) {
                    // Load the handling result of this record
                    recordPresenter.loadApplyResults(AppPrefs.getInstance(GridDetailsActivity.this).getToken(), recordId);
                } else if (view.getId() == R.id.item_content3) {
                    String content = viewModels.get(position).getContent3();
                    // Unlike the other dial branches, an empty content3 returns without any toast.
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    DialogUtil.showDialog(GridDetailsActivity.this, "联系报修人员", content, "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content));
                            startActivity(intent);
                        }
                    });
                    return;
                } else if (view.getId() == R.id.repair_item_phone) {
                    // This branch dials tv2 of the tapped item rather than its content fields.
                    String content = viewModels.get(position).getTv2();
                    if (TextUtils.isEmpty(content)) {
                        ToastHelper.showMessage("暂无联系方式", GridDetailsActivity.this);
                        return;
                    }
                    DialogUtil.showDialog(GridDetailsActivity.this, "联系工作人员", content, "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content));
                            startActivity(intent);
                        }
                    });
                    return;

                } else if (view.getId() == R.id.item_content1) {
                    String content = viewModels.get(position).getContent1();
                    Log.e("content1", content + "<><>");
                    if (TextUtils.isEmpty(content)) {
                        ToastHelper.showMessage("暂无联系方式", GridDetailsActivity.this);
                        return;
                    }
                    DialogUtil.showDialog(GridDetailsActivity.this, "拨打电话", content, "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content));
                            startActivity(intent);
                        }
                    });
                } else if (view.getId() == R.id.ry) {

                    // The contact picker's choice comes back in onActivityResult under request
                    // code 10.
                    Intent intent = new Intent(GridDetailsActivity.this, ContactsAddMemberActivity.class);
                    startActivityForResult(intent, 10);

                } else {
                    // Any other child falls back to phoneNumber, the number found in onCreate,
                    // whichever item was tapped.
                    if (phoneNumber == null || phoneNumber.isEmpty()) {
                        ToastHelper.showMessage("暂无联系方式", GridDetailsActivity.this);
                        return;
                    }
                    DialogUtil.showDialog(GridDetailsActivity.this, "拨打电话", phoneNumber, "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);
                        }
                    });
                }

            }

        });
        // Only the outer item at index 3 reacts. Its nested datas become a list of photo URLs, and
        // PhotoViewActivity opens at the tapped inner position pos; with three photos and pos 1,
        // the viewer starts on the second URL.
        adapter.setOnItemClickListener(new DetailsAdapter.OnDetailsItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, int outPos, long id) {
                DetailsViewModel viewModel = viewModels.get(outPos);
                if (outPos == 3) {
                    // datas must be an ArrayList of DetailsViewModel here, with each entry holding
                    // its URL in strRes.
                    ArrayList<DetailsViewModel> lists = (ArrayList<DetailsViewModel>) viewModel.getDatas();
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < lists.size(); i++) {
                        urls.add(lists.get(i).getStrRes());
                    }
                    Intent intent = new Intent(GridDetailsActivity.this, PhotoViewActivity.class);
                    intent.putExtra("urls", urls);
                    intent.putExtra("currentPosition", pos);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                }
            }
        });

        // The null check keeps a selectedContact that is already set, while handlerId and
        // handlerDes are always refreshed. Without a type-7 item, selectedContact stays null.
        for (int i = 0; i < viewModels.size(); i++) {
            if (viewModels.get(i).getItemType() == 7) {
                if (selectedContact == null) {
                    selectedContact = new ContactItem();
                    selectedContact.setId(viewModels.get(i).getHandlerId());
                    selectedContact.setName(viewModels.get(i).getHandlerName());
                }
                handlerId = viewModels.get(i).getHandlerId();
                handlerDes = viewModels.get(i).getHandlerDes();
                break;
            }
        }

    }

    /**
     * Returns the two presenters created in onCreate; before onCreate assigns them, both entries
     * are null.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{handlePresenter, recordPresenter};
    }

    @Override
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only request code 10 is handled. A serialized ContactItem under "obj" becomes
     * selectedContact, its name is written into the type-7 item, and that row is redrawn; missing
     * data or a missing extra leave the selection unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (data != null) {
                    Serializable obj = data.getSerializableExtra("obj");
                    if (obj != null) {
                        selectedContact = (ContactItem) obj;
                        // Ends on the handler item, or on the last item when there is none
                        int position = 0;
                        for (int i = 0; i < viewModels.size(); i++) {
                            position = i;
                            if (viewModels.get(i).getItemType() == 7) {
                                viewModels.get(i).setHandlerName(selectedContact.getName());
                                break;
                            }
                        }

                        // Only that one row is rebound, so the new handler name shows without
                        // rebuilding the list.
                        adapter.notifyItemChanged(position);

                    }
                }
                break;
        }
    }

    /**
     * Binding, the presenters and the intent extras must be in place before initView, which reads
     * viewModels and the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_details);
        ButterKnife.bind(this);
        handlePresenter = new StatusPresenter(this, this);
        recordPresenter = new ApplyResultPresenter(this, this);

        viewModels = (ArrayList<DetailsViewModel>) getIntent().getSerializableExtra("Model");
        // Without the "Model" extra, a toast naming a stack frame's class and method is shown and
        // onCreate stops, so initView and the click stream are never set up.
        if (viewModels == null) {
            ToastHelper.showMessage(
                    String.format("数据异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "mViewModels"), this);
            return;
        }
        // Only the first type-2 item counts; any later ones are ignored.
        for (int i = 0; i < viewModels.size(); i++) {
            if (viewModels.get(i).getItemType() == 2) {
                phoneNumber = viewModels.get(i).getContent2();
                break;
            }
        }
        title = getIntent().getStringExtra("title");
        // recordId is read here and used by every presenter call on this screen.
        recordId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(title)) {
            title = "网格详情";
        }
         // Status always comes from index 1, so the list needs at least two items. Pending hides
         // the reassign row, in progress relabels the confirm button, and handled hides the
         // confirm row; any other text leaves both rows as laid out.
         status = viewModels.get(1).getTv1();
        if (status.equals("待处理")) {
            mDetailsNoLin.setVisibility(View.GONE);
        } else if (status.equals("处理中")) {
            mDetailsOk.setText("确认完成");
        } else if (status.equals("已处理")) {
            mDetailsOkLin.setVisibility(View.GONE);
        }

        initView();
        // Clicks are throttled to one per two seconds
        RxView.clicks(mDetailsOkLin)

                .throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object click) throws Exception {
                // Because of throttleFirst, quick repeated taps open only one confirm dialog per
                // two-second window.
                showHandleDialog();

            }
        });
    }


    /**
     * Receives the back and reassign taps that the generated ViewBinding forwards.
     */
    @OnClick({R.id.toolbar_all_img, R.id.details_no_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                hideKeyboard();
                finish();
                break;

            // Reassigning is refused only when both the contact id and the description match the
            // stored handler; changing either one lets the dialog open. For example, the same
            // contact with an edited description still proceeds.
            case R.id.details_no_lin:
                newHandlerDes = "";
                for (int i = 0; i < viewModels.size(); i++) {
                    if (viewModels.get(i).getItemType() == 7) {
                        newHandlerDes = viewModels.get(i).getHandlerDes();
                        break;
                    }
                }
                if (handlerId != null && handlerId.equals(selectedContact.getId())) {
                    if (handlerDes != null && handlerDes.equals(newHandlerDes)) {
                        ToastHelper.showMessage("请重新选择派工人员或编辑回复内容", this);

                        return;
                    }
                }
                DialogUtil.showDialog(this, "温馨提示", "重新安排" + selectedContact.getName() + "进行处理？", "取消", "确定", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reassignment sends code 2, the same code as a first assignment, but with
                        // the description read just now.
                        handlePresenter.updateStatusWithExecutor(AppPrefs.getInstance(GridDetailsActivity.this).getToken(), Long.parseLong(recordId), 2, newHandlerDes, selectedContact.getId(), selectedContact.getName());

                    }
                });

                break;
        }
    }

    @Override
    public void onResultReturned(Response<Integer> response) {
        // A successful status update closes this screen; a failure shows the server's message and
        // leaves the screen open.
        if (response.getSuccess()) {
            finish();

        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onResult2(String data) {

    }

    /**
     * Turns the first returned result into a new item list for DetailsActivity: a text item with
     * its description, plus a photo item when imgUrl is not empty. A successful but empty reply
     * shows a fixed message instead, and a failed reply does nothing.
     */
    @Override
    public void onApplyResultsLoaded(Response<List<ListAllModel>> data) {
        if (data.getSuccess()) {
            List<ListAllModel> filters = data.getData();
            if (filters != null && filters.size() > 0) {
                ListAllModel model = filters.get(0);
                // This local list shadows the field, so the screen's own items are left untouched.
                ArrayList<DetailsViewModel> viewModels = new ArrayList<>();
                DetailsViewModel viewModel = new DetailsViewModel();
                viewModel.setItemType(2);
                viewModel.setSpacing(true);
                viewModel.setView(true);
                viewModel.setTitle("受理结果内容");
                viewModel.setContent1(model.getDescribe());
                viewModel.setState(3);
                viewModel.setType(2);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "物业报修");
                viewModel.setExtra(jsonObject);
                viewModels.add(viewModel);
                String imgUrl = model.getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)){
                    // Each comma-separated part becomes one photo entry, so "a,b" gives two; split
                    // drops trailing empty strings.
                    String[] imgs = imgUrl.split(",");
                    if (imgs.length > 0) {
                        DetailsViewModel viewModel3 = new DetailsViewModel();
                        viewModel3.setItemType(1);
                        viewModel3.setSpacing(true);
                        viewModel3.setView(true);
                        viewModel3.setTitle("照片");
                        ArrayList<DetailsViewModel> datas = new ArrayList<>();
                        for (int i = 0; i < imgs.length; i++) {
                            DetailsViewModel viewModel2 = new DetailsViewModel();
                            viewModel2.setStrRes(imgs[i]);
                            datas.add(viewModel2);
                        }
                        viewModel3.setDatas(datas);
                        viewModels.add(viewModel3);
                    }
                }


                Intent intent = new Intent(GridDetailsActivity.this, DetailsActivity.class);
                intent.putExtra("Model", viewModels);
                intent.putExtra("hide", true);
                intent.putExtra("title", "受理结果");
                startActivity(intent);
            } else {
                ArrayList<DetailsViewModel> viewModels = new ArrayList<>();
                DetailsViewModel viewModel = new DetailsViewModel();
                viewModel.setItemType(2);
                viewModel.setSpacing(true);
                viewModel.setView(true);
                viewModel.setTitle("受理结果内容");
                viewModel.setContent1("您提交的问题我们已解决！，感谢您的支持！");
                viewModel.setState(3);
                viewModel.setType(2);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "物业报修");
                viewModel.setExtra(jsonObject);
                viewModels.add(viewModel);
                Intent intent = new Intent(GridDetailsActivity.this, DetailsActivity.class);
                intent.putExtra("Model", viewModels);
                intent.putExtra("hide", true);
                intent.putExtra("title", "受理结果");
                startActivity(intent);
            }
        }
    }
}
