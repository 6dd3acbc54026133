/*
 * Runs the property repair request form, where rows 0 to 3 hold the house, the repair type, the
 * description and the photo grid. initView builds the rows, and presenter callbacks fill them in.
 * Tapping a row opens the house picker, the repair type dialog or the photo menu. Row models in
 * repairItems are changed in place and pushed back to PropertyRepairAdapter by row index.
 * addresses and addressItems stay index-aligned, and selectedHouseIndex points into both. A
 * request with no photos is posted at once; with photos, ImagePresenter uploads them first and
 * onStringList posts the request once the file ids come back.
 */
package com.veldedor.ailinli.repair.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.veldedor.ailinli.myHouse.view.MyHouseActivity;
import com.veldedor.ailinli.repair.adapter3.PropertyRepairAdapter;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.model.RepairTypeModel;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;
import com.veldedor.ailinli.repair.presenter2.RepairPresenter;
import com.veldedor.ailinli.repair.view3.RepairDetailsView;
import com.veldedor.ailinli.repair.view3.RepairTypeView;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;

/**
 * 物业报修
 */
public class RepairActivity extends BaseActivity implements RepairDetailsView, StringListView , RepairTypeView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.repair_apply)
    TextView repair_apply;
    @BindView(R.id.property_repair_recycler)
    RecyclerView mPropertyRepairRecycler;
    @BindView(R.id.property_repair_smart)
    SmartRefreshLayout mPropertyRepairSmart;

    /**
     * Form rows shown by the adapter. submitRepair reads the type text from row 1, the description
     * from row 2 and the photo grid from row 3. Row 0 is replaced by an address row whenever a
     * house is chosen.
     */
    private ArrayList<PropertyRepairActivityModel> repairItems;
    /**
     * One row model per entry of addresses, in the same order, built in onAddressListLoaded. It
     * stays null until that callback succeeds, which is why the row 0 click checks it first.
     */
    private ArrayList<PropertyRepairActivityModel> addressItems;
    /**
     * Address list as returned by the server; the entry at selectedHouseIndex supplies houseId
     * when the request is posted.
     */
    private List<SelectAddressItemModel> addresses;
    private PropertyRepairAdapter repairAdapter;
    /**
     * Row whose photo grid was last tapped. onActivityResult adds returned images to this row's
     * grid, so onItemClick4 must have set it before the picker or camera returns.
     */
    private PropertyRepairActivityModel selectedItem;

    private RepairPresenter repairPresenter;
    private ImagePresenter uploadPresenter;
    /**
     * Index into both addresses and addressItems; -1 means no house is chosen yet, and
     * submitRepair refuses to send in that state.
     */
    private int selectedHouseIndex=-1;

    /**
     * Kept between submitRepair and onStringList so that the upload callback posts the same text
     * that passed validation.
     */
    private String description;
    private String extraText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This result carries a "selectItems" list of image paths; an empty list leaves the grid
        // untouched.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            if (images.size() >= 1) {
                ArrayList<String> selectedGrid = selectedItem.getGrids();
                for (int i = 0; i < images.size(); i++) {
                    // Each image is inserted at size()-1, just before the grid's last entry, which
                    // stays the add-photo slot; for example, [a, ADD] plus b and c becomes [a, b,
                    // c, ADD].
                    selectedGrid.add(selectedGrid.size()-1, images.get(i));
                }
                // Redraws row 3, the photo grid row, with the updated list.
                repairAdapter.setData(3, selectedItem);
            }
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {

            // This result does not read the returned intent; it uses photoPath. The media scanner
            // is told about that file before it joins the grid in front of the add slot.
            ArrayList<String> selectedGrid = selectedItem.getGrids();
            //通知系统媒体中心新增图片
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoPath)));
            selectedGrid.add(selectedGrid.size()-1, photoPath);
            repairAdapter.setData(3, selectedItem);

        } else if (requestCode == 1211 && resultCode == RESULT_OK) {
            // SelectAddressActivity, started with code 1211 below, returns the chosen index under
            // "data".
            selectedHouseIndex = data.getIntExtra("data", -1);
            for (int j = 0; j < addressItems.size(); j++) {
                if (selectedHouseIndex == j) {
                    addressItems.get(j).setGoImg(true);
                    addressItems.get(j).setResGoImg(R.mipmap.go);
                    // The whitespace-stripped title is stored so that onAddressListLoaded can
                    // preselect the same house on the next visit.
                    AppPrefs.getInstance(this).setFixHouse(removeWhitespace(addressItems.get(j).getTitle()));
                } else {
                    addressItems.get(j).setGoImg(false);
                }

            }
            // The chosen address row object itself becomes form row 0, so row 0 and addressItems
            // share that model.
            repairItems.set(0, addressItems.get(selectedHouseIndex));
            repairAdapter.setData(0, repairItems.get(0));

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);
        // The activity is passed as every argument, so it receives each callback these presenters
        // deliver.
        repairPresenter = new RepairPresenter(this, this, this);
        uploadPresenter = new ImagePresenter(this, this);
        initView();
        // throttleFirst lets the first tap through and drops further taps for the next 2 seconds,
        // so a quick double tap sends only one submission.
        RxView.clicks(repair_apply).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitRepair();
            }
        });
    }


    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_tv://报修记录
                startActivity(new Intent(this, RepairListActivity.class));
                break;
        }
    }

    private void initView() {

        // Without a community the screen closes before any view setup, because the address request
        // below needs the community id. The toast names the calling class and method taken from
        // the stack trace.
        if (null == AppPrefs.getInstance(this).getCommunityItem()) {
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                    Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(),
                    "communityVOBean"), this);
            finish();
            return;
        }
        // Builds the blank form rows; the details screen calls the same builder with false and a
        // loaded model.
        repairItems = RepairFormItems.buildRepairSummaryItems(true, null);
        // The address list loads asynchronously, and onAddressListLoaded fills row 0 when it
        // arrives.
        repairPresenter.loadAddressList(AppPrefs.getInstance(this).getToken(), "" + AppPrefs.getInstance(this).getCommunityItem().getId());

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("物业报修");
        mToolbarAllTv.setText("报修记录");
        mToolbarAllTv.setTextColor(Color.parseColor("#FF2294FF"));
        repairAdapter = new PropertyRepairAdapter(repairItems, this);

        mPropertyRepairRecycler.setAdapter(repairAdapter);
        repairAdapter.bindToRecyclerView(mPropertyRepairRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mPropertyRepairRecycler.setLayoutManager(manager);
        // Row 0 opens the address picker only after addresses have loaded, passing the rows as
        // JSON. Row 1 requests the repair types on every tap, and the dialog opens from
        // onRepairTypesLoaded.
        repairAdapter.setOnItemClickListener((adapter, view, position) -> {

            Log.e("position", position + "<><>");
            Intent intent = new Intent();
            if (position == 0) {
                if (addressItems != null && addressItems.size() > 0) {
                    intent.setClass(RepairActivity.this, SelectAddressActivity.class);
                    intent.putExtra("data", com.alibaba.fastjson.JSON.toJSONString(addressItems));
                    startActivityForResult(intent, 1211);
                }
            } else if (position == 1) {//获取报修类型
                repairPresenter.loadRepairTypes(AppPrefs.getInstance(RepairActivity.this).getToken(), "" + AppPrefs.getInstance(RepairActivity.this).getCommunityItem().getId());
            }
        });
        repairAdapter.setItemClickListener(new PropertyRepairAdapter.ItemClickListener() {

            @Override
            public void onItemClick4(AdapterView<?> parent, View v, int index, int position, long id) {
                selectedItem = repairItems.get(position);
                ArrayList<String> grids = selectedItem.getGrids();
                String title=null;
                ArrayList<DialogGridInfo> list;
                if (grids.size() == 1 || grids.size() - 1 == index) {
                    list = RepairFormItems.getPhotoOptions();
                    title = "选择方式";
                } else {
                    list = new ArrayList<>();
                    DialogGridInfo info = new DialogGridInfo();
                    info.setTitle("预览");
                    list.add(info);
                    DialogGridInfo info1 = new DialogGridInfo();
                    info1.setTitle("删除");
                    list.add(info1);
                }
                showGridDialog(list, title, grids, index, position);
            }
        });

    }

    private void submitRepair() {

        // Checks run in the order house, type, description; the first failure shows a toast and
        // stops. "请选择" is the type row's unselected placeholder text.
        if (selectedHouseIndex == -1) {
            ToastHelper.showMessage("请先选择房产", this);
            return;
        }
        String repairType = repairItems.get(1).getTv();
        if (TextUtils.isEmpty(repairType) || repairType.equals("请选择")) {
            ToastHelper.showMessage("请选择报修类型", this);
            return;
        }

        description = repairItems.get(2).getItemContent();
        if (TextUtils.isEmpty(description)) {
            ToastHelper.showMessage("请输入报修描述", this);
            return;
        }

        // A grid of size 1 holds only the add slot, so the request is posted straight away with no
        // attachments.
        ArrayList<String> grids = repairItems.get(3).getGrids();
        if (grids.size() == 1) {
            // These are the same keys that onStringList sends, with status fixed at "1" and type
            // fixed at "repair".
            JSONObject repairData = new JSONObject();
            repairData.put("repairType", repairItems.get(1).getTv());
            repairData.put("description", description);
            repairData.put("houseId", addresses.get(selectedHouseIndex).getId());
            repairData.put("status", "1");
            repairData.put("phone", AppPrefs.getInstance(RepairActivity.this).getPhone());
            repairData.put("type", "repair");
            repairPresenter.createRepair(AppPrefs.getInstance(RepairActivity.this).getToken(), repairData);
        } else {
            ArrayList<File> files = new ArrayList<>();
            // Every entry except the last, the add slot, becomes a file to upload.
            for (int i = 0; i < grids.size() - 1; i++) {
                String path = grids.get(i);
                File file;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (path.startsWith("content:")) {//是否是Uri路径，如content://media/external/images/media/326
                        Uri uri = Uri.parse(path);
                        file = null;
                        try {
                            file = CommonUtils.copyPicture(this, uri);
                        } catch (Exception e) {
                            ToastHelper.showMessage("图片读取失败", this);
                            return;
                        }
                    } else {//非Uri路径
                        file = new File(path);
                    }
                } else {
                    file = new File(path);
                }
                // Each file is compressed with limit 500 before being wrapped into multipart
                // parts.
                CommonUtils.compressImageFile(file, 500);
                files.add(file);
            }
            List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(files);
            // The request is not posted here; onStringList posts it after the upload returns file
            // ids.
            uploadPresenter.uploadImages(AppPrefs.getInstance(RepairActivity.this).getToken(), parts);
        }

    }

    private void showGridDialog( ArrayList<DialogGridInfo> list, String title, ArrayList<String> grids, int index, int position) {

        DialogGridUtil.showListDialog(this, list, title, "取消",
                new DialogGridUtil.DialogDismissListener() {
                    @Override
                    public void onDismiss(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new DialogGridUtil.ListItemClickListener() {
                    @Override
                    public void onItemClick2(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int which,  Dialog dialog) {
                        // An empty title marks the preview/delete menu: choice 0 previews and any
                        // other choice deletes.
                        if (TextUtils.isEmpty(title)) {
                            if (which == 0) {
                                ArrayList<String> urls = new ArrayList<>();
                                // The preview list skips the trailing add slot, so index still
                                // points at the tapped photo.
                                for (int i = 0; i < grids.size() - 1; i++) {
                                    urls.add(grids.get(i));
                                }
                                Intent intent = new Intent(RepairActivity.this, PhotoViewActivity.class);
                                intent.putExtra("urls", urls);
                                intent.putExtra("currentPosition", index);
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                            } else {
                                // Removes the tapped photo and redraws only that row.
                                grids.remove(index);
                                repairAdapter.notifyItemChanged(position);
                            }
                        } else {//选择图片方式弹框
                            // Photo source menu: choice 0 opens the image picker and any other
                            // choice takes a photo, both only after camera permission is granted.
                            CommonUtils.requestPermissions(RepairActivity.this, new CommonUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    if (which == 0) {
                                        ImagePickerHelper.openPicker(RepairActivity.this, 9, "附件", true, true, false);
                                    } else {
                                        takePhoto();
                                    }
                                }
                            }, Manifest.permission.CAMERA);
                        }
                        // Runs in every branch, right after the permission request rather than
                        // after it is granted.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * "\s*" also matches empty strings, and replacing those with "" changes nothing, so the net
     * effect strips every whitespace character; null gives "". For example, "Room 5\nAnn , 555"
     * becomes "Room5Ann,555".
     */
    public static String removeWhitespace(String string) {
        String result = "";
        if (string != null) {
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(string);
            result = matcher.replaceAll("");
        }
        return result;
    }

    @Override
    public void onResult2(String data) {

    }

    /**
     * Builds one dialog option per type name in server order, with a single "其他" option when the
     * list is null or empty. A failed response only shows the server message.
     */
    @Override
    public void onRepairTypesLoaded(Response<List<RepairTypeModel>> response) {

        if (response.getSuccess()) {
            List<RepairTypeModel> list = response.getData();
            ArrayList<DialogGridInfo> items = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    DialogGridInfo item = new DialogGridInfo();
                    item.setTitle(list.get(i).getName());
                    items.add(item);
                }
            }else {
                DialogGridInfo item = new DialogGridInfo();
                item.setTitle("其他");
                items.add(item);
            }
            DialogGridUtil.showListDialog(this, items, "报修类型", "取消",
                    new DialogGridUtil.DialogDismissListener() {
                        @Override
                        public void onDismiss(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, new DialogGridUtil.ListItemClickListener() {
                        @Override
                        public void onItemClick2(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                            // Writes the picked title and its position into row 1 and clears the
                            // hint flag; submitRepair later reads that title.
                            repairItems.get(1).setTv(items.get(position).getTitle());
                            repairItems.get(1).setPos(position);
                            repairItems.get(1).setTvHint(false);
                            repairAdapter.notifyItemChanged(1);
                            dialog.dismiss();
                        }
                    });
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onRepairDetailLoaded(Response<RepairDetailsModel> data) {
        // On success, a toast is shown, the repair record list opens, and this form closes so that
        // going back does not return to it.
        if (data.getSuccess()) {
            ToastHelper.showMessage("报修已提交", this);
            startActivity(new Intent(this, RepairListActivity.class));
            finish();
        } else {
            ToastHelper.showMessage(data.getMsg(), this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Both presenters created in onCreate are listed as this activity's releasables.
        return new ActivityPresenter[]{repairPresenter, uploadPresenter};
    }

    @Override
    public void onAddressListLoaded(Response<List<SelectAddressItemModel>> data) {
        // An unsuccessful response changes nothing.
        if (data.getSuccess()) {
            addresses = data.getData();
            if (addresses != null && addresses.size() > 0) {
                addressItems = new ArrayList<>();
                boolean include = false;
                for (SelectAddressItemModel item : addresses) {
                    PropertyRepairActivityModel model = new PropertyRepairActivityModel();
                    model.setItemType(PropertyRepairActivityModel.LIN_NO_CONTEXT);
                    model.setTitleImg(true);
                    model.setResTitleImg(R.mipmap.wuyebaoxiu_fangzhu);
                    model.setGoImg(false);
                    // Title is the detail name, a newline, then the user name and phone, for
                    // example "Room 5\nAnn , 555"; stripped of whitespace, it is compared with the
                    // stored house.
                    model.setTitle(item.getDetailName() + "\n" + item.getUserName() + " , " + item.getPhone());
                    model.setTitleColor("#FF6D7278");
                    addressItems.add(model);
                    if (removeWhitespace(model.getTitle()).equals(AppPrefs.getInstance(this).getFixHouse())) {
                        // Each match overwrites selectedHouseIndex and row 0, so when several
                        // titles match, the last one is the one used.
                        selectedHouseIndex = addressItems.size() - 1;
                        model.setGoImg(true);
                        model.setResGoImg(R.mipmap.go);
                        repairItems.set(0, model);
                        include = true;
                    }
                }

                // With no match, the first address becomes the default and is stored for next
                // time.
                if (!include && addressItems.size() > 0) {
                    addressItems.get(0).setGoImg(true);
                    addressItems.get(0).setResGoImg(R.mipmap.go);
                    repairItems.set(0, addressItems.get(0));
                    selectedHouseIndex = 0;
                    AppPrefs.getInstance(this).setFixHouse(removeWhitespace(addressItems.get(0).getTitle()));
                }
                repairAdapter.setData(0, repairItems.get(0));
            } else {
                // No bound house: both buttons close the form, and the bind button first opens
                // MyHouseActivity.
                DialogUtil.showDialog(this, "温馨提示", "当前暂未绑定房产，请先绑定房产，以使用所有功能", "暂不", "绑定房产", "#484848", "#5485F2", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(RepairActivity.this, MyHouseActivity.class));
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onStringList(Response<List<String>> response) {
        if (response.getSuccess()) {
            if (response.getData() != null) {
                List<String> list = response.getData();
                JSONObject repairData = new JSONObject();
                repairData.put("repairType", repairItems.get(1).getTv());
                repairData.put("description", description);
                repairData.put("houseId", addresses.get(selectedHouseIndex).getId());
                repairData.put("status", "1");
                repairData.put("phone", AppPrefs.getInstance(RepairActivity.this).getPhone());
                repairData.put("type", "repair");

                StringBuffer sb = new StringBuffer();
                // Joins the ids with commas and no trailing comma, for example ["7", "9"] becomes
                // "7,9".
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        sb.append(list.get(i));
                    } else {
                        sb.append(list.get(i) + ",");
                    }
                }
                repairData.put("fileIds", sb.toString());
                repairPresenter.createRepair(AppPrefs.getInstance(RepairActivity.this).getToken(), repairData);
            }
        }
    }
}
