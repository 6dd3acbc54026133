/*
 * Shows and edits the signed-in user's profile: avatar, nickname, masked phone, verification
 * state, introduction text and background image. onCreate creates four presenters and requests the
 * verification record and the profile details; their callbacks fill the screen and seed info and
 * groundImgPath. Avatar changes run in a chain: a picker or camera result becomes a File, it is
 * uploaded as multipart, onStringList takes the first returned URL, updateUserInfo saves it, and
 * onUserUpdated displays and stores it. The introduction and background editors run as child
 * activities whose results return through onActivityResult under request codes 1002 and 1003.
 */
package com.veldedor.ailinli.me.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.face.presenter.FaceListPresenter;
import com.veldedor.ailinli.face.presenter.GroupPresenter;
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.face.presenter.UserPresenter;
import com.veldedor.ailinli.face.view.FaceView;
import com.veldedor.ailinli.face.view.GroupView;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.face.view.UserView;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.me.model.GroupInfoModel;
import com.veldedor.ailinli.me.model.MyFaceModel;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class MeDataActivity extends BaseActivity implements StringListView,UserView,FaceView,GroupView{
    private static final int REQUEST_CODE_CAMERA = 101;
    private static final int REQUEST_CODE_PICK_IMAGE = 105;
    @BindView(R.id.activity_medata_herd_img)
    ImageView img_herd;
    @BindView(R.id.activity_medata_nickname_tv)
    TextView tv_nickname;
    @BindView(R.id.activity_medata_sname_tv)
    TextView tv_sname;
    @BindView(R.id.activity_medata_phone_tv)
    TextView tv_phone;
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_back_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title_tv;
    @BindView(R.id.info_right)
    TextView info_right;
    @BindView(R.id.ground_img)
    ImageView ground_img;
    FaceListPresenter facePresenter;
    ImagePresenter avatarPresenter;
    UserPresenter uploadPresenter;
    /**
     * Holds the URL returned by the upload until onUserUpdated confirms the profile change, then
     * it is shown and written to AppPrefs.
     */
    String uploadedAvatarUrl = null;
    /**
     * Stays null until onFaceList receives at least one record. While it is non-null, tapping the
     * verification row does nothing.
     */
    MyFaceModel faceModel = null;
    GroupPresenter userInfoPresenter;
    /**
     * Seeded by onGroupInfo and replaced by the background editor's result. It is passed as "img"
     * to both editors, which compare picks against it.
     */
    String groundImgPath;
    String info;
    /**
     * With both caches off, Glide fetches the image again each time, so a changed image behind the
     * same URL is not served from a cache. Failed loads show the default head image.
     */
    RequestOptions avatarOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);

    @Override
    public ActivityPresenter[] getReleasables() {
        // Every presenter created in onCreate is listed, so each one is released through
        // BaseActivity.
        return new ActivityPresenter[] {avatarPresenter, uploadPresenter,facePresenter,userInfoPresenter};
    }

    @Override
    public void onStringList(Response<List<String>> resp) {
        if(resp.getSuccess()) {
            if (resp.getData() != null) {
                // Only the first URL is used because exactly one file is uploaded per request. The
                // stored nickname is sent again along with it.
                uploadedAvatarUrl = resp.getData().get(0);
                if(uploadedAvatarUrl != null && ! uploadedAvatarUrl.isEmpty()){
                    uploadPresenter.updateUserInfo(AppPrefs.getInstance(this).getToken(),AppPrefs.getInstance(this).getName(), resp.getData().get(0));
                }else{
                    ToastHelper.showMessage("上传失败",this);
                }
            } else {
                ToastHelper.showMessage("上传失败",this);
            }
        }else {
            ToastHelper.showMessage(resp.getMsg(), this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here the extras carry a "selectItems" list of strings. Only its first entry is uploaded,
        // and an empty list does nothing.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
            if(selectItems.size() >=1) {
                File file;
                // On Android 9 and above, a "content:" entry is a Uri rather than a file path, so
                // copyPicture turns it into a File first. If the copy fails, a toast is shown and
                // the upload is abandoned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if(selectItems.get(0).startsWith("content:")){
                        Uri uri = Uri.parse(selectItems.get(0));
                        file = null;
                        try {
                            file = CommonUtils.copyPicture(this, uri);
                        }catch (Exception e){
                            ToastHelper.showMessage("上传失败",this);
                            return;
                        }
                    }else{
                        String path = selectItems.get(0);
                        file = new File(path);
                    }
                } else {
                    String path = selectItems.get(0);
                    file = new File(path);
                }
                List<File> uploadFiles = new ArrayList<>();
                uploadFiles.add(file);
                // Both image branches end in the same single-file multipart upload, and its answer
                // arrives in onStringList.
                List<MultipartBody.Part> partList = CommonUtils.buildMultipartParts(uploadFiles);
                avatarPresenter.uploadImages(AppPrefs.getInstance(this).getToken(), partList);
            }

        }

        // Reads photoPath instead of extras and treats "content:" values on Android 9 and above
        // the same way as the first branch.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            File file;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if(photoPath.startsWith("content:")){
                    Uri uri = Uri.parse(photoPath);
                    file = null;
                    try {
                        file = CommonUtils.copyPicture(this, uri);
                    }catch (Exception e){
                        ToastHelper.showMessage("上传失败",this);
                        return;
                    }
                }else{
                    String path = photoPath;
                    file = new File(path);
                }
            } else {
                String path = photoPath;
                file = new File(path);
            }
            List<File> uploadFiles = new ArrayList<>();
            uploadFiles.add(file);
            List<MultipartBody.Part> partList = CommonUtils.buildMultipartParts(uploadFiles);
            avatarPresenter.uploadImages(AppPrefs.getInstance(this).getToken(), partList);
        }
        // After the verification screen returns OK, the records are reloaded so onFaceList can
        // update faceModel and the status text.
        if(requestCode == 1001 && resultCode == RESULT_OK){
            facePresenter.loadFaces(AppPrefs.getInstance(this).getToken());
        }
        if(requestCode == 1002 && resultCode == RESULT_OK){
            // info is overwritten even when the extra is missing, leaving it null.
            // MeBackgroundActivity turns a null "info" extra into an empty string.
            info = data.getStringExtra("info");
            if(info != null) {
                info_right.setText(info);
            }

        }
        if(requestCode == 1003 && resultCode == RESULT_OK){
            // Keeping the returned path makes it the new "original" the next time either editor
            // opens, so reopening the background screen without changes offers nothing to save.
            groundImgPath = data.getStringExtra("path");
            Glide.with(this).load(groundImgPath).into(ground_img);
        }
    }



    @Override
    public void onBackPressed() {
        // Going back with the system key or the toolbar image both give the caller RESULT_OK with
        // no data.
        setResult(RESULT_OK, null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medata);
        ButterKnife.bind(this);
        avatarPresenter = new ImagePresenter(this, this);
        uploadPresenter = new UserPresenter(this, this);
        userInfoPresenter = new GroupPresenter(this, this);
        String phone = AppPrefs.getInstance(this).getPhone();
        tv_phone.setText(AppPrefs.getInstance(this).getPhone());
        facePresenter = new FaceListPresenter(this,this);
        // Shows the cached avatar path right away, before any server call returns.
        Glide.with(this).load(AppPrefs.getInstance(this).getImgPath()).apply(avatarOptions).into(img_herd);
        toolbar_title_tv.setText("编辑资料");
        toolbar_title_tv.setTextSize(16);
        toolbar_title_tv.setTypeface(Typeface.DEFAULT_BOLD);
        toolbar_back_img.setImageResource(R.mipmap.back_black);
        if (phone != null) {
            StringBuilder sb = new StringBuilder(phone);
            // Masks characters 3 through 6, so "0123456789" becomes "012****789". The raw number
            // set a few lines above is shown only when phone is null.
            sb.replace(3, 7, "****");
            tv_phone.setText(sb.toString());
        }
        facePresenter.loadFaces(AppPrefs.getInstance(this).getToken());
        // The answer arrives in onGroupInfo, which fills the introduction and background, so the
        // editors receive the current values.
        userInfoPresenter.loadGroupInfo(AppPrefs.getInstance(this).getToken(),AppPrefs.getInstance(this).getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The nickname is re-read from AppPrefs on every resume. SetNicknameActivity is started
        // without a result, and its change appears here when this screen comes back.
        tv_nickname.setText( AppPrefs.getInstance(this).getName());
    }

    @OnClick({R.id.activity_medata_herd,R.id.activity_medata_nickname,R.id.activity_medata_phone,R.id.activity_medata_sname,
    R.id.toolbar_all_img,R.id.info,R.id.background,R.id.activity_medata_xgpass})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.activity_medata_herd:
                // The source choice dialog appears only after the camera permission is granted,
                // even when the user then picks the album.
                CommonUtils.requestPermissions(this, new CommonUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ArrayList<DialogGridInfo> infos = new ArrayList<>();
                        DialogGridInfo albumInfo = new DialogGridInfo();
                        albumInfo.setTitle("相册选择");
                        infos.add(albumInfo);
                        DialogGridInfo cameraInfo = new DialogGridInfo();
                        cameraInfo.setTitle("拍摄照片");
                        infos.add(cameraInfo);
                        DialogGridUtil.showListDialog(MeDataActivity.this, infos, "个人头像", "取消", new DialogGridUtil.DialogDismissListener() {
                            @Override
                            public void onDismiss(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, new DialogGridUtil.ListItemClickListener() {
                            @Override
                            public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                                // Positions follow the order the two entries were added: 0 opens
                                // the image picker and 1 takes a photo. The dialog is dismissed
                                // either way.
                                if (position == 0) {
                                    ImagePickerHelper.openPicker(MeDataActivity.this,1,"选择头像",false,true,false);
                                } else if (position == 1) {
                                    takePhoto();
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.info:
                Intent intent = new Intent(this,MeInfoEditorActivity.class);
                intent.putExtra("info",info);
                intent.putExtra("img",groundImgPath);
                // Both editors receive the current introduction and background. Their results come
                // back under 1002 and 1003.
                startActivityForResult(intent,1002);
                break;
            case R.id.background:
                Intent backgroundIntent = new Intent(this, MeBackgroundActivity.class);
                backgroundIntent.putExtra("info", info);
                backgroundIntent.putExtra("img", groundImgPath);
                startActivityForResult(backgroundIntent,1003);
                break;
            case R.id.activity_medata_nickname:
                startActivity(new Intent(this,SetNicknameActivity.class));
                break;
            case R.id.activity_medata_sname:
                if (faceModel == null) {
                    startActivityForResult(new Intent(this, IDImagOcrActivity.class), 1001);
                }
                break;
            case R.id.toolbar_all_img:
                setResult(RESULT_OK, null);
                finish();
                break;
        }


    }

    @Override
    public void onFaceList(Response<List<MyFaceModel>> resp) {
        if (resp.getSuccess()) {
            List<MyFaceModel> models = resp.getData();
            // Any non-empty list counts as verified, and only its first record is kept.
            if (models.size() != 0) {
                faceModel = models.get(0);
                tv_sname.setText("已认证");
            }
        } else {
            ToastHelper.showMessage(resp.getMsg(), this);
        }
    }

    @Override
    public void onUserUpdated(Response resp) {
        if (resp.getSuccess()) {
            // The server accepted the new URL, so it is displayed and cached in AppPrefs for the
            // next onCreate.
            Glide.with(this).load(uploadedAvatarUrl).apply(avatarOptions).into(img_herd);
            AppPrefs.getInstance(this).setImgPath(uploadedAvatarUrl);
            ToastHelper.showMessage("修改成功",this);
        }else {
            ToastHelper.showMessage(resp.getMsg(),this);
        }
    }

    @Override
    public void onFaceDetail(Response<MyFaceModel> resp) {

    }

    @Override
    public void onResult2(String imagePath) {

    }

    @Override
    public void onGroupInfo(Response<GroupInfoModel> resp) {
            // Each of the two fields is applied only when it is non-null, so a missing value keeps
            // what the screen already shows.
            if (resp.getSuccess() ){
                if(resp.getData().getIntroduction() != null){
                    info_right.setText(resp.getData().getIntroduction());
                    info = resp.getData().getIntroduction();
                }
                if(resp.getData().getImage() != null){
                    Glide.with(this).load(resp.getData().getImage()).into(ground_img);
                    groundImgPath = resp.getData().getImage();
                }
            }

    }
}
