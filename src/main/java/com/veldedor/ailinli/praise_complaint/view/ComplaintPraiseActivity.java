/*
 * Runs the complaint and praise form: it loads the user's houses, fills a four-row form (house,
 * type, description, image grid) and lets the user pick a house, a type and attachments.
 * Submitting checks the rows and then either posts the record at once or first uploads the images;
 * the upload reply in onStringList posts the same record with the returned file ids. A successful
 * post reaches onRepairDetailLoaded, which closes the screen. selectAddressModels, repairModels
 * and selectedHouseIndex share one order, and selectedItem must be set by a grid tap before picker
 * or camera results return.
 */
package com.veldedor.ailinli.praise_complaint.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.veldedor.ailinli.propertyChecker.view.CheckerAuthenticationActivity;
import com.veldedor.ailinli.repair.adapter3.PropertyRepairAdapter;
import com.veldedor.ailinli.repair.presenter2.RepairPresenter;
import com.veldedor.ailinli.repair.view3.RepairDetailsView;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;
import com.veldedor.ailinli.repair.view.SelectAddressActivity;
import com.veldedor.ailinli.repair.viewModel.PropertyRepairActivityModel;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;

/**
 * 实现的主要功能：投诉，表扬
 */
public class ComplaintPraiseActivity extends BaseActivity implements RepairDetailsView, StringListView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.complaint_praise_recycler)
    RecyclerView mComplaintPraiseRecycler;
    @BindView(R.id.complaint_praise_smart)
    SmartRefreshLayout mComplaintPraiseSmart;
    @BindView(R.id.complaint_praise_ok)
    TextView mComplaintPraiseOk;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;

    /**
     * 处理逻辑
     */
    private RepairPresenter complaintPresenter;


    /**
     * Display rows built one per loaded house, in the same order as selectAddressModels; sent as
     * JSON to SelectAddressActivity and reused as row 0 of the form.
     */
    private ArrayList<PropertyRepairActivityModel> repairModels;//房产集合

    //图片上传
    private ImagePresenter uploadPresenter;

    /**
     * 集合
     */
    ArrayList<PropertyRepairActivityModel> itemModels;

    /**
     * 适配器
     */
    PropertyRepairAdapter adapter;

    /**
     * 选择的房产集合
     */
    private List<SelectAddressItemModel> selectAddressModels;


    /**
     * Holds the type dialog position as a string: "0" after 我要投诉, "1" after 我要表扬; while empty,
     * submit refuses to proceed.
     */
    String complaintType = "";//分类

    /**
     * Index into both selectAddressModels and repairModels; -1 means no house is chosen yet, and
     * submit stops in that state.
     */
    int selectedHouseIndex = -1;//选中的房产

    /**
     * Form row whose image grid was last tapped; onActivityResult adds picked or captured paths to
     * this row's grid.
     */
    PropertyRepairActivityModel selectedItem;//选中的item,用来获取里面表格图片的位置

    /**
     * 提交
     */
    private void submit() {
        // A null address list means onAddressListLoaded never stored data, so there is no house id
        // to send.
        if (selectAddressModels != null) {
            if (selectedHouseIndex == -1) {// 选择房产
                ToastHelper.showMessage("请先选择房产", this);
                return;
            }

            // Row 2 is the description field; an empty string stops submission.
            String describe = itemModels.get(2).getItemContent();
            if (describe.isEmpty()) {// 描述
                ToastHelper.showMessage("请填写内容后提交", this);
                return;
            }

            if (complaintType.isEmpty()) {// 分类
                ToastHelper.showMessage("请选择类型", this);
                return;
            }

            // The grid keeps a trailing entry that is not an image, so a size of 1 means no
            // attachments and the record is posted without any upload.
            ArrayList<String> grids = itemModels.get(3).getGrids();
            if (grids.size() == 1) {
                JSONObject object = new JSONObject();
                object.put("description", describe);
                object.put("houseId", selectAddressModels.get(selectedHouseIndex).getId());
                object.put("phone", AppPrefs.getInstance(this).getPhone());
                object.put("status", "1");
                object.put("type", complaintType);
                // With no images the create reply goes straight to onRepairDetailLoaded.
                complaintPresenter.createRepair(AppPrefs.getInstance(this).getToken(), object);
            } else {
                ArrayList<File> fileList = new ArrayList<>();
                // Stops before the trailing entry; for a grid of 3 entries, files come from
                // indexes 0 and 1.
                for (int i = 0; i < grids.size() - 1; i++) {
                    String filePath = grids.get(i);

                    /*对于Android 9及以上的content图片进行处理*/
                    File imgFile;
                    // From Android 9 on, picked images may be content URIs that cannot be opened
                    // as a file path, so they are copied to a real file first; a failed copy
                    // aborts the whole submit and nothing is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (filePath.startsWith("content:")) {
                            Uri uri = Uri.parse(filePath);//图片文件uri
                            imgFile = null;
                            try {
                                imgFile = CommonUtils.copyPicture(this, uri);
                            } catch (Exception e) {
                                ToastHelper.showMessage("图片读取失败", this);
                                return;
                            }
                        } else {
                            imgFile = new File(filePath);
                        }
                    } else {
                        imgFile = new File(filePath);
                    }

                    // Each file is passed to CommonUtils with the argument 500 before all files
                    // are packed into multipart parts.
                    CommonUtils.compressImageFile(imgFile, 500);
                    fileList.add(imgFile);
                }
                List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(fileList);
                // The upload reply goes to onStringList, which finishes the submit with the
                // returned file ids.
                uploadPresenter.uploadImages(AppPrefs.getInstance(this).getToken(), parts);
            }
        } else {
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "mSelectAddressModels"), this);
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        // The activity serves as both callback views; the address list requested here arrives in
        // onAddressListLoaded, and until it does, submit refuses to proceed.
        complaintPresenter = new RepairPresenter(this, this);
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            complaintPresenter.loadAddressList(AppPrefs.getInstance(this).getToken(), AppPrefs.getInstance(this).getCommunityItem().getId() + "");
        } else {
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), this);
        }

        uploadPresenter = new ImagePresenter(this, this);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("投诉表扬");
        mToolbarAllTv.setText("记录");
        mToolbarAllTv.setTextColor(Color.parseColor("#FF2294FF"));

        // Rows are used by position everywhere: 0 house, 1 type, 2 description, 3 image grid.
        itemModels = RepairFormItems.buildNewRepairItems();

        adapter = new PropertyRepairAdapter(itemModels, this);

        mComplaintPraiseRecycler.setAdapter(adapter);

        adapter.bindToRecyclerView(mComplaintPraiseRecycler);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        mComplaintPraiseRecycler.setLayoutManager(manager);

        // Puts a 10 dp gap between rows, drawn in a color whose alpha is 00, so the gap shows
        // nothing.
        mComplaintPraiseRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 10.0F), 1, "#00e5e5e5"));

        // Row taps: row 0 opens the house chooser and row 1 the type dialog; taps on other rows do
        // nothing here.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            if (position == 0) {//选择地址
                // The chooser opens only after houses have loaded; its chosen index comes back in
                // onActivityResult under request code 1211.
                if (repairModels != null && repairModels.size() != 0) {
                    intent.setClass(this, SelectAddressActivity.class);
                    intent.putExtra("data", JSONObject.toJSONString(repairModels));
                    startActivityForResult(intent, 1211);
                }
            } else if (position == 1) {//选择投诉、表扬
                ArrayList<DialogGridInfo> dialogGridInfos = new ArrayList<>();

                //类型
                DialogGridInfo typeAnnotationComplaint = new DialogGridInfo();
                typeAnnotationComplaint.setTitle("我要投诉");
                dialogGridInfos.add(typeAnnotationComplaint);

                //类型
                DialogGridInfo typeAnnotationApplaud = new DialogGridInfo();
                typeAnnotationApplaud.setTitle("我要表扬");
                dialogGridInfos.add(typeAnnotationApplaud);

                DialogGridUtil.showListDialog(this, dialogGridInfos, "类型", "取消", new DialogGridUtil.DialogDismissListener() {
                    @Override
                    public void onDismiss(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new DialogGridUtil.ListItemClickListener() {
                    @Override
                    public void onItemClick2(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                        dialog.dismiss();

                        //设置item中布局的控件的效果
                        itemModels.get(1).setTv(dialogGridInfos.get(position).getTitle());
                        itemModels.get(1).setTvHint(false);

                        //更新item
                        ComplaintPraiseActivity.this.adapter.setData(1, itemModels.get(1));

                        //记录分类
                        complaintType = position + "";
                    }
                });
            }
        });

        // Grid cell taps: position is the cell within the grid, index is the form row that holds
        // the grid.
        adapter.setItemClickListener(new PropertyRepairAdapter.ItemClickListener() {
            @Override
            public void onItemClick4(AdapterView<?> parent, View view, int position, int index, long id) {
                selectedItem = itemModels.get(index);//选中的item
                ArrayList<DialogGridInfo> dialogGridInfos = new ArrayList<>();
                ArrayList<String> grids = selectedItem.getGrids();
                String title = null;

                // Tapping the trailing entry, or the only cell of an empty grid, offers capture
                // options; any other cell offers preview and delete, and title stays null, which
                // is how showGridDialog tells the two menus apart.
                if (grids.size() == 1 || grids.size() - 1 == position) {
                    title = "选择方式";
                    dialogGridInfos = RepairFormItems.getPhotoOptions();
                } else {
                    //预览
                    DialogGridInfo typeAnnotationPreview = new DialogGridInfo();
                    typeAnnotationPreview.setTitle("预览");
                    dialogGridInfos.add(typeAnnotationPreview);

                    //删除
                    DialogGridInfo typeAnnotationDelete = new DialogGridInfo();
                    typeAnnotationDelete.setTitle("删除");
                    dialogGridInfos.add(typeAnnotationDelete);
                }

                showGridDialog(dialogGridInfos, title, grids, position, index);
            }
        });
    }

    /**
     * 区域编辑弹出框信息
     */
    private void showGridDialog(ArrayList<DialogGridInfo> dialogGridInfos, String title, ArrayList<String> grids, int index, int itemIndex) {
        //弹框显示
        DialogGridUtil.showListDialog(this, dialogGridInfos, title, "取消", new DialogGridUtil.DialogDismissListener() {
            @Override
            public void onDismiss(Dialog dialog) {
                dialog.dismiss();
            }
        }, new DialogGridUtil.ListItemClickListener() {
            @Override
            public void onItemClick2(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                // An empty title marks the preview/delete menu: position 0 previews, any other
                // position deletes.
                if (TextUtils.isEmpty(title)) {
                    if (position == 0) {
                        ArrayList<String> strings = new ArrayList<>();
                        // The preview gets every image except the trailing entry and opens at the
                        // tapped cell.
                        for (int i = 0; i < grids.size() - 1; i++) {
                            strings.add(grids.get(i));
                        }
                        Intent intent = new Intent(ComplaintPraiseActivity.this, PhotoViewActivity.class);
                        intent.putExtra("urls", strings);
                        intent.putExtra("currentPosition", index);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                    } else {
                        // Removing shifts later images down by one, and the trailing entry stays
                        // last.
                        grids.remove(index);
                        ComplaintPraiseActivity.this.adapter.notifyItemChanged(itemIndex);
                    }
                } else {
                    //设置权限
                    CommonUtils.requestPermissions(ComplaintPraiseActivity.this, new CommonUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Runs after the camera permission is granted: position 0 of the
                            // capture menu opens the multi-image picker, any other position starts
                            // the camera, and both report back through onActivityResult.
                            if (position == 0) {
                                ImagePickerHelper.openPicker(ComplaintPraiseActivity.this, 9, "附件", true, true, false);
                            } else {
                                takePhoto();
                            }
                        }
                    }, Manifest.permission.CAMERA);
                }

                // Dismisses the dialog after whichever branch ran.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResult2(String message) {

    }

    @Override
    public void onRepairDetailLoaded(Response response) {
        // Receives the final create reply from either submit path; on success the screen closes,
        // and on failure this method does nothing.
        if (response.getSuccess()) {
            ToastHelper.showMessage("提交成功", this);
            finish();
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Both presenters are created in initView, so they are null if this is called before
        // onCreate has finished.
        return new ActivityPresenter[]{complaintPresenter, uploadPresenter};
    }

    @Override
    public void onStringList(Response<List<String>> response) {
        // Receives the ids of the uploaded images and completes the submit started in submit.
        if (response.getSuccess() && response.getData() != null) {
            if (selectAddressModels != null) {

                // Builds the same record as the no-image path in submit, reading the form again at
                // reply time.
                String describe = itemModels.get(2).getItemContent();
                List<String> imageId = response.getData();

                JSONObject object = new JSONObject();
                object.put("description", describe);
                object.put("houseId", selectAddressModels.get(selectedHouseIndex).getId());
                object.put("phone", AppPrefs.getInstance(this).getPhone());
                object.put("status", "1");
                object.put("type", complaintType);

                StringBuffer buffer = new StringBuffer();
                // Joins the ids with commas and no trailing comma: [a, b, c] gives "a,b,c", a
                // single id is sent as is, and an empty list gives an empty string.
                for (int i = 0; i < imageId.size(); i++) {
                    String s = imageId.get(i);
                    if (i == imageId.size() - 1) {
                        buffer.append(s);
                    } else {
                        buffer.append(s + ",");
                    }

                }

                object.put("fileIds", buffer.toString());

                complaintPresenter.createRepair(AppPrefs.getInstance(this).getToken(), object);
            }
        } else {
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "mSelectAddressModels"), this);
        }
    }

    @Override
    public void onAddressListLoaded(Response<List<SelectAddressItemModel>> response) {

        // A failed response leaves selectAddressModels null, so submit will refuse; a successful
        // but empty list asks the user to bind a house instead.
        if (response.getSuccess()) {
            if (response.getData() != null && response.getData().size() != 0) {
                selectAddressModels = response.getData();

                repairModels = new ArrayList<>();

                boolean isAutoMatc = false;//不是自动匹配的
                // Builds one display row per house, in server order, so indexes line up with
                // selectAddressModels.
                for (SelectAddressItemModel selectAddressModel : selectAddressModels) {
                    PropertyRepairActivityModel model = new PropertyRepairActivityModel();
                    model.setItemType(PropertyRepairActivityModel.LIN_NO_CONTEXT);// ->title
                    model.setTitleImg(true);
                    model.setResTitleImg(R.mipmap.wuyebaoxiu_fangzhu);
                    model.setGoImg(false);
                    // The title is the detail name, a newline, then the user name and phone joined
                    // by " , "; its whitespace-stripped form is the key stored as the fixed house.
                    model.setTitle(selectAddressModel.getDetailName() + "\n" + selectAddressModel.getUserName() + " , " + selectAddressModel.getPhone());
                    model.setTitleColor("#FF6D7278");
                    repairModels.add(model);
                    // Compares against the house saved in preferences; if several rows match, the
                    // last one wins because the index and row 0 are overwritten on each match.
                    if (ComplaintPraiseActivity.removeWhitespace(model.getTitle()).equals(AppPrefs.getInstance(this).getFixHouse())) {//自动匹配的
                        isAutoMatc = true;
                        model.setGoImg(true);
                        model.setResGoImg(R.mipmap.go);
                        itemModels.set(0, model);
                        selectedHouseIndex = repairModels.size() - 1;
                    }
                }

                // With no match the first house is selected and saved, so the next visit matches
                // it automatically.
                if (!isAutoMatc) {//手动选择第一个
                    if (repairModels.size() > 0) {
                        repairModels.get(0).setGoImg(true);
                        repairModels.get(0).setResGoImg(R.mipmap.go);
                        itemModels.set(0, repairModels.get(0));
                        selectedHouseIndex = 0;
                        AppPrefs.getInstance(this).setFixHouse(ComplaintPraiseActivity.removeWhitespace(repairModels.get(0).getTitle()));
                    }
                }
                // Redraws row 0 with whichever house was chosen.
                adapter.setData(0, itemModels.get(0));
            } else {
                // Both buttons close this screen; the bind button first opens MyHouseActivity.
                DialogUtil.showDialog(this, "温馨提示", "当前暂未绑定房产，请先绑定房产，以使用所有功能", "暂不", "绑定房产", "#484848", "#5485F2", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ComplaintPraiseActivity.this, MyHouseActivity.class));
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * 去掉字符串中的空白字符
     *
     * @param data 需要处理的字符串
     * @return 处理后的字符串，data为null时返回空字符串
     */
    public static String removeWhitespace(String data) {
        // The \s* alternative already covers tab, CR and newline, and its empty matches are
        // replaced with nothing, so all whitespace is removed: "Room 3\nLi , 123" becomes
        // "Room3Li,123".
        if (data != null) {
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(data);
            data = matcher.replaceAll("");
        } else {
            data = "";
        }
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results come as a "selectItems" list; each path is inserted just before the
        // trailing entry, keeping the picked order, and row 3 is then redrawn from selectedItem.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            ArrayList<String> selectList = data.getStringArrayListExtra("selectItems");

            if (selectList.size() >= 1) {

                ArrayList<String> grids = selectedItem.getGrids();
                for (int i = 0; i < selectList.size(); i++) {
                    grids.add(grids.size() - 1, selectList.get(i));
                }

                adapter.setData(3, selectedItem);
            }

        } else if (requestCode == 1111 && resultCode == RESULT_OK) {//通过拍照获得文件路径
            // Camera result: the path in photoPath is announced to the media scanner so galleries
            // list the new photo, then it is inserted before the trailing entry.
            ArrayList<String> grids = selectedItem.getGrids();

            //必须发送通知，要不在相册中不能显示新建的图片
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + photoPath)));

            //添加缩略图至列表
            grids.add(grids.size() - 1, photoPath);

            adapter.setData(3, selectedItem);
        } else if (requestCode == 1211 && resultCode == RESULT_OK) {
            // SelectAddressActivity returns the chosen index in "data"; only that row gets the
            // arrow icon and is saved as the fixed house, and every other row loses its arrow.
            selectedHouseIndex = data.getIntExtra("data", -1);
            for (int i = 0; i < repairModels.size(); i++) {
                if (selectedHouseIndex == i) {
                    repairModels.get(i).setGoImg(true);
                    repairModels.get(i).setResGoImg(R.mipmap.go);
                    AppPrefs.getInstance(this).setFixHouse(ComplaintPraiseActivity.removeWhitespace(repairModels.get(i).getTitle()));
                } else {
                    repairModels.get(i).setGoImg(false);
                }
            }
            // Row 0 is replaced by the shared row object and only that row is redrawn.
            itemModels.set(0, repairModels.get(selectedHouseIndex));
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complaint_praise);

        ButterKnife.bind(this);

        initView();

        // throttleFirst passes the first tap and drops further taps for two seconds, so a double
        // tap does not send two submissions.
        RxView.clicks(mComplaintPraiseOk)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submit();
                    }
                });


    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        // The back icon closes the screen; the 记录 text opens CheckerAuthenticationActivity with
        // type 3.
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_tv:
                Intent intent = new Intent(this, CheckerAuthenticationActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }
}
