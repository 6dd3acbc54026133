/*
 * Runs the new repair request form, whose rows sit at fixed indices in a shared items list: room,
 * repair type, worker, description and a photo grid. Row clicks open a repair type dialog, a
 * contacts screen, or photo menus. The results come back through onRepairTypesLoaded and
 * onActivityResult, which write into items and refresh the matching row. The apply button checks
 * the fields in order, then either submits at once or compresses and uploads the photos first. In
 * that second case the uploaded file ids arrive in onStringList, which calls submitRepair, and a
 * successful response in onRepairDetailLoaded closes the screen.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.Manifest;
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
import com.veldedor.ailinli.propertyChecker.model.ContactItem;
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
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * desc   : 物业报修
 */

public class PropertyRepairActivity extends BaseActivity implements RepairDetailsView,StringListView,RepairTypeView{

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.property_repair_recycler)
    RecyclerView mPropertyRepairRecycler;
    @BindView(R.id.property_repair_smart)
    SmartRefreshLayout mPropertyRepairSmart;

    /**
     * Form rows read by fixed index: 0 room, 1 repair type, 3 description, 4 photo grid. The
     * worker's name is written into the row whose item type is 7.
     */
    private ArrayList<PropertyRepairActivityModel> items;
    private PropertyRepairAdapter adapter;
    private RepairPresenter repairPresenter;
    private ImagePresenter uploadPresenter;
    /**
     * Row whose photo grid was last clicked. Album and camera results add paths to its grids, so a
     * grid click has to come before those results.
     */
    private PropertyRepairActivityModel currentItem;
    /**
     * Set during the apply check and read by submitRepair, which may run only after the image
     * upload returns.
     */
    private String description ;
    /**
     * Worker picked from contacts, null until a contact result arrives. The apply check refuses to
     * submit while it is null, which keeps executor.getId() in submitRepair from being reached
     * with null.
     */
    ContactItem executor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);
        repairPresenter = new RepairPresenter(this, this,this);
        uploadPresenter = new ImagePresenter(this, this);
        initView();
    }

    private void initView() {
        // The repair type request and the submission both use the community id. Without a selected
        // community the screen shows an error toast, built from a stack frame's class and method
        // names, and closes before any view is set up.
        if (AppPrefs.getInstance(this).getCommunityItem() == null) {
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",
                    Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(),
                    "communityVOBean"),this);
            finish();
            return;
        }

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("新增报修");
        items = RepairFormItems.buildRepairDetailItems(true, null);

        adapter = new PropertyRepairAdapter(items, this);
        mPropertyRepairRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mPropertyRepairRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mPropertyRepairRecycler.setLayoutManager(layoutManager);
        // Position 1 requests the repair types for the current community, and the answer is shown
        // by onRepairTypesLoaded. Position 2 opens the contacts screen with request code 10.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // 选择类型
            if(position == 1) {
                //请求报修类型
                repairPresenter.loadRepairTypes(AppPrefs.getInstance(this).getToken(), "" + AppPrefs.getInstance(this).getCommunityItem().getId());

            }else if (position == 2){
                //  拉通讯录
                Intent intent = new Intent(this, ContactsAddMemberActivity.class);
                startActivityForResult(intent, 10);
            }
        });
        // Inside a photo grid, position is the clicked cell and aimPosition is the form row that
        // owns the grid.
        adapter.setItemClickListener(new PropertyRepairAdapter.ItemClickListener() {
            @Override
            public void onItemClick4(AdapterView<?> adapterView, View view, int position, int aimPosition, long id) {
                currentItem = items.get(aimPosition);
                //标题
                String title = null;
                ArrayList<DialogGridInfo> dialogInfos = new ArrayList<>();
                ArrayList<String> grids = currentItem.getGrids();
                //只有一项 + 最后一项是添加
                if(grids.size() == 1 || grids.size()-1 == position) {
                    title = "选择方式";
                    dialogInfos = RepairFormItems.getPhotoOptions();
                }else {
                    DialogGridInfo info = new DialogGridInfo();
                    info.setTitle("预览");
                    dialogInfos.add(info);

                    info = new DialogGridInfo();
                    info.setTitle("删除");
                    dialogInfos.add(info);
                }
                showGridDialog(dialogInfos,title,grids,position,aimPosition);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册
        if (requestCode == 110 && resultCode == RESULT_OK) {
            // 返回已选择照片地址
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            if (images.size() >= 1) {
                ArrayList<String> grids = currentItem.getGrids();
                for (int i = 0; i < images.size(); i++) {
                    String path = images.get(i);
                    // Each path goes in just before the placeholder, keeping pick order. Picking a
                    // and b from [add] gives [a, add] and then [a, b, add].
                    grids.add(grids.size() -1, path);
                }
                // The changed item is always written back as row 4, the photo row.
                adapter.setData(4, currentItem);
            }
            ///拍照
        }else if (requestCode == 1111 && resultCode == RESULT_OK) {
            ArrayList<String> grids = currentItem.getGrids();
            // A media scan is broadcast so the gallery sees the new picture, then the photo is
            // inserted before the placeholder like album picks.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoPath));
            sendBroadcast(intent);
            //添加到列表
            grids.add(grids.size() -1, photoPath);
            adapter.setData(4,currentItem);
        }else if (requestCode == 10){
            if (data != null){
                Serializable dataSer = data.getSerializableExtra("obj");
                if (dataSer != null){
                    executor = (ContactItem) dataSer;
                    int position = 0;
                    // Finds the first row of item type 7, clears its hint and shows the worker's
                    // name. Because position follows i, if no such row exists the last row is the
                    // one refreshed.
                    for (int i = 0; i< items.size(); i ++){
                        position = i;
                        if (items.get(i).getItemType() == 7){
                            items.get(i).setTvHint(false);
                            items.get(i).setTv(executor.getName());
                            items.get(i).setTv(true);
                            break;
                        }
                    }
                    adapter.notifyItemChanged(position);

                }
            }
        }
    }

    @Override
    public void onRepairTypesLoaded(Response<List<RepairTypeModel>> response) {
        if (response.getSuccess()) {
            List<RepairTypeModel> repairTypeList = response.getData();
            ArrayList<DialogGridInfo> infos = new ArrayList<DialogGridInfo>();
            // Builds one dialog entry per type name. A null or empty list gives a single "其他"
            // entry, so the dialog always has a choice.
            if (repairTypeList != null && repairTypeList.size() > 0) {
                for (int i = 0; i < repairTypeList.size(); i++) {
                    DialogGridInfo item = new DialogGridInfo();
                    item.setTitle(repairTypeList.get(i).getName());
                    infos.add(item);
                }
            } else {
                DialogGridInfo repair = new DialogGridInfo();
                repair.setTitle("其他");
                infos.add(repair);
            }
            DialogGridUtil.showListDialog(this, infos, "报修类型", "取消", new DialogGridUtil.DialogDismissListener() {
                @Override
                public void onDismiss(Dialog dialog) {
                    dialog.dismiss();
                }
            }, new DialogGridUtil.ListItemClickListener() {
                @Override
                public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                    // The chosen title and its index go into row 1, and the hint flag is cleared
                    // so the value shows. The outer adapter is named in full because the callback
                    // parameter named adapter hides the field.
                    items.get(1).setTv(infos.get(position).getTitle());
                    items.get(1).setPos(position);
                    items.get(1).setTvHint(false);
                    PropertyRepairActivity.this.adapter.notifyItemChanged(1);
                    dialog.dismiss();
                }
            });
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onAddressListLoaded(Response<List<SelectAddressItemModel>> response) {

    }

    /**
     * pos is the clicked grid cell and position is the form row to refresh.
     */
    private void showGridDialog(ArrayList<DialogGridInfo> dialogInfos, String title, final ArrayList<String> grids, final int pos, int position) {
        DialogGridUtil.showListDialog(this, dialogInfos, title, "取消", new DialogGridUtil.DialogDismissListener() {
            @Override
            public void onDismiss(Dialog dialog) {
                dialog.dismiss();
            }
        }, new DialogGridUtil.ListItemClickListener() {
            @Override
            public void onItemClick2(BaseQuickAdapter adapter, View view, int which, Dialog dialog) {
                // A null title means the preview/delete menu: which 0 previews, and any other
                // choice deletes.
                if (TextUtils.isEmpty(title)) {
                    if (which == 0) {
                        ArrayList<String> urls = new ArrayList<>();
                        // The preview leaves out the trailing placeholder. Cells [a, b, add] give
                        // urls [a, b], and pos still points at the clicked photo.
                        for (int a=0; a<grids.size()-1; a++) {
                            urls.add(grids.get(a));
                        }
                        Intent intent = new Intent(PropertyRepairActivity.this, PhotoViewActivity.class);
                        intent.putExtra("urls", urls);
                        intent.putExtra("currentPosition", pos);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                    } else {
                        // Removes the clicked photo from the row's own grid list and refreshes
                        // only that row.
                        grids.remove(pos);
                        PropertyRepairActivity.this.adapter.notifyItemChanged(position);
                    }
                } else {
                    // In the capture menu, camera permission is requested first. Then choice 0
                    // opens the image picker with a limit of 9, and any other choice takes a
                    // photo.
                    CommonUtils.requestPermissions(PropertyRepairActivity.this, new CommonUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (which == 0) {
                                ImagePickerHelper.openPicker(PropertyRepairActivity.this, 9, "附件", true, true, false);
                            } else {
                                takePhoto();
                            }
                        }
                    }, Manifest.permission.CAMERA);
                }
                // The dialog closes right away, while the permission callback may run later.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRepairDetailLoaded(Response<RepairDetailsModel> response) {
        // Success shows the submitted toast and closes the form. Otherwise the server message is
        // shown and the form stays open.
        if (response.getSuccess()) {
            ToastHelper.showMessage("报修已提交",this);
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Both presenters are handed to BaseActivity through this array.
        return new ActivityPresenter[]{repairPresenter,uploadPresenter};
    }

    @Override
    public void onStringList(Response<List<String>> response) {
        // The returned file ids go to submitRepair. A failed response or null data submits
        // nothing.
        if (response.getSuccess()) {
            if (response.getData() != null) {
                submitRepair(response.getData());
            }
        }
    }

    @Override
    public void onResult2(String message) {

    }


    @OnClick({R.id.toolbar_all_img, R.id.repair_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            // Checks run in order and stop at the first failure with a toast: room, repair type,
            // worker, then description.
            case R.id.repair_apply:
                // 1.检验报修位置
                if(TextUtils.isEmpty(items.get(0).getTv())) {
                    ToastHelper.showMessage("请选择报修房间", this);
                    return;
                }
                // 2.检验报修类型
                String repairType;
                repairType = items.get(1).getTv();
                // "请选择" is counted as no choice, the same as an empty value.
                if (TextUtils.isEmpty(repairType) || repairType.equals("请选择")){
                    ToastHelper.showMessage("请选择报修类型", this);
                    return;
                }
                //3.检查派工人员
                if (executor == null){
                    ToastHelper.showMessage("请选择派工人员",this);
                    return;
                }
                // 4.检验描述
                description = items.get(3).getItemContent();
                if (TextUtils.isEmpty(description)) {
                    ToastHelper.showMessage("请输入报修描述", this);
                    return;
                }
                //检测图片
                ArrayList<String> grids = items.get(4).getGrids();
                // Size 1 means only the placeholder is present, so the repair is sent without
                // fileIds.
                if(grids.size() == 1) {
                    // 没选择 直接选提交
                    submitRepair(null);
                } else {
                    //有选择图片
                    ArrayList<File> imageList = new ArrayList<>();
                    for(int i =0;i<grids.size() - 1;i++) {
                        File file;
                        String uriStr = grids.get(i);
                        // On Android 9 and later, content: URIs are copied to a file first, and
                        // any copy failure stops the whole submission. Other strings, and every
                        // string on older versions, are opened directly as file paths.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (uriStr.startsWith("content:")) {// 不是自己拍的
                                Uri imageUriNor = Uri.parse(uriStr);
                                file = null;
                                try {
                                    file = CommonUtils.copyPicture(this, imageUriNor);
                                } catch (Exception e) {
                                    ToastHelper.showMessage("图片读取失败", this);
                                    return;
                                }
                            } else {
                                file = new File(uriStr);
                            }
                        } else {// android <= 8.1  加载都用路径
                            file = new File(uriStr);
                        }
                        // Each file is compressed with a limit of 500 before it is added. The loop
                        // bound skips the trailing placeholder.
                        CommonUtils.compressImageFile(file, 500);
                        imageList.add(file);
                    }
                    List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(imageList);
                    // The upload result arrives in onStringList, which finishes the submission.
                    uploadPresenter.uploadImages(AppPrefs.getInstance(this).getToken(), parts);
                }

                break;
        }
    }


    /**
     * Builds the save request from the form rows, the user's stored prefs and the fields set
     * during the apply check, with type "repair" and status 2. It relies on onViewClicked having
     * set executor and description first.
     */
    public void submitRepair(List<String> strings) {
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            JSONObject params = new JSONObject();
            params.put("communityId", AppPrefs.getInstance(this).getCommunityItem().getId());
            params.put("houseInfo", items.get(0).getTv());
            params.put("userName", AppPrefs.getInstance(this).getName());
            params.put("repairType", items.get(1).getTv());
            params.put("description", description);
            params.put("type","repair");
            params.put("executorId",executor.getId());
            params.put("phone",AppPrefs.getInstance(this).getPhone());
            params.put("status",2);
            // File ids are joined with commas and no trailing comma, so [f1, f2, f3] gives
            // "f1,f2,f3". When strings is null the fileIds key is left out.
            if (strings != null) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i =0;i<strings.size();i++) {
                    String fileId = strings.get(i);
                    if(i == strings.size() - 1) {
                        stringBuffer.append(fileId);
                    } else {
                        stringBuffer.append(fileId + ",");
                    }
                }
                params.put("fileIds", stringBuffer.toString());
            }
            repairPresenter.savePropertyRepair(AppPrefs.getInstance(this).getToken(), params);
        } else {
            // Without a community nothing is sent, and an error toast is built from a stack frame.
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",
                    Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(),
                    "entitiesBean"),this);
        }
    }
}
