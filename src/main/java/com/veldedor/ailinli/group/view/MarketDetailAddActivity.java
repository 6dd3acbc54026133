/*
 * Lets the user create a new event or edit an existing one: it collects the event fields, an
 * activity image and a separately edited detail object, then submits them through
 * EventBazaarPresenter. Submitting runs a two-step chain driven by uploadStep. First the detail
 * images listed in the detail object's comma-separated imgUrl are uploaded, then the activity
 * images in imagePaths, and only after both does addEventBazaar run. ImagePresenter reports each
 * upload to onStringList, which moves the chain forward, and EventBazaarPresenter reports the
 * final submit to onResult. While the chain runs the ok button stays disabled, and the detail
 * imgUrl may hold server URLs, which resetSubmit and onResult put back on failure.
 */
package com.veldedor.ailinli.group.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.bean.DateType;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.presenter.EventBazaarPresenter;
import com.veldedor.ailinli.fans.view.ResponseView;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.ActivityBean;
import com.veldedor.ailinli.group.model.MoodBeanOv;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class MarketDetailAddActivity extends BaseActivity implements ResponseView, StringListView {
    @BindView(R.id.header) RoundImageView img;
    /**
     * Images are always loaded fresh rather than from Glide's disk or memory cache, and a failed
     * load falls back to the head_sculpture mipmap.
     */
    RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.mipmap.head_sculpture);

    @BindView(R.id.time_s) TextView time_s;
    @BindView(R.id.time_e) TextView time_e;
    @BindView(R.id.jiezhi_time) TextView jiezhi_time;

    /**
     * fee and the other String fields below are copied from their views only while ok validates,
     * so they hold the values of the last submit attempt, not live input.
     */
    String fee = "";
    @BindView(R.id.feiyong)
    TextView feiyong;
    String contactName = "";
    @BindView(R.id.lianxiren)
    TextView lianxiren;
    String contactPhone = "";
    @BindView(R.id.dianhua)
    TextView dianhua;
    String endTime = "";
    @BindView(R.id.address)
    EditText address;
    String eventLocation = "";
    String activityName = "";
    @BindView(R.id.name)
    TextView namea;
    int peopleNumber = 0;
    @BindView(R.id.renshu)
    TextView renshu;
    String signUpTime = "";
    String startTime = "";
    @BindView(R.id.xiangqing)
    TextView xiangqing;
    // 0: the detail images are uploaded next, 1: the activity images are uploaded next
    int uploadStep = 0;
    // The detail image value as it was when the current submit started
    String detailImgPaths;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.dele)
    LinearLayout dele;
    @BindView(R.id.pub)
    LinearLayout pub;
    @BindView(R.id.zhedang)
    FrameLayout zhedang;
    /**
     * Uploads image files and answers through onStringList.
     */
    ImagePresenter uploadPresenter;
    /**
     * Sends the final event and answers through onResult.
     */
    EventBazaarPresenter addPresenter;
    /**
     * Local paths or content URIs of the activity image. A gallery pick replaces the list, a taken
     * photo is appended to it, and it must be non-empty before submit.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Never null after onCreate. In add mode it is created with an empty MoodBeanOv, so the detail
     * object can be read and replaced without null checks.
     */
    ActivityBean activityBean;

    /**
     * One click handler for all the listed views; each case branches on the view id.
     */
    @OnClick({R.id.toolbar_all_img, R.id.addimg, R.id.cancel, R.id.dele, R.id.ok, R.id.time_s, R.id.time_e, R.id.jiezhi_time,
            R.id.xiangqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addimg:
                // The image chooser appears only after CAMERA permission is granted, even when the
                // user then picks from the gallery.
                CommonUtils.requestPermissions(this, new CommonUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {

                        ArrayList<DialogGridInfo> grids = new ArrayList<>();
                        DialogGridInfo gridInfo1 = new DialogGridInfo();
                        gridInfo1.setTitle("相册选择");
                        grids.add(gridInfo1);

                        DialogGridInfo gridInfo2 = new DialogGridInfo();
                        gridInfo2.setTitle("拍摄照片");
                        grids.add(gridInfo2);

                        DialogGridUtil.showGridDialog(MarketDetailAddActivity.this, grids, "活动图片", "取消", new DialogGridUtil.DialogDismissListener() {
                            @Override
                            public void onDismiss(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, new DialogGridUtil.ListItemClickListener() {
                            @Override
                            public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                                // Position 0 opens the picker limited to one image, and its result
                                // comes back in onActivityResult; position 1 starts a photo
                                // capture.
                                if (position == 0) {
                                    ImagePickerHelper.openPicker(MarketDetailAddActivity.this, 1, "选择活动图片", false, true, false);
                                } else if (position == 1) {
                                    takePhoto();
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.cancel:
                this.finish();
                break;
            case R.id.ok:
                // The fields are checked one by one in a fixed order. The first empty one shows
                // its own toast and returns, so the fields checked before it have already been
                // copied into the member strings.
                if (imagePaths.size() == 0) {
                    ToastHelper.showMessage("请添加活动图片", this);
                } else {
                    if (feiyong.getText().toString().length() != 0) {
                        fee = feiyong.getText().toString();
                    } else {
                        ToastHelper.showMessage("请输入费用", this);
                        return;
                    }
                    if (lianxiren.getText().toString().length() != 0) {
                        contactName = lianxiren.getText().toString();
                    } else {
                        ToastHelper.showMessage("请输入联系人", this);
                        return;
                    }
                    if (dianhua.getText().toString().length() != 0) {
                        contactPhone = dianhua.getText().toString();
                    } else {
                        ToastHelper.showMessage("请输入联系电话", this);
                        return;
                    }

                    if (xiangqing.getText().toString().isEmpty()){
                        ToastHelper.showMessage("请输入活动详情", this);
                        return;
                    }

                    if (time_e.getText().toString().length() != 0) {
                        endTime = time_e.getText().toString();
                    } else {
                        ToastHelper.showMessage("请输入结束时间", this);
                        return;
                    }
                    if (address.getText().toString().length() != 0) {
                        eventLocation = address.getText().toString();
                    } else {
                        ToastHelper.showMessage("请输入活动地点", this);
                        return;
                    }
                    if (namea.getText().toString().length() != 0) {
                        activityName = namea.getText().toString();
                    } else {
                        ToastHelper.showMessage("请输入活动名称", this);
                        return;
                    }
                    if (renshu.getText().toString().length() != 0) {
                        // The text is parsed as an int and zero is refused. For example, "0" stops
                        // here with a toast, while "12" sets peopleNumber to 12.
                        peopleNumber = Integer.parseInt(renshu.getText().toString());
                        if (peopleNumber == 0) {
                            ToastHelper.showMessage("参与人数不能是0", this);
                            return;
                        }
                    } else {
                        ToastHelper.showMessage("请输入参与人数", this);
                        return;
                    }
                    if (jiezhi_time.getText().toString().length() != 0) {
                        signUpTime = jiezhi_time.getText().toString();
                    } else {
                        ToastHelper.showMessage("请输入报名截止时间", this);
                        return;
                    }
                    if (time_s.getText().toString().length() != 0) {
                        startTime = time_s.getText().toString();
                    } else {
                        ToastHelper.showMessage("请输入活动开始时间", this);
                        return;
                    }
                    // Besides the xiangqing text, the detail object's own content must be
                    // non-empty; that content is filled when MarketDetailEditActivity returns.
                    if (activityBean.getEventBazaarDetailsAddDTO().getContent().isEmpty()){
                        ToastHelper.showMessage("请填写活动详情", this);
                        return;

                    }

                    // The button stays disabled while the uploads and the submit run. A failed
                    // upload or onResult re-enables it.
                    ok.setText("正在提交");
                    // Saved before any upload so a failure can restore the local detail paths,
                    // because the first upload step overwrites imgUrl with server URLs.
                    detailImgPaths = activityBean.getEventBazaarDetailsAddDTO().getImgUrl();
                    ok.setEnabled(false);
                    uploadStep = 0;
                    ArrayList<String> paths = new ArrayList<>();

                    // The detail imgUrl is split on commas into one path per image, so
                    // "a.jpg,b.jpg" gives two paths. A null or empty value gives none, and
                    // uploadImages then moves straight on to the activity images.
                    if(activityBean.getEventBazaarDetailsAddDTO().getImgUrl()!=null && !activityBean.getEventBazaarDetailsAddDTO().getImgUrl().isEmpty()){
                        String []arr=activityBean.getEventBazaarDetailsAddDTO().getImgUrl().split(",");
                        for(int q=0;q<arr.length;q++){
                            paths.add(arr[q]);
                        }
                    }

                    uploadImages(paths);
                }
                break;
            case R.id.time_s:
                // All three date fields use the same picker arguments and output format, and each
                // sets its text colour to #222222 once a date is chosen.
                CommonUtils.showDatePicker(0, 2, "yyyy-MM-dd HH:mm:ss", this, DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                    @Override
                    public void onSelected(final String content) {
                        time_s.setText(content);
                        time_s.setTextColor(Color.parseColor("#222222"));
                    }
                });
                break;
            case R.id.time_e:
                CommonUtils.showDatePicker(0, 2, "yyyy-MM-dd HH:mm:ss", this, DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                    @Override
                    public void onSelected(final String content) {
                        time_e.setText(content);
                        time_e.setTextColor(Color.parseColor("#222222"));
                    }
                });
                break;
            case R.id.jiezhi_time:
                CommonUtils.showDatePicker(0, 2, "yyyy-MM-dd HH:mm:ss", this, DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                    @Override
                    public void onSelected(final String content) {
                        jiezhi_time.setText(content);
                        jiezhi_time.setTextColor(Color.parseColor("#222222"));
                    }
                });
                break;

            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.xiangqing:
                // Passes the current detail object to the editor. Request code 25 is handled in
                // onActivityResult, which replaces the object with the edited one.
                Intent intent = new Intent(MarketDetailAddActivity.this, MarketDetailEditActivity.class);
                intent.putExtra("data",activityBean.getEventBazaarDetailsAddDTO());
                startActivityForResult(intent, 25);
                break;
        }
    }

    /**
     * Turns each path into a File, then either uploads them all in one request or, when there are
     * none, moves the chain on by itself. uploadStep decides what an empty list means: at step 0
     * the chain goes on to the activity images, and at step 1 it submits with an empty image
     * string.
     */
    public void uploadImages(ArrayList<String> paths) {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file;
            // From API level 28, content: URIs are copied to a file through
            // CommonUtils.copyPicture. Plain paths, and every path on older versions, are used as
            // files directly.
            if (Build.VERSION.SDK_INT >= 28) {
                if (paths.get(i).startsWith("content:")) {
                    Uri uri = Uri.parse(paths.get(i));
                    try {
                        file = CommonUtils.copyPicture(this, uri);
                    } catch (Exception e) {
                        // the upload stops and the button is re-enabled when copying fails
                        ToastHelper.showMessage("上传失败", this);
                        resetSubmit();
                        return;
                    }

                } else {
                    String path = paths.get(i);
                    file = new File(path);
                    Log.e("xxxx", "filePath=" + path);
                }
            } else {
                String path = paths.get(i);
                file = new File(path);
                Log.e("xxxx", "filePath=" + path);
            }
            files.add(file);
        }

        // A non-empty list finishes later in onStringList, which continues the chain from the
        // current uploadStep.
        if (files.size() != 0) {
            List<MultipartBody.Part> multipartBodies = CommonUtils.buildMultipartParts(files);
            uploadPresenter.uploadImages(AppPrefs.getInstance(this).getToken(), multipartBodies);
        } else {
            if (uploadStep == 0) {
                uploadStep = 1;
                // Calling itself with imagePaths at step 1 either uploads them or, if they are
                // empty, reaches the submit branch, so this recursion goes at most one level deep.
                uploadImages(imagePaths);
            } else if (uploadStep == 1) {
                addPresenter.addEventBazaar(AppPrefs.getInstance(this).getToken(), fee, AppPrefs.getInstance(this).getCommunityItem().getId(), contactName,
                        contactPhone, endTime, eventLocation, "", activityName, peopleNumber, signUpTime, startTime, activityBean.getEventBazaarDetailsAddDTO());

            }
        }
    }

    /**
     * Restores the detail imgUrl saved when ok was pressed and re-enables the button. A retry then
     * re-uploads the original detail images instead of treating server URLs as local paths.
     */
    private void resetSubmit() {
        activityBean.getEventBazaarDetailsAddDTO().setImgUrl(detailImgPaths);
        ok.setText("提交完成");
        ok.setEnabled(true);
    }

    /**
     * Returns the submit and upload presenters created in onCreate.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{addPresenter, uploadPresenter};
    }



    /**
     * Handles the result of each upload step. The returned URLs are joined with commas: [u1, u2]
     * becomes "u1,u2", and a single URL stays as it is.
     */
    @Override
    public void onStringList(Response<List<String>> response) {
        if (response.getSuccess()) {
            if (response.getData() != null) {
                // After this step the detail object's imgUrl holds server URLs, and the activity
                // images are uploaded next.
                if (uploadStep == 0) {
                    String newImgUrl="";
                    for (int i = 0; i < response.getData().size(); i++) {
                        if(i==response.getData().size() -1 ) {
                            newImgUrl+=response.getData().get(i);
                        }else{
                            newImgUrl+=response.getData().get(i)+",";
                        }
                    }
                    activityBean.getEventBazaarDetailsAddDTO().setImgUrl(newImgUrl);
                    uploadStep = 1;
                    uploadImages(imagePaths);

                }else if(uploadStep == 1){
                    // Reset so that the next submit starts again with the detail images.
                    uploadStep = 0;

                    String activityImgUrl="";

                    for (int i = 0; i < response.getData().size(); i++) {
                        if(i==response.getData().size() -1 ) {
                            activityImgUrl+=response.getData().get(i);
                        }else{
                            activityImgUrl+=response.getData().get(i)+",";
                        }
                    }

                    activityBean.setImgUrl(activityImgUrl);

                    // The first returned URL is sent as the event's image, while the full joined
                    // list is kept in activityBean's imgUrl.
                    addPresenter.addEventBazaar(AppPrefs.getInstance(this).getToken(), fee, AppPrefs.getInstance(this).getCommunityItem().getId(), contactName,
                            contactPhone, endTime, eventLocation, response.getData().get(0), activityName, peopleNumber, signUpTime, startTime, activityBean.getEventBazaarDetailsAddDTO() );
                }
            } else {
                // On either failure branch the button is re-enabled so the user can retry.
                ToastHelper.showMessage("上传失败", this);
                resetSubmit();
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
            resetSubmit();
        }
    }
    @Override
    public void onResult(Response response) {
        ok.setText("提交完成");
        ok.setEnabled(true);
        if (response.getSuccess()) {
            DialogUtil.showDialog(this, "活动已提交审核", "审核通过后将会自动发布", "取消", "确定", "#FF484848", "#FF0091FF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            activityBean.getEventBazaarDetailsAddDTO().setImgUrl(detailImgPaths);
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    /**
     * Bound like the fields above. It is the submit button and shows the submit state text.
     */
    @BindView(R.id.ok)
    TextView ok;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            imagePaths = data.getStringArrayListExtra("selectItems");
            zhedang.setVisibility(View.GONE);
            Glide.with(this).load(imagePaths.get(0)).apply(glideOptions).into(img);
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            imagePaths.add(photoPath);
            zhedang.setVisibility(View.GONE);
            Glide.with(this).load(photoPath).apply(glideOptions).into(img);
        }else if (requestCode == 25 && resultCode == Activity.RESULT_OK) {

            // The edited MoodBeanOv replaces the old one, and its content is shown in xiangqing.
            activityBean.setEventBazaarDetailsAddDTO((MoodBeanOv) data.getSerializableExtra("data"));
            xiangqing.setText(activityBean.getEventBazaarDetailsAddDTO().getContent());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail_add);
        ButterKnife.bind(this);

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        uploadPresenter = new ImagePresenter(this, this);

        addPresenter = new EventBazaarPresenter(this, this);
        // The "data" extra selects the mode. If it is absent, the screen is in add mode with an
        // empty bean and zhedang shown. If it is present, the screen is in edit mode with the
        // fields filled from the bean.
        activityBean = (ActivityBean) getIntent().getSerializableExtra("data");
        if (activityBean == null) {
            dele.setVisibility(View.GONE);
            pub.setVisibility(View.VISIBLE);
            zhedang.setVisibility(View.VISIBLE);
            activityBean = new ActivityBean();
            activityBean.setEventBazaarDetailsAddDTO(new MoodBeanOv());
            mToolbarAllTitle.setText("添加活动");
        } else {
            mToolbarAllTitle.setText("修改活动");
            dele.setVisibility(View.VISIBLE);
            pub.setVisibility(View.GONE);
            zhedang.setVisibility(View.GONE);
            // In edit mode imagePaths is not filled from the bean, so the stored image appears
            // only in the preview and submit still asks for a newly picked image.
            Glide.with(this).load(activityBean.getImgUrl()).apply(glideOptions).into(img);
            namea.setText(activityBean.getName() + "");
            time_s.setText(activityBean.getStartTime() + "");
            time_s.setTextColor(Color.parseColor("#222222"));
            time_e.setText(activityBean.getEndTime() + "");
            time_e.setTextColor(Color.parseColor("#222222"));
            jiezhi_time.setText(activityBean.getSignUpTime() + "");
            jiezhi_time.setTextColor(Color.parseColor("#222222"));
            address.setText(activityBean.getEventLocation() + "");
            feiyong.setText(activityBean.getActivityExpenditure() + "");
            renshu.setText(activityBean.getPeopleNumber() + "");
            xiangqing.setText(activityBean.getEventBazaarDetailsAddDTO().getContent() + "");
            lianxiren.setText(activityBean.getContactPerson() + "");
            dianhua.setText(activityBean.getContactPersonPhone() + "");

        }
    }


}
