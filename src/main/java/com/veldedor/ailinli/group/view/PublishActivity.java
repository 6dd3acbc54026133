/*
 * Runs a form for posting a mood, posting a market listing, or editing an existing listing, chosen
 * by the "type" extra. onCreate builds the rows into publishItems, and the rest of the code reads
 * them back by fixed index. Tapping a grid cell records the row in currentModel, so picker and
 * camera results land in that row's grid. Submitting validates the rows and copies, compresses and
 * uploads local images on a worker thread. onStringList then adds the returned addresses to
 * uploadedPaths, and submitWithFileIds sends the JSON body through PublishPresenter, whose
 * callbacks either close the screen or show the server message.
 */
package com.veldedor.ailinli.group.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.PublishAdapter;
import com.veldedor.ailinli.fans.view.ResultView;
import com.veldedor.ailinli.fans.view.PublishMarketView;
import com.veldedor.ailinli.fans.view.PublishView;
import com.veldedor.ailinli.presenter.PublishPresenter;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.HotLabelModel;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MarketRefreshBean;
import com.veldedor.ailinli.group.model.PublishMarketModel;
import com.veldedor.ailinli.group.model.PublishModel;
import com.veldedor.ailinli.group.model.PublishResponseModel;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements four view interfaces so that PublishPresenter, built with this activity in each of
 * those roles, and ImagePresenter can report back here.
 */
public class PublishActivity extends BaseActivity implements PublishView, StringListView, PublishMarketView, ResultView {

    private PublishPresenter publishPresenter;
    private ImagePresenter imagePresenter;
    /**
     * Listing being edited. It is read from the "data" extra only when publishType is 3, and the
     * edit submit also takes its id from it.
     */
    private MarketDetailActivityBean detailBean;
    @BindView(R.id.publish_recycler)
    RecyclerView mPublishRecycler;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    /**
     * Form rows in display order. For moods the rows are 0 text, 1 image grid, 2 hot labels and 3
     * visibility switch. For market types they are 0 title, 1 description, 2 image grid, 3 price,
     * 4 new flag and 5 phone. Every index lookup below depends on this order.
     */
    private ArrayList<PublishModel> publishItems = new ArrayList<>();
    /**
     * Addresses of images already on the server, in upload order. In edit mode, existing server
     * images are added before the new uploads. submitWithFileIds joins them with commas.
     */
    private ArrayList<String> uploadedPaths = new ArrayList<>();
    /**
     * Row whose image grid was tapped last. onActivityResult inserts picked or captured images
     * into its grid, so the grid click must set it before the picker or camera opens.
     */
    private PublishModel currentModel;
    private PublishAdapter adapter;
    /**
     * Zero is the default when the extra is missing, and it builds no rows at all, so the adapter
     * starts empty.
     */
    private int publishType = 0;//1 心情 2 市场 3 编辑市场
    /**
     * Whether the listing is marked as new. It starts true, follows the check icon, is loaded from
     * the listing in edit mode, and is sent as isNew.
     */
    private boolean isNewItem = true;
    /**
     * Follows the visibility switch. true becomes displayScope "0" and false becomes "1", and a
     * mood that has hot labels selected is refused while this is true.
     */
    boolean onlyCommunityVisible = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 110 returns from the picker, and its "selectItems" extra holds the chosen paths.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            //拿到选择的图片信息
            ArrayList<String> imgPaths = data.getStringArrayListExtra("selectItems");
            if (imgPaths.size() >= 1) {
                ArrayList<String> list = currentModel.getGrids();
                // Each path is inserted just before the last grid entry, which the code treats as
                // the add slot and never as an image. Picking a and b into [x, slot] gives [x, a,
                // b, slot].
                for (int i = 0; i < imgPaths.size(); i++)
                    list.add(list.size() - 1, imgPaths.get(i));
                // The setData index matches the grid row's index in publishItems: 1 for
                // moods, 2 for market types.
                if (publishType == 1) {
                    adapter.setData(1, currentModel);
                } else if (publishType == 2 || publishType == 3) {
                    adapter.setData(2, currentModel);
                }
            }
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            //拍照完成后
            //显示当前拍摄的图片
            ArrayList<String> list = currentModel.getGrids();
            // Asks the media scanner to index the new photo file so that gallery apps can see it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoPath)));
            // The captured photo goes in front of the add slot, the same way as picked images.
            list.add(list.size() - 1, photoPath);
            if (publishType == 1) {
                adapter.setData(1, currentModel);
            } else if (publishType == 2 || publishType == 3) {
                adapter.setData(2, currentModel);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        publishPresenter = new PublishPresenter(this, this, this, this);
        imagePresenter = new ImagePresenter(this, this);
        Intent intent = getIntent();
        publishType = intent.getIntExtra("type", 0);
        mToolbarAllTv.setText("发布");
        mToolbarAllTv.setTextColor(0xffFFFFFF);
        mToolbarAllTv.setTextSize(12);
        mToolbarAllTv.setBackgroundResource(R.drawable.bg_0096ff_13dp);
        mToolbarAllTv.setPadding(dpToPx(this, 10), dpToPx(this, 4), dpToPx(this, 10), dpToPx(this, 4));
        mToolbarAllImg.setImageResource(R.drawable.back_black);
        if (publishType == 1) {
            mToolbarAllTitle.setText("发布心情");
            // Hot labels are fetched only for moods, and only when a community is stored. The
            // labels arrive later in showHotLabels.
            if (AppPrefs.getInstance(this).getCommunityItem() != null) {
                publishPresenter.loadHotLabels(AppPrefs.getInstance(this).getToken(), AppPrefs.getInstance(this).getCommunityItem().getId()+"");
            } else {
                // Without a stored community, the label request is skipped and a toast names a
                // frame of the current call stack and the missing item.
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "getHotlabels"), this);
            }
        } else if (publishType == 2) {
            mToolbarAllTitle.setText("发布活动");
        } else if (publishType == 3) {
            mToolbarAllTitle.setText("发布活动");
            // Only edit mode reads the listing, and the cast expects the extra to hold a
            // MarketDetailActivityBean.
            detailBean = (MarketDetailActivityBean) intent.getSerializableExtra("data");
        }
        mToolbarAllTitle.setTextColor(Color.parseColor("#FF252525"));
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);

        // Rows are added in the order that the fixed indexes elsewhere rely on.
        if (publishType != 0) {
            if (publishType == 2 || publishType == 3) {

                // Market types get the title row first. This moves the description to index 1 and
                // the grid to index 2.
                PublishModel item0 = new PublishModel();
                item0.setItemType(PublishModel.TITLE_EDIT);
                item0.setEditHint("标题");
                publishItems.add(item0);
            }

            PublishModel item = new PublishModel();
            item.setItemType(PublishModel.EDIT);
            if (publishType == 1) {
                item.setEditHint("写点什么吧…");
            } else if (publishType == 2 || publishType == 3) {
                item.setEditHint("物品描述（品牌型号，新旧程度，入手渠道，转手原因…");
            }
            publishItems.add(item);
            PublishModel item2 = new PublishModel();
            item2.setItemType(PublishModel.IMG);
            item2.setGrids(new ArrayList<>());
            publishItems.add(item2);
            if (publishType == 1) {
                PublishModel item3 = new PublishModel();
                item3.setItemType(PublishModel.HOT);
                item3.setTitle("热门标签");
                publishItems.add(item3);
                PublishModel item4 = new PublishModel();
                item4.setItemType(PublishModel.LIN);
                item4.setTitle("仅本小区可见");
                item4.setLinType(1);
                publishItems.add(item4);
            } else if (publishType == 2 || publishType == 3) {
                PublishModel item5 = new PublishModel();
                item5.setItemType(PublishModel.LIN);
                item5.setTitle("价格");
                item5.setLinType(2);
                publishItems.add(item5);
                PublishModel item6 = new PublishModel();
                item6.setItemType(PublishModel.LIN);
                item6.setTitle("全新");
                item6.setLinType(4);
                publishItems.add(item6);
                PublishModel item7 = new PublishModel();
                item7.setItemType(PublishModel.LIN);
                item7.setLinType(3);
                item7.setTitle("联系手机号");
                publishItems.add(item7);
            }
        }
        if (publishType == 3) {
            // Edit mode starts from the listing as it stands. Its images go into the grid as their
            // server addresses, which submitPublish keeps without uploading them again.
            publishItems.get(0).setContent(detailBean.getTitle());
            publishItems.get(1).setContent(detailBean.getContent());
            if (!TextUtils.isEmpty(detailBean.getImgUrl())) {
                // The address string is split on commas, so "a.jpg,b.jpg" gives two grid entries.
                // An empty or null string leaves the grid unchanged.
                publishItems.get(2).getGrids().addAll(Arrays.asList(detailBean.getImgUrl().split(",")));
            }
            publishItems.get(3).setContent(detailBean.getAmount());
            isNewItem = detailBean.isIsNew();
            // The new flag starts from the listing, and row 4 shows "全新" only when the flag is
            // set.
            publishItems.get(4).setContent(isNewItem ? "全新" : "");
            publishItems.get(5).setContent(detailBean.getTelephone());
        }


        // The adapter is created after the rows are filled, so edit mode opens already showing the
        // listing's values.
        adapter = new PublishAdapter(publishItems, this);

        mPublishRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mPublishRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mPublishRecycler.setLayoutManager(layoutManager);
        // The divider is zero height and fully transparent (alpha 00), so rows sit flush against
        // each other.
        mPublishRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0), LinearLayoutManager.VERTICAL, "#00e5e5e5"));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch stores its checked state, which is read only when a mood is
                // submitted.
                if (view.getId() == R.id.item_switch) {
                    Switch aSwitch = (Switch) view;
                    onlyCommunityVisible = aSwitch.isChecked();
                } else if (view.getId() == R.id.item_gou) {
                    // Tapping the check icon flips isNewItem and swaps the icon to match. The flag
                    // is read at submit time.
                    if (isNewItem) {
                        ((ImageView) view).setImageResource(R.mipmap.weixuanzhong);
                        isNewItem = false;
                    } else {
                        ((ImageView) view).setImageResource(R.mipmap.el_button_icon_success);
                        isNewItem = true;
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new PublishAdapter.OnGridItemClickListener() {
            @Override
            public void onGridItemClick(AdapterView<?> parent, View view, int gridPosition, int itemPosition, long id) {
                // Stores the tapped row so that a later picker or camera result goes into this
                // row's grid.
                currentModel = publishItems.get(itemPosition);

                if (publishType == 1) {
                    ArrayList<DialogGridInfo> optionList = null;
                    String title;
                    ArrayList<String> images = currentModel.getGrids();
                    // A grid of size 1 holds only the add slot, and its last cell is that slot;
                    // both cases open the add dialog. With [a, b, slot], tapping cell 2 offers
                    // album or camera, and tapping cell 0 offers preview or delete.
                    if (images.size() == 1 || images.size() - 1 == gridPosition) {
                        optionList = RepairFormItems.getPhotoOptions();
                        title = "选择方式";
                    } else {
                        DialogGridInfo dialogGridInfo = new DialogGridInfo();
                        dialogGridInfo.setTitle("预览");
                        optionList = new ArrayList<>();
                        optionList.add(dialogGridInfo);

                        DialogGridInfo dialogGridInfo1 = new DialogGridInfo();
                        dialogGridInfo1.setTitle("删除");
                        optionList.add(dialogGridInfo1);
                        // A null title is how showGridDialog tells the preview/delete dialog apart
                        // from the add dialog.
                        title = null;
                    }
                    showGridDialog(optionList, title, images, gridPosition, itemPosition);
                } else if (publishType == 2 || publishType == 3) {
                    ArrayList<DialogGridInfo> optionList = null;
                    String title;
                    ArrayList<String> images = currentModel.getGrids();
                    if (images.size() == 1 || images.size() - 1 == gridPosition) {
                        optionList = RepairFormItems.getPhotoOptions();
                        title = "选择方式";
                    } else {
                        DialogGridInfo dialogGridInfo = new DialogGridInfo();
                        dialogGridInfo.setTitle("预览");
                        optionList = new ArrayList<>();
                        optionList.add(dialogGridInfo);

                        DialogGridInfo dialogGridInfo1 = new DialogGridInfo();
                        dialogGridInfo1.setTitle("删除");
                        optionList.add(dialogGridInfo1);
                        title = null;
                    }
                    showGridDialog(optionList, title, images, gridPosition, itemPosition);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_tv:
                // Publishing starts only after the user confirms, when the positive button runs
                // submitPublish.
                DialogUtil.showDialog(this, "发布提醒", "您确定要发布此条内容？", "放弃", "发布", "#484848", "#5485F2", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitPublish();
                    }
                });
                break;
            default:
        }
    }

    @Override
    public void onResultReceived(Response response) {
        // On success this posts a MarketRefreshBean, only in edit mode, so EventBus subscribers
        // can reload the listing, and then closes the screen.
        if (response.getSuccess()) {
            ToastHelper.showMessage("编辑成功", this);
            if (publishType == 3) {
                EventBus.getDefault().post(new MarketRefreshBean());
            }
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onStringList(Response<List<String>> response) {
        // Upload results are appended after any server images already queued, and then the post
        // is sent. On failure or null data nothing further happens.
        if (response.getSuccess()) {
            if (response.getData() != null) {
                List<String> data = response.getData();
                // Upload results are added after any existing server addresses that submitPublish
                // already placed in the list.
                uploadedPaths.addAll(data);
                submitWithFileIds();
            }
        }
    }

    @Override
    public void onPublish(Response<PublishResponseModel> response) {
        if (response.getSuccess()) {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // peekDecorView can return null when the window has no decor view yet, so the keyboard
            // is hidden only when there is one.
            View v = getWindow().peekDecorView();
            if (null != v) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            ToastHelper.showMessage("发布成功", this);
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void showHotLabels(Response<List<HotLabelModel>> response) {
        if (response.getSuccess()) {
            if (response.getData() != null) {
                // Only the label text of each HotLabelModel goes to the adapter as tags. Null data
                // leaves the tags unchanged.
                List<String> lables = new ArrayList<>();
                for (int i = 0; i < response.getData().size(); i++) {
                    lables.add(response.getData().get(i).getLabel());
                }
                adapter.setTags(lables);
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void showPublishMarket(Response<PublishMarketModel> response) {
        if (response.getSuccess()) {
            ToastHelper.showMessage("发布成功", this);
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Lists the two presenters this activity creates.
        return new ActivityPresenter[]{publishPresenter, imagePresenter};
    }

    //将自己定义选择图片，拍照等功能
    private void showGridDialog(ArrayList<DialogGridInfo> optionList, String title, final ArrayList<String> images, final int gridPosition, final int itemPosition) {
        // Cancel only dismisses the dialog. The chosen option is handled in onItemClick2, which
        // closes the dialog after any choice.
        DialogGridUtil.showListDialog(this, optionList, title, "取消", new DialogGridUtil.DialogDismissListener() {
            @Override
            public void onDismiss(Dialog dialog) {
                dialog.dismiss();
            }
        }, new DialogGridUtil.ListItemClickListener() {
            @Override
            public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                if (TextUtils.isEmpty(title)) {
                    //空代表非添加图片弹窗
                    if (position == 0) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        // The preview list leaves out the last entry, the add slot, so the viewer
                        // opens at gridPosition among real images only.
                        for (int k = 0; k < images.size() - 1; k++)
                            arrayList.add(images.get(k));
                        Intent intent = new Intent(PublishActivity.this, PhotoViewActivity.class);
                        intent.putExtra("urls", arrayList);
                        intent.putExtra("currentPosition", gridPosition);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                    } else {
                        // Delete removes the entry from the grid list itself and redraws only the
                        // affected row.
                        images.remove(gridPosition);
                        PublishActivity.this.adapter.notifyItemChanged(itemPosition);
                    }
                } else {
                    //添加图片的弹窗的选择逻辑
                    CommonUtils.requestPermissions(PublishActivity.this, new CommonUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (position == 0) {
                                //从相册选取
                                ImagePickerHelper.openPicker(PublishActivity.this, 9, "附件",
                                        true, true, false);
                            } else {
                                //拍照
                                takePhoto();
                            }

                        }

                    }, Manifest.permission.CAMERA);

                }
                dialog.dismiss();

            }
        });
    }

    @Override
    public void onResult2(String message) {
    }

    private void submitPublish() {
        // Clearing first keeps addresses from an earlier attempt out of this submit.
        uploadedPaths.clear();

        if (publishType == 1) {
            // For moods the text is in row 0 and the grid is in row 1.
            String content = publishItems.get(0).getContent();
            //"0" 表示仅本小区可见，"1" 表示不限
            String status;
            if (onlyCommunityVisible) {
                status = "0";
            } else {
                status = "1";
            }
            // The scope is stored as row 2's content, where submitWithFileIds reads displayScope
            // after an upload.
            publishItems.get(2).setContent(status);
            ArrayList grids = publishItems.get(1).getGrids();
            // Size 1 means only the add slot, so the mood is sent at once with an empty imgUrl.
            // Only this path checks for empty text.
            if (grids.size() == 1) {
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.showMessage("请输入内容", PublishActivity.this);
                } else {
                    if (AppPrefs.getInstance(this).getCommunityItem() != null) {
                        JSONObject body = new JSONObject();
                        body.put("communityId", AppPrefs.getInstance(this).getCommunityItem().getId());
                        body.put("content", content);
                        body.put("displayScope", status);
                        body.put("imgUrl", "");
                        String labels = "";
                        // Selected labels are joined with commas and no trailing comma, so [a, b,
                        // c] gives "a,b,c" and no selection gives "".
                        for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                            labels += adapter.getSelectedItems().get(i);
                            if (!(i == (adapter.getSelectedItems().size() - 1))) {
                                labels += ",";
                            }
                        }
                        body.put("label", labels);
                        // Hot labels and community-only visibility cannot be combined. The check
                        // runs after the body is built and returns before anything is sent.
                        if (!labels.isEmpty()) {
                            if (onlyCommunityVisible) {
                                ToastHelper.showMessage("选择热门标签，不允许仅本小区可见", PublishActivity.this);
                                return;
                            }
                        }
                        publishPresenter.publishMoment(AppPrefs.getInstance(this).getToken(), body);
                    } else {
                        ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "communityVOBean"), this);
                    }
                }
            } else {
                // Images are copied, compressed and packed off the main thread. The upload reply
                // arrives in onStringList, which then sends the post.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        imagePresenter.onResume();
                        ArrayList<File> files = new ArrayList<File>();
                        // The loop stops before the last entry, the add slot.
                        for (int i = 0; i < grids.size() - 1; i++) {
                            String path = (String) grids.get(i);

                            File file = null;
                            // On Android 9 (API 28) and later, content: URIs are first copied into
                            // a file. A copy that throws leaves file null, and that image is
                            // skipped without any message.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                if (path.startsWith("content:")) {
                                    Uri uri = Uri.parse(path);
                                    try {
                                        file = CommonUtils.copyPicture(PublishActivity.this, uri);
                                    } catch (Exception e) {

                                    }
                                } else {
                                    file = new File(path);
                                }
                            } else {
                                file = new File(path);
                            }
                            if (file == null) {
                                continue;
                            }

                            CommonUtils.compressImageFile(file, 500);

                            files.add(file);
                        }
                        // All collected files go into a single multipart upload.
                        List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(files);
                        imagePresenter.onPause();
                        imagePresenter.uploadImages(AppPrefs.getInstance(PublishActivity.this).getToken(), parts);
                    }
                }).start();
            }

        } else if (publishType == 2 || publishType == 3) {
            // Market fields are checked in form order: title, description, price, phone, then
            // images. The first empty one stops the submit with its own toast.
            if (TextUtils.isEmpty(publishItems.get(0).getContent())) {
                ToastHelper.showMessage("请输入标题", PublishActivity.this);
            } else {
                if (TextUtils.isEmpty(publishItems.get(1).getContent())) {
                    ToastHelper.showMessage("请输入内容", PublishActivity.this);
                } else {
                    if (TextUtils.isEmpty(publishItems.get(3).getContent())) {
                        ToastHelper.showMessage("请输入价格", PublishActivity.this);
                    } else {
                        if (TextUtils.isEmpty(publishItems.get(5).getContent())) {
                            ToastHelper.showMessage("请输入手机号", PublishActivity.this);
                        } else {
                            ArrayList grids = publishItems.get(2).getGrids();
                            // A grid holding only the add slot means no images, and market posts
                            // require at least one.
                            if (grids.size() == 1) {
                                ToastHelper.showMessage("请选择图片", PublishActivity.this);
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        imagePresenter.onResume();
                                        ArrayList<File> files = new ArrayList<File>();
                                        for (int i = 0; i < grids.size() - 1; i++) {
                                            String path = (String) grids.get(i);
                                            // When editing, images already on the server are not
                                            // uploaded again. Their http or https address goes
                                            // straight into uploadedPaths.
                                            if (publishType == 3 && path.startsWith("http")) {
                                                //编辑时已上传的http(s)图片直接添加到图片列表中
                                                uploadedPaths.add(path);
                                            } else {
                                                File file = null;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                    if (path.startsWith("content:")) {
                                                        Uri uri = Uri.parse(path);
                                                        try {
                                                            file = CommonUtils.copyPicture(PublishActivity.this, uri);
                                                        } catch (Exception e) {

                                                        }
                                                    } else {
                                                        file = new File(path);
                                                    }
                                                } else {
                                                    file = new File(path);
                                                }
                                                if (file == null) {
                                                    continue;
                                                }
                                                CommonUtils.compressImageFile(file, 500);

                                                files.add(file);
                                            }
                                        }

                                        // An upload happens only when local files remain. When
                                        // every image is already on the server, the post is sent
                                        // straight from this worker thread using the existing
                                        // addresses.
                                        if (files.size() != 0) {
                                            List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(files);
                                            imagePresenter.onPause();
                                            imagePresenter.uploadImages(AppPrefs.getInstance(PublishActivity.this).getToken(), parts);
                                        } else {
                                            submitWithFileIds();
                                        }
                                    }
                                }).start();
                            }
                        }

                    }
                }
            }
        }
    }

    // 图片上传完成后提交内容，uploadedPaths 中为已上传的图片地址
    private void submitWithFileIds() {
        JSONObject body = new JSONObject();
        StringBuffer s = new StringBuffer();
        // Addresses are joined with commas and no trailing comma, so [u1, u2] gives "u1,u2" and an
        // empty list gives "".
        for (int i = 0; i < uploadedPaths.size(); i++) {
            String fileId = uploadedPaths.get(i);
            if (i == uploadedPaths.size() - 1) {
                s.append(fileId);
            } else {
                s.append(fileId + ",");
            }
        }

        if (publishType == 1) {
            if (AppPrefs.getInstance(this).getCommunityItem() != null) {
                // Moods send the joined string as both fileIds and imgUrl, with imgUrl given the
                // StringBuffer itself.
                body.put("fileIds", s.toString());
                body.put("communityId", AppPrefs.getInstance(this).getCommunityItem().getId());
                body.put("content", publishItems.get(0).getContent());
                String labels = "";
                for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                    labels += adapter.getSelectedItems().get(i);
                    if (!(i == (adapter.getSelectedItems().size() - 1))) {
                        labels += ",";
                    }
                }
                body.put("label", labels);
                // displayScope takes the value that submitPublish stored on row 2, not the status
                // recomputed a few lines below.
                body.put("displayScope", publishItems.get(2).getContent());
                body.put("imgUrl", s);
                String status;
                if (onlyCommunityVisible) {
                    status = "0";
                } else {
                    status = "1";
                }
                publishItems.get(2).setContent(status);
                // The labels-versus-visibility rule is checked again here because posts with
                // images reach this point without passing the check in submitPublish's no-image
                // branch.
                if (!labels.isEmpty()) {
                    if (onlyCommunityVisible) {
                        ToastHelper.showMessage("选择热门标签，不允许仅本小区可见", PublishActivity.this);
                        return;
                    }
                }
                publishPresenter.publishMoment(AppPrefs.getInstance(this).getToken(), body);
            } else {
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), this);
            }
        } else if (publishType == 2) {
            if (AppPrefs.getInstance(this).getCommunityItem() != null) {
                body.put("communityId", AppPrefs.getInstance(this).getCommunityItem().getId());
                // Market posts read rows by their fixed indexes (0 title, 1 description, 3 price,
                // 5 phone) plus isNewItem.
                body.put("content", publishItems.get(1).getContent());
                body.put("telephone", publishItems.get(5).getContent());
                body.put("title", publishItems.get(0).getContent());
                body.put("isNew", isNewItem);
                body.put("amount", publishItems.get(3).getContent());
                body.put("imgUrl", s);
                publishPresenter.publishMarket(AppPrefs.getInstance(this).getToken(), body);
            } else {
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), this);
            }
        } else if (publishType == 3) {
            if (AppPrefs.getInstance(this).getCommunityItem() != null) {
                body.put("communityId", AppPrefs.getInstance(this).getCommunityItem().getId());
                body.put("content", publishItems.get(1).getContent());
                body.put("telephone", publishItems.get(5).getContent());
                body.put("title", publishItems.get(0).getContent());
                body.put("isNew", isNewItem);
                body.put("amount", publishItems.get(3).getContent());
                body.put("imgUrl", s);
                // Edit mode adds the listing's id and sends through publishEvent instead of
                // publishMarket.
                body.put("id", detailBean.getId());
                publishPresenter.publishEvent(AppPrefs.getInstance(this).getToken(), body);
            } else {
                // Without a stored community nothing is sent, and a toast names a frame of the
                // current call stack and the missing item.
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), this);
            }
        }
    }
}
