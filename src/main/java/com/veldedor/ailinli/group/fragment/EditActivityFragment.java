/*
 * Loads an existing event from the fragment arguments, copies it into an editable ActivityBean and
 * fills the form views from it. Date pickers, the detail editor activity and the image picker or
 * camera change the form, and their results come back through onActivityResult. A submit checks
 * every field and keeps the values in fields. It then uploads images in two stages tracked by
 * uploadStage: first the local images in the detail content, then the chosen main images. Each
 * upload is answered in onStringList before the next step starts, and the final update reply
 * arrives in onApply. The presenters and marketDetail are set in onActivityCreated, so every
 * callback depends on that having run first.
 */
package com.veldedor.ailinli.group.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.codbking.widget.bean.DateType;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.fans.view.ApplyView;
import com.veldedor.ailinli.fans.view.DeleteView;
import com.veldedor.ailinli.presenter.EventBazaarPresenter;
import com.veldedor.ailinli.presenter.EventBazaarDetailPresenter;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.ActivityBean;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MoodBeanOv;
import com.veldedor.ailinli.group.view.MarketDetailEditActivity;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.zdview.RoundImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the three view callbacks so the image, event and detail presenters can report back
 * here: onStringList for uploads, onApply for the update and onDelete for deletion.
 */
public class EditActivityFragment extends PhotoFragment implements StringListView, ApplyView, DeleteView {

    private View rootView;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_all_tv;
    @BindView(R.id.dele)
    LinearLayout dele;

    /**
     * Lists the three presenters for the base class; each one is null until onActivityCreated
     * assigns it.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{activityPresenter,uploadPresenter,deletePresenter};
    }
     @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.header)
    RoundImageView img;
    @BindView(R.id.name)
    TextView namea;
    @BindView(R.id.time_s)
    TextView time_s;
    @BindView(R.id.time_e)
    TextView time_e;
    @BindView(R.id.jiezhi_time)
    TextView jiezhi_time;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.feiyong)
    TextView feiyong;
    @BindView(R.id.renshu)
    TextView renshu;
    @BindView(R.id.xiangqing)
    TextView xiangqing;
    @BindView(R.id.lianxiren)
    TextView lianxiren;
    @BindView(R.id.dianhua)
    TextView dianhua;
    @BindView(R.id.zhedang)
    FrameLayout zhedang;
    @BindView(R.id.pub)
    LinearLayout pub;
    /**
     * Event being edited, read from the arguments under meMarketModel. Its id names the event in
     * the update and delete calls, and its image URL is resent when no new main image was chosen.
     */
    MarketDetailActivityBean marketDetail;
    ImagePresenter uploadPresenter;
    EventBazaarPresenter activityPresenter;
   EventBazaarDetailPresenter deletePresenter;
    /**
     * Skips Glide's disk and memory caches so each new pick or photo loads fresh, and shows the
     * default head picture if loading fails.
     */
    RequestOptions imageOptions = new RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.NONE)
    .skipMemoryCache(true)
    .error(R.mipmap.head_sculpture);
    /**
     * Editable copy of the event; its detail DTO holds the content, title, labels and the
     * comma-separated image list sent with the update.
     */
    ActivityBean activityBean = new ActivityBean();
    /** Button text shown before a submit starts; restored when a submit cannot complete. */
    CharSequence submitText;

    /** Puts the submit button back as it was before the submit started. */
    private void restoreSubmit() {
        toolbar_all_tv.setText(submitText);
        toolbar_all_tv.setEnabled(true);
    }
    //校验输入并提交修改后的活动
    public void submitActivity() {
        // Checks run in this order and stop at the first empty field with a toast, so only one
        // message shows at a time. The fee must be plain digits that fit a long, because
        // Long.parseLong throws on any other text.
        if (feiyong.getText().toString().length() == 0) {
            ToastHelper.showMessage("请输入费用", getActivity());
            return;
        } else {
            fee = Long.parseLong(feiyong.getText().toString());
        }
        if (lianxiren.getText().toString().length() == 0) {
            ToastHelper.showMessage("请输入联系人", getActivity());
            return;
        } else {
            contactName = lianxiren.getText().toString();
        }
        if (dianhua.getText().toString().length() == 0) {
            ToastHelper.showMessage("请输入联系电话", getActivity());
            return;
        } else {
            contactPhone = dianhua.getText().toString();
        }
        // Checks only the text shown in the view; the content stored in the DTO is checked
        // separately below.
        if (xiangqing.getText().toString().isEmpty()) {
            ToastHelper.showMessage("请输入活动详情", getActivity());
            return;
        }
        if (time_e.getText().toString().length() == 0) {
            ToastHelper.showMessage("请输入结束时间", getActivity());
            return;
        } else {
            endTimeText = time_e.getText().toString();
        }
        if (address.getText().toString().length() == 0) {
            ToastHelper.showMessage("请输入活动地点", getActivity());
            return;
        } else {
            addressText = address.getText().toString();
        }
        if (namea.getText().toString().length() == 0) {
            ToastHelper.showMessage("请输入活动名称", getActivity());
            return;
        } else {
            activityName = namea.getText().toString();
        }
        if (renshu.getText().toString().length() == 0) {
            ToastHelper.showMessage("请输入参与人数", getActivity());
            return;
        } else {
            // Like the fee, the count must be plain digits for Integer.parseInt. A value of 0 is
            // rejected here, for example "0" stops while "5" goes on.
            peopleNumber = Integer.parseInt(renshu.getText().toString());
            if (peopleNumber == 0) {
                ToastHelper.showMessage("参与人数不能是0", getActivity());
                return;
            }
        }
        if (jiezhi_time.getText().toString().length() == 0) {
            ToastHelper.showMessage("请输入报名截止时间", getActivity());
            return;
        } else {
            signUpDeadline = jiezhi_time.getText().toString();
        }

        if (time_s.getText().toString().length() == 0) {
            ToastHelper.showMessage("请输入活动开始时间", getActivity());
            return;
        } else {
            startTimeText = time_s.getText().toString();
        }

        // Checks the content stored in the DTO rather than the view, because the view shows the
        // text null when the content is null, and that text passes the check above.
        if (activityBean.getEventBazaarDetailsAddDTO().getContent() == null || activityBean.getEventBazaarDetailsAddDTO().getContent().isEmpty()){
            ToastHelper.showMessage("请填写活动详情", getActivity());
            return;
        }

        // Blocks repeated submits while uploads run. onApply, or an image that cannot be
        // prepared, re-enables the button.
        submitText = toolbar_all_tv.getText();
        toolbar_all_tv.setText("提交中");
        toolbar_all_tv.setEnabled(false);
        // Starts each submit at stage 0, so a run that stopped in stage 1 does not skip the
        // content images next time.
        uploadStage = 0;
        // Splits the DTO's comma-separated image list into single entries, for example "a,b" gives
        // [a, b]; uploadImages later drops the remote ones.
        ArrayList<String> images = new ArrayList<>();
        if (activityBean.getEventBazaarDetailsAddDTO().getImgUrl() != null && !activityBean.getEventBazaarDetailsAddDTO().getImgUrl().isEmpty()){
            String[] split = activityBean.getEventBazaarDetailsAddDTO().getImgUrl().split(",");
            for (int i = 0;i< split.length;i++){
                images.add(split[i]);
            }
        }
        uploadImages(images);
    }
    int uploadStage; // 0=uploading content images, 1=uploading main images
    ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * 上传图片
     */
    public void uploadImages(ArrayList<String> images) {
        // Collects only local images, because entries containing http count as already uploaded.
        List<File> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (!images.get(i).contains("http")) {
                File file = null;
                // From API 28 on, a content: URI is first copied to a file through CommonUtils.
                // Below 28, and for other strings, each entry is read as a plain file path.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (images.get(i).startsWith("content:")) {

                        Uri uri = Uri.parse(images.get(i));
                        try {
                            // If a copy fails, the submit stops here with a toast and the button
                            // re-enabled, and no upload or update call is made.
                            file = CommonUtils.copyPicture(getActivity(), uri);
                        } catch (Exception e) {
                            ToastHelper.showMessage("上传失败", getActivity());
                            restoreSubmit();
                            return;
                        }
                    }else {
                        String s = images.get(i);
                        file = new File(s);
                        Log.e("xxxx", "filePath=" + s);
                    }
                }else {
                    String s = images.get(i);
                    file = new File(s);
                    Log.e("xxxx", "filePath=" + s);
                }
                list.add(file);
            }
        }
        // When local files exist, the result arrives later in onStringList, which moves the stage
        // on; when none exist, the stage moves on right here.
        if (list.size() != 0){
            List<MultipartBody.Part> multipartFileList = CommonUtils.buildMultipartParts(list);
            uploadPresenter.uploadImages(AppPrefs.getInstance(getActivity()).getToken(), multipartFileList);
        }else{
            // With nothing to upload in stage 0, the flow goes straight to the main images. With
            // nothing to upload in stage 1, the update is sent with the event's existing main
            // image URL.
            if (uploadStage == 0){
                uploadStage = 1;
                uploadImages(selectedImages);
            }else if (uploadStage == 1){
                activityPresenter.updateEventBazaar(AppPrefs.getInstance(getActivity()).getToken(),marketDetail.getId(),fee,
                        AppPrefs.getInstance(getActivity()).getCommunityItem().getId(),contactName,contactPhone,endTimeText,
                        addressText,marketDetail.getImgUrl(),activityName,peopleNumber,signUpDeadline,startTimeText,activityBean.getEventBazaarDetailsAddDTO());
            }
        }
    }
    /**
     * 图片上传结果
     */
    @Override
    public void onStringList(Response<List<String>> data) {
        // Each successful upload moves on through the same two stages that uploadImages starts. A
        // failure re-enables the button and leaves uploadStage as it is, and the next submit
        // resets it.
        if (data.getSuccess()) {
            if (data.getData() != null) {
                if (uploadStage == 0) {
                    // Joins the returned URLs with commas and no trailing comma. For example,
                    // ["u1","u2"] becomes "u1,u2". Existing remote images are kept in front.
                    String s = "";
                    // Keeps only the remote entries of the old list, so local paths are replaced
                    // by their uploaded URLs. For example, an old list R,L with R remote and L
                    // local, plus the result [u1], gives R,u1.
                    String old = activityBean.getEventBazaarDetailsAddDTO().getImgUrl();
                    if (old != null) {
                        for (String u : old.split(",")) {
                            if (u.contains("http")) {
                                s += u + ",";
                            }
                        }
                    }
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (i == data.getData().size() - 1) {
                            s += data.getData().get(i);
                        } else {
                            s += data.getData().get(i) + ",";
                        }
                    }
                    activityBean.getEventBazaarDetailsAddDTO().setImgUrl(s);
                    uploadStage = 1;
                    uploadImages(selectedImages);
                }else if (uploadStage == 1){
                    // Resets to stage 0 before the update call, whose result is delivered to
                    // onApply.
                    uploadStage = 0;
                    String s = "";
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (i == data.getData().size() - 1) {
                            s += data.getData().get(i);
                        } else {
                            s += data.getData().get(i) + ",";
                        }
                    }
                    // Only the first returned URL is sent as the main image; for example [m1,m2]
                    // sends m1 while activityBean keeps m1,m2.
                    activityBean.setImgUrl(s);
                    activityPresenter.updateEventBazaar(AppPrefs.getInstance(getActivity()).getToken(),marketDetail.getId(),fee,
                            AppPrefs.getInstance(getActivity()).getCommunityItem().getId(),contactName,contactPhone,endTimeText,
                            addressText,data.getData().get(0),activityName,peopleNumber,signUpDeadline,startTimeText,activityBean.getEventBazaarDetailsAddDTO());
                }
            } else {
                ToastHelper.showMessage("上传失败", getActivity());
                restoreSubmit();
            }
        } else {
            ToastHelper.showMessage(data.getMsg(), getActivity());
            restoreSubmit();
        }
    }
    /**
     * Checked form values, set by submitActivity and read later when the upload callbacks send the
     * update.
     */
    long fee=0;
    String contactName="";
    String contactPhone="";
    String endTimeText="";
    String addressText="";
    String activityName="";
    int peopleNumber=0;
    String signUpDeadline="";
    String startTimeText="";
    /**
     * 提交结果
     */
    @Override
    public void onApply(Response data) {
        // On success the button stays enabled with a done label, and a notice dialog opens whose
        // confirm button takes no further action.
        if (data.getSuccess()) {
            toolbar_all_tv.setText("提交完成");
            toolbar_all_tv.setEnabled(true);
            DialogUtil.showDialog(getActivity(), "活动已提交审核", "审核通过后将会自动发布", "取消", "确定", "#FF484848", "#FF0091FF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            ToastHelper.showMessage(data.getMsg(), getActivity());
            restoreSubmit();
        }
    }

    @Override
    public void onDelete(Response data) {
        // Posts the string delet on the default EventBus so subscribers can react; a failed delete
        // shows no message.
        if (data.getSuccess()) {
            EventBus.getDefault().post("delet");
            ToastHelper.showMessage("删除成功", getActivity());

        }
    }
    Unbinder unbinder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        linearLayout.setVisibility(View.GONE);
        // Each presenter gets this fragment as its view, which is how results reach onStringList,
        // onApply and onDelete.
        uploadPresenter = new ImagePresenter(getActivity(), this);
        activityPresenter = new EventBazaarPresenter(getActivity(), this);
        deletePresenter = new EventBazaarDetailPresenter(getActivity(), this);
        // The argument must be present and hold a MarketDetailActivityBean. The detail fields
        // below are read without null checks, except for the label list.
        marketDetail = (MarketDetailActivityBean) getArguments().getSerializable("meMarketModel");

        MoodBeanOv moodBean = new MoodBeanOv();
        moodBean.setImgUrl(marketDetail.getEventBazaarDetailsVO().getImgUrl());
        if (marketDetail.getEventBazaarDetailsVO().getEventLabelNameList()!= null){
            // Copies the label names into an array in the same order.
            String[] strings = new String[marketDetail.getEventBazaarDetailsVO().getEventLabelNameList().size()];
            for (int i =0;i< marketDetail.getEventBazaarDetailsVO().getEventLabelNameList().size();i++){
                strings[i] = marketDetail.getEventBazaarDetailsVO().getEventLabelNameList().get(i);
            }
            moodBean.setEventLabelName(strings);
        }
        moodBean.setContent(marketDetail.getEventBazaarDetailsVO().getContent());
        moodBean.setTitle(marketDetail.getEventBazaarDetailsVO().getTitle());
        activityBean.setEventBazaarDetailsAddDTO(moodBean);
        activityBean.setActivityExpenditure(marketDetail.getActivityExpenditure());
        activityBean.setCommunityId(marketDetail.getCommunityId());
        activityBean.setContactPerson(marketDetail.getContactPerson());
        activityBean.setContactPersonPhone(marketDetail.getContactPersonPhone());
        // The event times arrive as millisecond strings and are formatted in the default time zone
        // with the pattern given to the date pickers, so unchanged times are resent in that form.
        // For example, 0 gives 1970-01-01 00:00:00 when the zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        activityBean.setEndTime(sdf.format(new Date(Long.parseLong(marketDetail.getEndTime()))));
        activityBean.setEventLocation(marketDetail.getEventLocation());
        activityBean.setImgUrl(marketDetail.getImgUrl());
        activityBean.setName(marketDetail.getName());
        activityBean.setParticipatedPeopleNumber(marketDetail.getParticipatedPeopleNumber());
        activityBean.setPeopleNumber(marketDetail.getPeopleNumber());
        activityBean.setSignUpTime(sdf.format(new Date(Long.parseLong(marketDetail.getSignUpTime()))));
        activityBean.setStartTime(sdf.format(new Date(Long.parseLong(marketDetail.getStartTime()))));

        // Shows the delete control and hides the pub section and the zhedang overlay for this edit
        // screen.
        dele.setVisibility(View.VISIBLE);
        pub.setVisibility(View.GONE);
        zhedang.setVisibility(View.GONE);

        Glide.with(getActivity())
                .load(activityBean.getImgUrl())
                .apply(imageOptions)
          .into(img);
        // Joining with an empty string turns a null value into the text null instead of throwing.
        namea.setText(""+activityBean.getName());
        time_s.setText(""+activityBean.getStartTime());
        time_s.setTextColor(Color.parseColor("#222222"));
        time_e.setText(""+activityBean.getEndTime());
        time_e.setTextColor(Color.parseColor("#222222"));
        jiezhi_time.setText(""+activityBean.getSignUpTime());
        jiezhi_time.setTextColor(Color.parseColor("#222222"));

        address.setText(""+activityBean.getEventLocation());
        feiyong.setText(""+activityBean.getActivityExpenditure());
        renshu.setText(""+activityBean.getPeopleNumber());
        xiangqing.setText(""+activityBean.getEventBazaarDetailsAddDTO().getContent());
        lianxiren.setText(""+activityBean.getContactPerson());
        dianhua.setText(""+activityBean.getContactPersonPhone());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 110 returns the picked paths under selectItems, which replace the chosen list; the
        // first one is shown as the preview.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            selectedImages = data.getStringArrayListExtra("selectItems");
            zhedang.setVisibility(View.GONE);
            Glide.with(getActivity())
                    .load(selectedImages.get(0))
                    .apply(imageOptions)
                    .into(img);
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            // A camera shot is added to the end of the chosen list instead of replacing it, and
            // the shot is previewed.
            selectedImages.add(photoPath);
            zhedang.setVisibility(View.GONE);
            Glide.with(getActivity())
                    .load(photoPath)
                    .apply(imageOptions)
                    .into(img);

        }else if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            // Code 25 is the detail editor started from the xiangqing click. Its returned DTO
            // replaces the current one, image list included.
            activityBean.setEventBazaarDetailsAddDTO((MoodBeanOv) data.getSerializableExtra("data"));
            xiangqing.setText(activityBean.getEventBazaarDetailsAddDTO().getContent());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_market_detail_add, container, false);
        // Binds the annotated views; the unbinder is released in onDestroyView, and the bound
        // fields must not be used after that.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResult2(String mainEntry) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.addimg, R.id.dele, R.id.time_e,R.id.time_s, R.id.jiezhi_time,R.id.xiangqing, R.id.cancel, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addimg:
                // Asks for the camera permission first, and the source dialog opens only if it is
                // granted. Position 0 opens the gallery picker, position 1 the camera, and either
                // choice closes the dialog.
                CommonUtils.requestPermissions(getActivity(), new CommonUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ArrayList<DialogGridInfo> listitem = new ArrayList<>();
                        DialogGridInfo item1 = new DialogGridInfo();
                        item1.setTitle("相册选择");
                        listitem.add(item1);
                        DialogGridInfo item2 = new DialogGridInfo();
                        item2.setTitle("拍摄照片");
                        listitem.add(item2);
                        DialogGridUtil.showListDialog(getContext(), listitem, "活动图片", "取消", new DialogGridUtil.DialogDismissListener() {
                            @Override
                            public void onDismiss(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, new DialogGridUtil.ListItemClickListener() {
                            @Override
                            public void onItemClick2(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                                if (position == 0) {
                                    ImagePickerHelper.openPicker(EditActivityFragment.this, 1, "选择活动图片", false, true,false);
                                } else if (position == 1) {
                                    takePhoto();
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.dele:
                DialogUtil.showDialog(getActivity(), "删除活动", "确定要删除这个活动吗", "取消", "确定", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes only after the user confirms; the result arrives in onDelete.
                        deletePresenter.loadDetail(AppPrefs.getInstance(getActivity()).getToken(),marketDetail.getId());
                    }
                });
                break;
            case R.id.time_e:
                // All three date fields use the same picker setup. A choice is written into the
                // field and shown in the dark text color used for filled values.
                CommonUtils.showDatePicker(0, 2, "yyyy-MM-dd HH:mm:ss", getActivity(), DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                    @Override
                    public void onSelected(String time) {
                        time_e.setText(time);
                        time_e.setTextColor(Color.parseColor("#222222"));
                    }
                });
                break;
            case R.id.time_s:
                CommonUtils.showDatePicker(0, 2, "yyyy-MM-dd HH:mm:ss", getActivity(), DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                    @Override
                    public void onSelected(String time) {
                        time_s.setText(time);
                        time_s.setTextColor(Color.parseColor("#222222"));
                    }
                });
                break;
            case R.id.jiezhi_time:
                CommonUtils.showDatePicker(0, 2, "yyyy-MM-dd HH:mm:ss", getActivity(), DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                    @Override
                    public void onSelected(String time) {
                        jiezhi_time.setText(time);
                        jiezhi_time.setTextColor(Color.parseColor("#222222"));
                    }
                });
                break;

            case R.id.xiangqing:
                // Opens the detail editor with the current DTO; its result returns through
                // onActivityResult with code 25.
                Intent intent = new Intent(getContext(), MarketDetailEditActivity.class);
                intent.putExtra("data",activityBean.getEventBazaarDetailsAddDTO());
                startActivityForResult(intent,25);
                break;
        }
    }
}
