/*
 * Owner registration screen that collects name, phone, gender, house and purpose, then builds an
 * OwnerInfoModel holding one OwnerInfoBatchModel and sends it with the session token through
 * OwnerInfoPresenter, whose reply arrives in showExamineResult. onCreate inflates the layout,
 * binds views, reads the current community from AppPrefs, registers with EventBus and throttles
 * the submit view; the chosen house then arrives as an AddAddressModel event. A photo grid keeps a
 * trailing add-photo placeholder, and onActivityResult inserts picked paths and camera shots just
 * before it. onResume reads static flags on CertificationCompActivity to either reset the form or
 * finish.
 */
package com.veldedor.ailinli.registration.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyGridView;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.myHouse.model.AddAddressModel;
import com.veldedor.ailinli.myHouse.view.AddAddressActivity;
import com.veldedor.ailinli.presenter.owner.OwnerInfoPresenter;
import com.veldedor.ailinli.registration.model.OwnerInfoBatchModel;
import com.veldedor.ailinli.registration.model.OwnerInfoModel;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;
import com.veldedor.ailinli.view.owner.ExamineResultView;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.CommonUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ExamineResultView so the presenter can hand the submission response to
 * showExamineResult; getReleasables gives BaseActivity the same presenter.
 */
public class RegistrationActivity extends BaseActivity implements ExamineResultView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.repair_item_title_grid)
    MyGridView myGridView;
    /**
     * Wraps the same list object as imageList, so the grid changes by editing imageList and then
     * calling notifyDataSetChanged.
     */
    ImageGridAdapter gridAdapter;
    @BindView(R.id.comy)
    EditText comy;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.sex)
    TextView sexText;
    //业主选择性别
    ArrayList<DialogGridInfo> sexOptions = RepairFormItems.getGenderOptions();
    //业主选择性别，值为选中位置+1
    private int sexCode = -1;


    @BindView(R.id.zhuhu)
    TextView zhuhu;


    @BindView(R.id.yongtu)
    TextView yongtu;

    /**
     * Titles for the purpose dialog; index i here pairs with purposeValues.get(i), so both lists
     * must keep the same length and order.
     */
    ArrayList<DialogGridInfo> purposeOptions;
    //业主住宅用途-自住字符串;租赁字符串
    ArrayList<String> purposeValues;
    //选中索引,不能超过size
    private int purposeIndex = -1;

    //用图集合
    public class ImgViewModel implements Serializable {
        /**
         * Drawable id, used only by the placeholder entry; picked and captured images leave it at
         * 0 and are drawn from path.
         */
        public int res;
        public String path;
    }

    /**
     * The last element is the add-photo placeholder and real images occupy indices 0 to size-2,
     * which is why every insertion uses index size()-1.
     */
    ArrayList<ImgViewModel> imageList = new ArrayList<>();

    /**
     * Read from AppPrefs in onCreate; when null, submitRegistration skips all validation and shows
     * an error toast instead.
     */
    private CommunityItem community;

    @BindView(R.id.up)
    TextView up;


    private OwnerInfoPresenter presenter;

    /**
     * 提交业主认证审核
     */
    private void submitRegistration() {
        // Checks run in this order and stop at the first failure with a toast: name, phone
        // present, phone 11 digits, phone prefix, house, gender, purpose.
        if (community != null) {
            userName = comy.getText().toString().trim();
            phoneNumber = phone.getText().toString().trim();
            if (TextUtils.isEmpty(userName)) {
                ToastHelper.showMessage("请输入姓名", this);
                return;
            }
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastHelper.showMessage("请输入手机号", this);
                return;
            }
            // Requires exactly 11 characters, all ASCII digits; for example a 10-digit 1381234567
            // stops here before the prefix check.
            if (phoneNumber.length() != 11 || !phoneNumber.matches("^[0-9]+$")) {
                ToastHelper.showMessage("请填写正确的手机号", this);
                return;
            }
            //检测手机号是否正确
            if (!phoneNumber.matches("^(13[0-9]|14[0-9]|15[0|1|2|3|5|6|7|8|9]|16[6]|19[9]|17[0-9]|18[0|1|2|3|4|5|6|7|8|9]|19[8])\\d{8}$")) {
                // Reached when the number is 11 digits but its leading digits fail the prefix
                // pattern, for example 12012345678.
                ToastHelper.showMessage("您输入的手机号不存在请重新输入", this);
                return;
            }
            if (houseAddress == null) {
                ToastHelper.showMessage("请选择住户", this);
                return;
            }
            if (sexCode == -1) {
                ToastHelper.showMessage("请选择性别", this);
                return;
            }
            if (purposeIndex == -1) {
                ToastHelper.showMessage("请选择用途", this);
                return;
            }
            // One person entry: the identity card is sent as an empty string and sex as the
            // 1-based sexCode.
            OwnerInfoBatchModel ownerInfoBatchModel = new OwnerInfoBatchModel();
            ownerInfoBatchModel.setName(userName);
            ownerInfoBatchModel.setIdentityCard("");
            ownerInfoBatchModel.setPhone(phoneNumber);
            ownerInfoBatchModel.setSex(sexCode);
            OwnerInfoModel ownerInfoModel = new OwnerInfoModel();
            // The community id becomes a string by concatenation; the house id comes from the
            // address delivered to onMessageEvent.
            ownerInfoModel.setCommunityId(community.getId() + "");
            ownerInfoModel.setHouseId(houseAddress.getId());
            // purposeIndex is 0 or 1 by now, so this sends selfOccupied or lease.
            ownerInfoModel.setPurpose(purposeValues.get(purposeIndex));
            ownerInfoModel.setStatus(1);
            // The batch list always carries exactly this one entry.
            ArrayList<OwnerInfoBatchModel> list = new ArrayList<>();
            list.add(ownerInfoBatchModel);
            ownerInfoModel.setBatchAddDTO(list);
            ownerInfoModel.setUserId(AppPrefs.getInstance(this).getId());
            // Nothing is shown here; success or failure is reported later through
            // showExamineResult.
            presenter.submitOwnerInfo(AppPrefs.getInstance(this).getToken(), ownerInfoModel);

        } else {
            // Builds a diagnostic toast from the class and method name at stack frame index 2 plus
            // the literal entitiesBean.
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), this);
        }
    }

    private String userName;
    private String phoneNumber;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onResult2(String result) {

    }

    @Override
    public void showExamineResult(Response response) {
        // On success opens RegistrationListActivity and finishes, so Back does not return to the
        // filled form; on failure the server message is shown and the form stays as it is.
        if (response.getSuccess()) {
            startActivity(new Intent(this, RegistrationListActivity.class));
            ToastHelper.showMessage("登记成功", this);
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound toolbar and grid views.
     */
    public void initViews() {

        // Titles and codes are added in matching order: index 0 is self-use, index 1 is lease.
        purposeOptions = new ArrayList<DialogGridInfo>();
        //1,自住
        DialogGridInfo info1 = new DialogGridInfo();
        info1.setTitle("自住");
        purposeOptions.add(info1);
        //2,租赁
        DialogGridInfo info2 = new DialogGridInfo();
        info2.setTitle("租赁");
        purposeOptions.add(info2);

        purposeValues = new ArrayList<>();
        purposeValues.add("selfOccupied");
        purposeValues.add("lease");

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("业主登记");
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);

        // Seeds the grid with only the placeholder, so a list size of 1 means no photos yet.
        ImgViewModel imgViewModel = new ImgViewModel();
        //点击添加图片
        imgViewModel.path = "";
        imgViewModel.res = R.mipmap.tianjiazhaopian;
        imageList.add(imgViewModel);
        gridAdapter = new ImageGridAdapter(imageList);
        myGridView.setAdapter(gridAdapter);

        //图集
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ArrayList<DialogGridInfo> options;
                String menuTitle = null;
                // The placeholder is always the last item, so tapping it opens the add menu and
                // any other position opens preview and delete; for example with two photos (size
                // 3), position 2 adds and position 1 previews or deletes.
                if (imageList.size() == 1 || imageList.size() - 1 == position) {
                    options = RepairFormItems.getPhotoOptions();
                    menuTitle = "选择方式";
                } else {
                    options = new ArrayList<>();
                    //预览
                    DialogGridInfo info = new DialogGridInfo();
                    info.setTitle("预览");
                    options.add(info);
                    //删除
                    DialogGridInfo info1 = new DialogGridInfo();
                    info1.setTitle("删除");
                    options.add(info1);
                }
                // A null menuTitle tells showPhotoOptions to treat the choice as preview or
                // delete; the position is passed twice and only the first copy is read there.
                showPhotoOptions(options, menuTitle, imageList, position, position);
            }
        });
    }

    //==================================获取相机图片开始===================================================

    /**
     * @param requestCode 启动 Activity 的时候传进去的请求码
     * @param resultCode  处理完后的返回码
     * @param data        查询的结果集合
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 carries paths under selectItems; each is inserted at size()-1, which
        // keeps their order, for example [A, ph] plus [B, C] becomes [A, B, ph] and then [A, B, C,
        // ph].
        if (requestCode == 110 && resultCode == RESULT_OK) {
            ArrayList<String> arr = data.getStringArrayListExtra("selectItems");
            if (arr.size() >= 1) {
                for (int i = 0; i < arr.size(); i++) {
                    ImgViewModel imgViewModel = new ImgViewModel();
                    imgViewModel.path = arr.get(i);
                    imageList.add(imageList.size() - 1, imgViewModel);
                }
                gridAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            //在相册里面增加我们拍的图片
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // Sends a media-scanner broadcast for the new file so it appears in the gallery, then
            // inserts it before the placeholder like a picked image.
            intent.setData(Uri.parse("file://" + photoPath));
            sendBroadcast(intent);
            ImgViewModel imgViewModel = new ImgViewModel();
            imgViewModel.path = photoPath;
            imageList.add(imageList.size() - 1, imgViewModel);
            gridAdapter.notifyDataSetChanged();
        }

    }

    //==================================获取相机图片结束===================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up from the
        // window.
        setContentView(R.layout.activity_registration);
        presenter = new OwnerInfoPresenter(this, this);
        ButterKnife.bind(this);
        // Read once here; submitRegistration relies on it and handles null.
        community = AppPrefs.getInstance(this).getCommunityItem();
        // Paired with unregister in onDestroy; without registration onMessageEvent would never
        // receive the chosen house.
        EventBus.getDefault().register(this);
        initViews();
        //防暴击操作
        RxView.clicks(up)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // throttleFirst lets the first click through and drops further clicks for two
                    // seconds, so a double tap submits only once.
                    @Override
                    public void accept(Object object) throws Exception {
                        submitRegistration();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //住楼
    private AddAddressModel houseAddress;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddAddressModel event) {
        // Runs on the main thread, so the label can be set directly; it is the address followed by
        // the name with no separator.
        this.houseAddress = event;
        zhuhu.setText(houseAddress.getAddress() + houseAddress.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These static flags are cleared before acting on them, so each request is handled only
        // once. isNextClicked clears the form for another entry; otherwise the form closes.
        if (CertificationCompActivity.isSubmitted) {
            CertificationCompActivity.isSubmitted = false;
            if (CertificationCompActivity.isNextClicked) {
                CertificationCompActivity.isNextClicked = false;
                comy.setText("");
                phone.setText("");
                sexText.setText("");
                zhuhu.setText("");
                houseAddress = null;
                sexCode = -1;
                // Rebuilds the photo list as only the placeholder, so the size-1 cases in the grid
                // click handler and adapter apply again.
                imageList.clear();
                ImgViewModel imgViewModel = new ImgViewModel();
                //点击添加图片
                imgViewModel.path = "";
                imgViewModel.res = R.mipmap.tianjiazhaopian;
                imageList.add(imgViewModel);
                gridAdapter.notifyDataSetChanged();

            } else {
                finish();
            }

        }


    }

    @OnClick({R.id.toolbar_all_img, R.id.sex, R.id.zhuhu, R.id.yongtu, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        // Created up front but only the zhuhu case uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.sex:
                DialogGridUtil.showListDialog(RegistrationActivity.this, this.sexOptions, "选择性别", "取消", new DialogGridUtil.DialogDismissListener() {
                    @Override
                    public void onDismiss(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new DialogGridUtil.ListItemClickListener() {
                    @Override
                    public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                        // Stores the 1-based code, for example the first option gives 1.
                        sexCode = position + 1;
                        String title = sexOptions.get(position).getTitle();
                        sexText.setText(title);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.zhuhu:
                intent.setClass(RegistrationActivity.this, AddAddressActivity.class);
                // Opens the address screen with request code 1212; onActivityResult has no branch
                // for it, and houseAddress is set only by onMessageEvent.
                intent.putExtra("parentId", "0");
                startActivityForResult(intent, 1212);
                break;
            case R.id.yongtu:
                DialogGridUtil.showListDialog(RegistrationActivity.this, this.purposeOptions, "房屋用途", "取消", new DialogGridUtil.DialogDismissListener() {
                    @Override
                    public void onDismiss(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new DialogGridUtil.ListItemClickListener() {
                    @Override
                    public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                        // Stores the 0-based index, which submitRegistration maps through
                        // purposeValues.
                        purposeIndex = position;
                        String title = purposeOptions.get(position).getTitle();
                        yongtu.setText(title);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.toolbar_all_tv:
                break;
        }
    }

    /**
     * Serves both menus: an empty menuTitle means preview or delete for the photo at position;
     * otherwise option 0 opens the image picker and any other option takes a photo. The dialog is
     * dismissed after every choice.
     */
    private void showPhotoOptions(ArrayList<DialogGridInfo> options, String menuTitle, ArrayList<ImgViewModel> imgViewModels, int position, int pos) {
        DialogGridUtil.showListDialog(RegistrationActivity.this, options, menuTitle, "取消", new DialogGridUtil.DialogDismissListener() {
            @Override
            public void onDismiss(Dialog dialog) {
                dialog.dismiss();
            }
        }, new DialogGridUtil.ListItemClickListener() {
            @Override
            public void onItemClick2(BaseQuickAdapter adapter, View view, int optionIndex, Dialog dialog) {
                if (TextUtils.isEmpty(menuTitle)) {
                    if (optionIndex == 0) {
                        ArrayList<String> ss = new ArrayList<>();
                        // Collects every path except the trailing placeholder, so a photo's grid
                        // index matches its viewer index; for example [A, B, ph] with position 1
                        // opens B.
                        for (int i = 0; i < imgViewModels.size() - 1; i++) {
                            ss.add(imgViewModels.get(i).path);
                        }
                        Intent intent = new Intent(RegistrationActivity.this, PhotoViewActivity.class);
                        intent.putExtra("urls", ss);
                        intent.putExtra("currentPosition", position);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                    } else {
                        // position never points at the placeholder here, because tapping that item
                        // always opens the add menu instead.
                        imgViewModels.remove(position);
                        gridAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The camera permission is requested for both the picker and the camera
                    // option, and the chosen action runs only inside onGranted.
                    CommonUtils.requestPermissions(RegistrationActivity.this, new CommonUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (optionIndex == 0) {
                                ImagePickerHelper.openPicker(RegistrationActivity.this, 9, "附件", true, true, false);
                            } else {
                                takePhoto();
                            }
                        }
                    }, Manifest.permission.CAMERA);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 图集Adapter
     */
    public class ImageGridAdapter extends BaseAdapter {
        /**
         * Holds the activity's imageList reference itself, so changes to that list appear after
         * notifyDataSetChanged.
         */
        private List<ImgViewModel> items;

        public ImageGridAdapter(List<ImgViewModel> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call and does not reuse the recycled view passed in.
            View view1 = LayoutInflater.from(RegistrationActivity.this).inflate(R.layout.img_item, viewGroup, false);
            //只有一个图标的时候
            if (items.size() == 1) {
                // A single item can only be the placeholder, so it is drawn from its res drawable.
                view1.findViewById(R.id.item_img_head).setBackgroundResource(items.get(i).res);
            } else {
                // The last position is the placeholder; every other position loads its file path
                // with Glide.
                if (items.size() - 1 == i) {
                    view1.findViewById(R.id.item_img_head).setBackgroundResource(items.get(i).res);
                } else {
                    Glide.with(RegistrationActivity.this).load(items.get(i).path).into((ImageView) view1.findViewById(R.id.item_img_head));
                }
            }
            return view1;
        }
    }
}
