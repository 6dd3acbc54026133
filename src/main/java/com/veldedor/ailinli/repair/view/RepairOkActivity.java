/*
 * Screen where a repair is confirmed as handled. It shows a description row and a photo row, lets
 * the user add, preview or delete photos, and reports the result to the server. Row 1's photo list
 * is treated as ending in a placeholder cell, so the real photos are every element but the last.
 * Submitting runs a chain of callbacks. With photos, the images are uploaded first and
 * onStringList stores the returned URLs. Either way the apply status is then set to 3,
 * onResultReturned sends the applyId, description and URLs, and onRepairSubmitted closes the
 * screen on success.
 */
package com.veldedor.ailinli.repair.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.propertyChecker.presenter.StatusPresenter;
import com.veldedor.ailinli.propertyChecker.view2.ResultView;
import com.veldedor.ailinli.repair.adapter3.PropertyRepairAdapter;
import com.veldedor.ailinli.repair.presenter2.RepairPresenter;
import com.veldedor.ailinli.repair.view3.RepairSubmitView;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;
import com.veldedor.ailinli.repair.viewModel.PropertyRepairActivityModel;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RepairOkActivity extends BaseActivity implements StringListView, RepairSubmitView,
        ResultView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.property_repair_recycler)
    RecyclerView mPropertyRepairRecycler;
    @BindView(R.id.property_repair_smart)
    SmartRefreshLayout mPropertyRepairSmart;
    @BindView(R.id.repair_apply)
    TextView repair_apply;
    private PropertyRepairAdapter repairAdapter;
    private ArrayList<PropertyRepairActivityModel> repairItems;
    private ArrayList<PropertyRepairActivityModel> addressModels;
    private List<SelectAddressItemModel> addressList;
    private RepairPresenter submitPresenter;
    private ImagePresenter imageUploadPresenter;
    /**
     * Row whose photo cell was last tapped. onActivityResult adds picked or captured photos to
     * this row's grid list, so it must be set before a picker or camera result arrives.
     */
    private PropertyRepairActivityModel selectedItem;
    /**
     * Id taken from the "id" intent extra. It is passed through Long.parseLong for every status
     * update, so it must be a numeric string.
     */
    private String applyId;
    private String describeText;
    /**
     * Comma-joined upload URLs, filled by onStringList and read by onResultReturned. It stays
     * empty when the repair is submitted without photos.
     */
    private StringBuffer imageUrls = new StringBuffer();
    StatusPresenter applyPresenter;
private int pendingIndex=-1;

    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("确认填写");
        // submitRepair reads row 0 for the description and row 1 for the photos, so the item order
        // from buildResultItems matters.
        repairItems = RepairFormItems.buildResultItems();
        repairAdapter = new PropertyRepairAdapter(repairItems, this);
        mPropertyRepairRecycler.setAdapter(repairAdapter);
        repairAdapter.bindToRecyclerView(mPropertyRepairRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mPropertyRepairRecycler.setLayoutManager(linearLayoutManager);
        repairAdapter.setItemClickListener(new PropertyRepairAdapter.ItemClickListener() {
            @Override
            public void onItemClick4(AdapterView<?> parent, View view, final int gridPosition,
                                     final int rowPosition, long id) {
                selectedItem = repairItems.get(rowPosition);
                ArrayList<DialogGridInfo> dialogItems = new ArrayList<>();
                String listDialogTitle = null;
                final ArrayList<String> images = selectedItem.getGrids();
                // The last grid cell is the add placeholder, so tapping it (or the only cell)
                // offers photo sources. For example, with grids [a, b, +], position 2 opens the
                // source menu and position 0 opens the preview/delete menu.
                if (images.size() == 1 || images.size() - 1 == gridPosition) {
                    dialogItems = RepairFormItems.getPhotoOptions();
                    listDialogTitle = "选择方式";
                } else {
                    DialogGridInfo gridInfo = new DialogGridInfo();
                    gridInfo.setTitle("预览");
                    dialogItems.add(gridInfo);
                    DialogGridInfo gridInfo2 = new DialogGridInfo();
                    gridInfo2.setTitle("删除");
                    dialogItems.add(gridInfo2);
                }
                showGridDialog(dialogItems, listDialogTitle, images, gridPosition, rowPosition);
            }
        });
    }

    @Override
    public void onStringList(Response<List<String>> stringResponse) {
        // Only a successful response that carries data continues the chain; otherwise nothing
        // further happens and the repair is not submitted.
        if (stringResponse.getSuccess() && stringResponse.getData() != null) {
            List<String> strings = stringResponse.getData();
            // The buffer is cleared first so a repeated upload does not append to URLs from an
            // earlier attempt.
            imageUrls.setLength(0);
            for (int i = 0; i < strings.size(); i++) {

                // Commas go only between entries, so [u1, u2] becomes "u1,u2".
                if (i == strings.size() - 1) {
                    imageUrls.append(strings.get(i));
                } else {
                    imageUrls.append(strings.get(i) + ",");
                }
            }

            // onResultReturned later sends imageUrls, so the URLs must be stored before this
            // status update is started.
            applyPresenter.updateStatusWithRemark(AppPrefs.getInstance(this).getToken(), Long.parseLong(applyId), 3, "");
        }
    }

    /**
     * An empty dialogTitle tells the two menus apart: the preview/delete menu was built with a null
     * title.
     */
    private void showGridDialog(ArrayList<DialogGridInfo> dialogItems, final String dialogTitle,
                                final ArrayList<String> images, final int position, final int rowPosition) {
        DialogGridUtil.showListDialog(this, dialogItems, dialogTitle, "取消",
                new DialogGridUtil.DialogDismissListener() {
                    @Override
                    public void onDismiss(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new DialogGridUtil.ListItemClickListener() {
                    @Override
                    public void onItemClick2(BaseQuickAdapter adapter, View view, final int which,
                                             Dialog dlg) {
                        if (TextUtils.isEmpty(dialogTitle)) {
                            if (which == 0) {
                                //预览
                                ArrayList<String> photoList = new ArrayList<>();
                                // Copies every entry except the trailing placeholder. position
                                // stays valid in this list because this menu only opens for
                                // non-placeholder cells.
                                for (int j = 0; j < images.size() - 1; j++) {
                                    photoList.add(images.get(j));
                                }
                                Intent intent = new Intent(RepairOkActivity.this, PhotoViewActivity.class);
                                intent.putExtra("urls", photoList);
                                intent.putExtra("currentPosition", position);
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                            } else {
                                //删除
                                images.remove(position);
                                // Only the affected row is redrawn after its photo is removed from
                                // the row's grid list.
                                repairAdapter.notifyItemChanged(rowPosition);
                            }
                        } else {
                            // Camera permission is requested before either source, the gallery
                            // picker as well as the camera. Both report back through
                            // onActivityResult.
                            CommonUtils.requestPermissions(RepairOkActivity.this, new CommonUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    if (which == 0) {
                                        ImagePickerHelper.openPicker(RepairOkActivity.this, 9, "附件", true, true, false);
                                    } else {
                                        takePhoto();
                                    }
                                }
                            }, "android.permission.CAMERA");

                        }
                        dlg.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 returns a list under "selectItems".
        if (requestCode == 110 && resultCode == RESULT_OK) {
            ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
            if (selectItems.size() >= 1) {
                ArrayList<String> images = selectedItem.getGrids();
                for (int j = 0; j < selectItems.size(); j++) {
                    // Each pick is inserted just before the placeholder: [a, +] with picks [x, y]
                    // becomes [a, x, +] and then [a, x, y, +].
                    images.add(images.size() - 1, selectItems.get(j));
                }
                // Refreshes adapter row 1, the photo row that submitRepair reads.
                repairAdapter.setData(1, selectedItem);
            }
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            ArrayList<String> images = selectedItem.getGrids();
            // Tells the media scanner about the captured file at photoPath so it becomes visible
            // to other apps. The file is then added before the placeholder like a picked image.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://" + photoPath);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
            images.add(images.size() - 1, photoPath);
            repairAdapter.setData(1, selectedItem);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);
        // The activity is the view for all three presenters, so their results come back through
        // the StringListView, RepairSubmitView and ResultView callbacks below.
        submitPresenter = new RepairPresenter(this, this);
        imageUploadPresenter = new ImagePresenter(this, this);
        applyPresenter = new StatusPresenter(this, this);
        applyId = getIntent().getStringExtra("id");
        initViews();
        // ignore repeated taps on the submit button within two seconds
        RxView.clicks(repair_apply).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitRepair();
                    }
                });
    }

    /**
     * Validates the form, prepares any photos, and starts the submission chain only after the user
     * confirms in a dialog.
     */
    private void submitRepair() {
        describeText = repairItems.get(0).getItemContent();
        if (TextUtils.isEmpty(describeText)) {
            ToastHelper.showMessage("请输入报修描述", this);
            return;
        }

        ArrayList<String> images = repairItems.get(1).getGrids();
        // A size of 1 means only the placeholder is present, so no upload is needed and confirming
        // goes straight to the status update.
        if (images.size() == 1) {
            DialogUtil.showDialog(this, "提示", "确认已处理报修", "取消", "确定", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyPresenter.updateStatusWithRemark(AppPrefs.getInstance(RepairOkActivity.this).getToken(), Long.parseLong(applyId), 3, "");

                }
            });

        } else {
            // File preparation runs between onResume and onPause on the upload presenter. The
            // early return on a copy failure also calls onPause, which keeps the pair matched.
            imageUploadPresenter.onResume();
            ArrayList<File> files = new ArrayList<>();
            for (int i = 0; i < images.size() - 1; i++) {
                String filePath = images.get(i);
                File imageFile;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From Android 9 on, content: URIs are copied into a File by copyPicture. Any
                    // failure aborts the whole submission with a toast.
                    if (filePath.startsWith("content:")) {
                        Uri selectedImage = Uri.parse(filePath);
                        imageFile = null;
                        try {
                            imageFile = CommonUtils.copyPicture(this, selectedImage);
                        } catch (Exception e) {
                            imageUploadPresenter.onPause();
                            ToastHelper.showMessage("图片读取失败", this);
                            return;
                        }

                    } else {
                        imageFile = new File(filePath);
                    }
                }else {
                    imageFile = new File(filePath);
                }
                // Each file goes through compressImageFile before it is added to the upload list.
                CommonUtils.compressImageFile(imageFile, 500);
                files.add(imageFile);
            }
            // The parts are built before the dialog, so the upload on confirm uses the images as
            // they were when submit was tapped.
            final List parts = CommonUtils.buildMultipartParts(files);
            imageUploadPresenter.onPause();
            DialogUtil.showDialog(this, "提示", "确认已处理报修", "取消", "确定", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageUploadPresenter.uploadImages(AppPrefs.getInstance(RepairOkActivity.this).getToken(), parts);

                }
            });

        }
    }


    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{this.submitPresenter, this.imageUploadPresenter};
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_all_img) {
            finish();
        }
    }

    @Override
    public void onRepairSubmitted(Response stringResponse) {
        // Final step of the chain. Success closes the screen; failure shows the server message and
        // leaves the form open for another try.
        if (stringResponse.getSuccess()) {
            ToastHelper.showMessage("已提交", this);
            finish();
        } else {
            ToastHelper.showMessage(stringResponse.getMsg(), this);
        }
    }

    @Override
    public void onResultReturned(Response<Integer> response) {
        // A successful status update triggers the result submission with the apply id, the
        // description and the joined URLs.
        if (response.getSuccess()) {
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("applyId",applyId);
            jsonObject.put("describe",describeText);
            jsonObject.put("imgUrl",imageUrls);
            submitPresenter.submitRepairResult(AppPrefs.getInstance(this).getToken(), jsonObject);
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onResult2(String message) {
    }
}
