/*
 * Runs one door-open attempt for the device named in the launching intent and shows its progress.
 * onCreate binds the views, fills the toolbar and community label, creates the presenter and calls
 * openDoor. openDoor starts a spinner and, two seconds later, asks the presenter to control the
 * device. The answer arrives in onDoorControlled, which switches the screen to the success or
 * failure state. status records which of the three states is shown, and a success closes the
 * screen five seconds later.
 */
package com.veldedor.ailinli.door.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.door.contract.DoorListView;
import com.veldedor.ailinli.door.model.DoorList;
import com.veldedor.ailinli.door.presenter.DoorPresenter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.ToastHelper;

/**
 * 显示开门进度，开门成功后自动关闭页面
 */
public class DoorOpenActivity extends BaseActivity implements DoorListView {
    
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbarAllTv;
    @BindView(R.id.pro)
    ImageView pro;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.lock)
    FrameLayout lock;
    @BindView(R.id.gourpname)
    TextView communityName;
    @BindView(R.id.devicName)
    TextView doorName;
    /**
     * Created on the first openDoor call and reused by every retry; showOpenFailed and
     * showOpenSuccess cancel it, so they rely on openDoor having run first.
     */
    ObjectAnimator rotateAnimator;
    DoorPresenter presenter;
    private int status=0; //0开门中，1开门失败，2开门成功,
    String deviceName="";
    /**
     * Schedules openDoor's delayed request; it is kept as a field so onDestroy can cancel whatever
     * is still queued on it.
     */
    private final Handler openHandler = new Handler();

    @OnClick({R.id.lock, R.id.toolbar_all_img, })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.lock:
               // While an attempt is pending (0) or after a success (2) the tap does nothing, so a
               // second request is never started; only after a failure (1) does the lock retry.
               if(status==0){

               }else if(status==1){
                  openDoor();
               }
                break;
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_manager);
        ButterKnife.bind(this);
        Intent intent=getIntent();
         // A missing extra leaves deviceName null; it is replaced by an empty string for the later
         // request while the label shows a placeholder text.
         deviceName=intent.getStringExtra("deviceName");
        doorName.setText(deviceName);
         if(deviceName==null){
             deviceName="";
             doorName.setText("未知");
         }
        toolbar_title.setText("门禁通行");
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_img.setImageResource(R.mipmap.back_black);
        // The community comes from AppPrefs; without one the label shows none, and openDoor later
        // shows an error toast instead of sending a request.
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            communityName.setText("当前小区：" + AppPrefs.getInstance(this).getCommunityItem().getName());
        } else {
            communityName.setText("当前小区：无");
        }
        presenter = new DoorPresenter(this, this);
        // Starts the first attempt right away, which also creates the animator that the result
        // handlers cancel.
        openDoor();
    }
    @Override
    public void showDoorList(Response<DoorList> response) {

    }
    @Override
    public void onDoorOpened(Response response) {
    }

    @Override
    public void onDoorControlled(Response response) {
        // On failure the server's message is also toasted, and the lock becomes a retry button
        // through status 1.
        if(response.getSuccess()){
            showOpenSuccess();
        }else{
            showOpenFailed();
            ToastHelper.showMessage(response.getMsg(),DoorOpenActivity.this);
        }
    }
    @Override
    public void onResult2(String json) {

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, so a request still waiting out
        // its delay never fires after the activity is destroyed.
        openHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{
                presenter
        };
    }

    /**
     * 显示开门失败
     */
    public void showOpenFailed() {
        status=1;
        rotateAnimator.cancel();
        pro.setVisibility(View.GONE);
        background.setImageResource(R.mipmap.kaiqidi);
        title.setText("开门失败");
        info.setText("请点击上方按钮");
    }

    /**
     * 显示开门成功，5秒后关闭页面
     */
    public void showOpenSuccess() {
        status=2;
        rotateAnimator.cancel();
        pro.setVisibility(View.GONE);
        background.setImageResource(R.mipmap.yikaiqi);
        title.setText("已开启(会有短暂延迟)");
        info.setText("即将自动跳转首页…");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },5000);
    }

    /**
     * 显示开门中状态，2秒后发起开门请求
     */
    public void openDoor() {
        // Setting 0 before anything else makes lock taps inert while this attempt waits.
        status=0;
        if (rotateAnimator == null) {
            // One full turn from 0 to 359 degrees every 1700 ms, repeated without end at constant
            // speed; start() restarts it on each retry.
            rotateAnimator = ObjectAnimator.ofFloat(pro, "rotation", 0, 359);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(1700);
        }
        pro.setVisibility(View.VISIBLE);
        rotateAnimator.start();
        background.setImageResource(R.mipmap.kaiqidi);
        title.setText("开门中...");
        info.setText("请耐心等待...");
        // The request goes out 2000 ms later, and the token, community id and device name are read
        // at that moment, not when the attempt begins.
        openHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                 if(AppPrefs.getInstance(DoorOpenActivity.this).getCommunityItem()!=null){
                     presenter.controlDevice(AppPrefs.getInstance(DoorOpenActivity.this).getToken(),
                             AppPrefs.getInstance(DoorOpenActivity.this).getCommunityItem().getId(),2,
                             deviceName);
                 }else{
                     // Without a community no request is sent and no result callback follows, so
                     // status stays 0; the toast names a frame of the current call stack and the
                     // missing bean type.
                     ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(),
                             Thread.currentThread().getStackTrace()[2].getMethodName(),
                             "CommunityBean.EntitiesBean"),DoorOpenActivity.this);
                 }

            }
        }, 2000);

    }

}
