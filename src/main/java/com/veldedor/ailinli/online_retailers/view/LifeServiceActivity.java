/*
 * Builds the life-service booking form. onCreate reads the MainLifeServiceModel passed in the
 * intent under "data", then initView fills a fixed ten-row list of LifeServiceModel rows that
 * LifeServiceAdapter draws. Row clicks open the service picker, the date picker, the agreement
 * links or the code request, and each choice is written back into a row by its index. Every other
 * method relies on the row order built in initView. The presenter sends the code and the booking:
 * showSubmitResult starts a 60-second countdown on the code row, and showLifeItem opens
 * CompleteActivity on success. Scrolling the list fades the header and status bar from clear to
 * white.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.widget.bean.DateType;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.CompleteActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.model.MainLifeServiceModel;
import com.veldedor.ailinli.adapter4.LifeServiceAdapter;
import com.veldedor.ailinli.presenter3.LifeServicePresenter;
import com.veldedor.ailinli.view.LifeServiceView;
import com.veldedor.ailinli.online_retailers.model.LifeItemModel;
import com.veldedor.ailinli.online_retailers.model.LifeServiceModel;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 生活服务主页
 */
public class LifeServiceActivity extends BaseActivity implements LifeServiceView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private LifeServiceAdapter adapter;
    /**
     * Running sum of the vertical scroll deltas from onScrolled; it drives the header fade.
     */
    int scrollY = 0;
    float titleAlpha = 0;
    /**
     * Scroll distance in pixels at which the header becomes fully opaque.
     */
    private int scrollThreshold = 300;
    /**
     * Rows in display order. Indices 0 to 9 are logo, top, title, region, service, time, phone,
     * code, detail and agreement, and the click, timer and submit code read rows by these fixed
     * positions.
     */
    private ArrayList<LifeServiceModel> items = new ArrayList<>();
    private MainLifeServiceModel mainModel;
    /**
     * Shared by the date picker, which formats the picked time with it, and by checkAndSubmit,
     * which parses that text back into a Date; changing the pattern on one side only breaks the
     * parse.
     */
    private String timePattern = "yyyy年MM月dd日 HH:mm";
    /**
     * Starts true to match the checked icon set on the agreement row, and checkAndSubmit refuses
     * to submit while it is false.
     */
    private boolean agreementRead = true;

    @BindView(R.id.fragment_main2_rl)
    FrameLayout fragmentMain2Rl;
    @BindView(R.id.subscribe)
    TextView subscribe;

    /**
     * Needs mainModel set beforehand, because the logo row and the service picker read it.
     */
    private void initView() {

        presenter = new LifeServicePresenter(this, this);

        //获取状态栏高度
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height资源的ID
        if (resourceId > 0) {
            findViewById(R.id.statusBarView).getLayoutParams().height = this.getResources().getDimensionPixelSize(resourceId);
        }
        mToolbarAllImg.setImageResource(R.mipmap.back_white);

        //设置顶部图片
        LifeServiceModel imgModel = new LifeServiceModel();
        imgModel.setItemType(LifeServiceModel.LIFE_SERVICE_LOGO);
        imgModel.setLogoImg(mainModel.getImage());
        imgModel.setStrTv1(mainModel.getName());
        items.add(imgModel);

        LifeServiceModel contentModel = new LifeServiceModel();
        contentModel.setItemType(LifeServiceModel.LIFE_SERVICE_TOP);
        items.add(contentModel);

        LifeServiceModel model = new LifeServiceModel();
        model.setItemType(LifeServiceModel.LIFE_SERVICE_TITLE);
        items.add(model);

        //您的社区
        LifeServiceModel regionModel = new LifeServiceModel();
        regionModel.setItemType(LifeServiceModel.LIFE_SERVICE_TV);
        regionModel.setStrTitle("您的区域");
        // The region row shows the stored community name, or empty text when no community is
        // stored; it is read-only.
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            regionModel.setStrContent(AppPrefs.getInstance(this).getCommunityItem().getName());
        } else {
            regionModel.setStrContent("");
        }
        regionModel.setEdit(false);
        regionModel.setImgGo(false);
        items.add(regionModel);

        //所需服务
        LifeServiceModel serviceModel = new LifeServiceModel();
        serviceModel.setItemType(LifeServiceModel.LIFE_SERVICE_TV);
        serviceModel.setStrTitle("所需服务");
        serviceModel.setStrHint("请选择");
        serviceModel.setEdit(false);
        serviceModel.setImgGo(true);
        serviceModel.setIntIngRes(R.mipmap.go);
        items.add(serviceModel);
        LifeServiceModel timeModel = new LifeServiceModel();
        timeModel.setItemType(LifeServiceModel.LIFE_SERVICE_TV);
        timeModel.setStrTitle("服务时间");
        timeModel.setStrHint("请选择");
        timeModel.setEdit(false);
        timeModel.setImgGo(true);
        timeModel.setIntIngRes(R.mipmap.go);
        items.add(timeModel);

        //手机号
        LifeServiceModel phoneModel = new LifeServiceModel();
        phoneModel.setItemType(LifeServiceModel.LIFE_SERVICE_TV);
        phoneModel.setStrTitle("手机号");
        phoneModel.setStrContent(AppPrefs.getInstance(this).getPhone());
        phoneModel.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneModel.setMaxLength(11);
        phoneModel.setEdit(true);
        phoneModel.setImgGo(false);
        items.add(phoneModel);

        //验证码
        LifeServiceModel codeModel = new LifeServiceModel();
        codeModel.setItemType(LifeServiceModel.LIFE_SERVICE_VCODE);
        codeModel.setStrTitle("验证码");
        codeModel.setStrHint("请输入验证码");
        codeModel.setStrTv1("获取验证码");
        codeModel.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeModel.setMaxLength(11);
        codeModel.setEdit(true);
        codeModel.setImgGo(false);
        items.add(codeModel);


        //详细需求
        LifeServiceModel detailModel = new LifeServiceModel();
        detailModel.setItemType(LifeServiceModel.LIFE_SERVICE_EDIT);
        detailModel.setStrTitle("详细要求");
        detailModel.setStrHint("请填写您的详细需求，方便帮您配合适合的商家");
        detailModel.setEdit(true);
        detailModel.setImgGo(false);
        items.add(detailModel);

        LifeServiceModel agreementModel = new LifeServiceModel();
        agreementModel.setItemType(LifeServiceModel.LIFE_SERVICE_CONTENT);
        agreementModel.setStrTitle("《乐居生活服务协议》");
        agreementModel.setStrContent("《隐私权条款》");
        agreementModel.setIntIngRes(R.mipmap.el_button_icon_success);
        items.add(agreementModel);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setHasFixedSize(true);
        mRecycler.setFocusableInTouchMode(true);
        mRecycler.setFocusable(true);
        mRecycler.requestFocus();
        adapter = new LifeServiceAdapter(LifeServiceActivity.this, items);
        mRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecycler);

        // One handler for child-view clicks in every row; i is the adapter position, which equals
        // the index in items.
        mRecycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                // The tick and the read text both toggle agreementRead and swap the icon. Index 9
                // is the agreement row, so only that row is redrawn.
                if (view.getId() == R.id.img_gou || view.getId() == R.id.read) {
                    if (agreementRead) {
                        agreementRead = false;
                        items.get(i).setIntIngRes(R.mipmap.weixuanzhong);
                    } else {
                        items.get(i).setIntIngRes(R.mipmap.el_button_icon_success);
                        agreementRead=true;
                    }
                    Log.e("isGou", agreementRead + "<><>");
                    adapter.notifyItemChanged(9);
                } else if (view.getId() == R.id.item_agreement) {
                    MyApplication.openLink("https://life-services.example/services.html");
                } else if (view.getId() == R.id.item_privacy) {
                    MyApplication.openLink("https://life-services.example/privacy.html");
                } else if (view.getId() == R.id.item_edit) {
                    // Position 4 is the service row and 5 is the time row.
                    if (i == 4) {
                        // This local list hides the field of the same name, so the callbacks below
                        // reach the rows through LifeServiceActivity.this.items.
                        ArrayList<DialogGridInfo> items = new ArrayList<>();
                        for (MainLifeServiceModel.LifeServiceListBean bean : mainModel.getLifeServiceList()) {
                            DialogGridInfo info = new DialogGridInfo();
                            info.setTitle(bean.getName());
                            items.add(info);
                        }
                        DialogGridUtil.showListDialog(LifeServiceActivity.this,
                                items, "所需服务", "取消",
                                new DialogGridUtil.DialogDismissListener() {
                                    @Override
                                    public void onDismiss(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                }, new DialogGridUtil.ListItemClickListener() {
                                    @Override
                                    public void onItemClick2(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                                        // position indexes the dialog list, which was built in
                                        // getLifeServiceList order, so the row stores that
                                        // service's name; checkAndSubmit later maps the name back
                                        // to its id.
                                        LifeServiceActivity.this.items.get(4).setStrContent(items.get(position).getTitle());
                                        LifeServiceActivity.this.adapter.notifyItemChanged(4);
                                        dialog.dismiss();
                                    }
                                });
                    } else if (i == 5) {
                        // The picked text arrives already formatted with timePattern and is stored
                        // on the time row.
                        CommonUtils.showDatePicker(0, 2, timePattern, LifeServiceActivity.this, DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                            @Override
                            public void onSelected(String date) {
                                LifeServiceActivity.this.items.get(i).setStrContent(date);
                                adapter.notifyItemChanged(5);
                            }
                        });
                    }
                } else if (view.getId() == R.id.send) {
                    // The button text equals "获取验证码" only when no countdown is running, so taps
                    // during the countdown send nothing. The code goes to the phone typed in row
                    // 6.
                    if (LifeServiceActivity.this.items.get(7).getStrTv1().equals("获取验证码")) {
                        presenter.sendVerificationCode(AppPrefs.getInstance(LifeServiceActivity.this).getToken(),LifeServiceActivity.this.items.get(6).getStrContent());
                    }
                }
            }
        });

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the change since the previous callback, so scrollY tracks the total offset
                // from the top.
                scrollY += dy;
                if (scrollY <= 0) {   //未滑动时标题栏透明
                    fragmentMain2Rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    titleAlpha = 0;
                    setTitleBarAlpha((int) titleAlpha);
                    mToolbarAllImg.setImageResource(R.mipmap.back_white);
                    title.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= scrollThreshold) {   //滑动距离未超过阈值时，背景透明度渐变
                    // The alpha grows linearly with scroll. At scrollY 150 the scale is 0.5 and
                    // the alpha is 127 after truncation, so the white back icon stays. At 236 the
                    // alpha reaches 200, which switches to the black icon and shows the title.
                    float scale = (float) scrollY / scrollThreshold;
                    titleAlpha = scale * 255;
                    setTitleBarAlpha((int) titleAlpha);
                    fragmentMain2Rl.setBackgroundColor(Color.argb((int) titleAlpha, 255, 255, 255));
                    if ((int) titleAlpha >= 200) {
                        mToolbarAllImg.setImageResource(R.mipmap.back_black);
                        title.setVisibility(View.VISIBLE);
                    } else {
                        mToolbarAllImg.setImageResource(R.mipmap.back_white);
                        title.setVisibility(View.GONE);
                    }
                } else {    //超过阈值后标题栏不透明
                    // Past the threshold the header and status bar stay fully opaque, however far
                    // the list scrolls.
                    mToolbarAllImg.setImageResource(R.mipmap.back_black);
                    title.setVisibility(View.VISIBLE);
                    fragmentMain2Rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    titleAlpha = 255;
                    setTitleBarAlpha((int) titleAlpha);
                }
            }
        });
    }

    LifeServicePresenter presenter;
    private CountDownTimer timer;
    /**
     * Checks run in this order: code, phone, time, service type, agreement, community. The first
     * failure shows a toast and stops. The detail text is sent as it is, even when empty.
     */
    private void checkAndSubmit() {
        String code = items.get(7).getStrContent();
        if (code == null || code.isEmpty()) {
            ToastHelper.showMessage("请输入验证码", this);
            return;
        }

        String comment = items.get(8).getStrContent();
        if (comment == null || comment.isEmpty()) {

        }

        String phone = items.get(6).getStrContent();
        if (phone == null || phone.isEmpty()) {
            ToastHelper.showMessage("请输入手机号", this);
            return;
        }

        String time = items.get(5).getStrContent();
        if (time == null || time.isEmpty()) {
            ToastHelper.showMessage("请输入服务时间", this);
            return;
        }

        // Parses the time row back to a Date so that it can be sent as epoch milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat(timePattern);
        Date date = null;
        try {
            date = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        date.getTime();

        String type = items.get(4).getStrContent();
        if (type == null || type.isEmpty()) {
            ToastHelper.showMessage("请选择服务类别", this);
            return;
        }

        if(!agreementRead){
            ToastHelper.showMessage("未阅读服务协议", this);
            return;
        }
        if (AppPrefs.getInstance(this).getCommunityItem() == null) {
            String className = Thread.currentThread().getStackTrace()[2].getClassName();
            String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
            String fieldName = "mCommunityModle";
            String error = String.format("数据异常：%s_%s_%s=null", className, methodName, fieldName);
            ToastHelper.showMessage(error,this);
            return;
        }
        int typeId = 0;
        // Maps the chosen name to its id. The last bean with a matching name wins, and typeId
        // stays 0 if none matches.
        for (MainLifeServiceModel.LifeServiceListBean bean : mainModel.getLifeServiceList()) if (bean.getName().equals(type)) typeId = (int) bean.getId();
        // Sends the region text from row 3 and the time as a decimal string of epoch milliseconds.
        presenter.submitLifeService(AppPrefs.getInstance(this).getToken(), code, AppPrefs.getInstance(this).getCommunityItem().getId(), typeId, comment, type, phone, items.get(3).getStrContent(), (int) mainModel.getId(), mainModel.getName(), date.getTime() + "");
    }

    /**
     * 验证码是否发送成功
     */
    @Override
    public void showSubmitResult(Response response) {
        // Despite the name, this receives the reply to the verification code request. On success
        // it starts the resend countdown.
        if(response.getSuccess()){
            ToastHelper.showMessage("验证码已发送",this);
            // Runs 60 seconds with a tick every second, and each tick rewrites the code row's
            // button text. Integer division gives whole seconds, so 59999 ms shows 59.
            timer = new CountDownTimer(60 * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished is in milliseconds. Values under 10 s are zero-padded, so
                    // 9000 ms shows "09'后获取".
                    long seconds = millisUntilFinished/1000;
                    if(seconds<10){
                        LifeServiceActivity.this.items.get(7).setStrTv1("0"+seconds+"'后获取");
                        adapter.notifyItemChanged(7);
                    }else{
                        LifeServiceActivity.this.items.get(7).setStrTv1(seconds+"'后获取");
                        adapter.notifyItemChanged(7);
                    }
                }

                @Override
                public void onFinish() {
                    // Restores the exact text that the send handler compares against, which
                    // enables sending again.
                    LifeServiceActivity.this.items.get(7).setStrTv1("获取验证码");
                    adapter.notifyItemChanged(7);
                }
            };
            timer.start();
        }else{
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }

    /**
     * 服务提交是否成功
     */
    @Override
    public void showLifeItem(Response<LifeItemModel> response) {
        // On a successful booking, opens CompleteActivity with type 4 and closes this screen so
        // Back does not return to the form.
        if(response.getSuccess()){
            Intent intent = new Intent();
            intent.setClass(this,CompleteActivity.class);
            intent.putExtra("type",4);
            startActivity(intent);
            finish();
        }else{
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }

    @Override
    public void onResult2(String message) {

    }


    @Override
    public ActivityPresenter[] getReleasables() {
        // Hands the presenter to the base activity so that it can be released with the screen.
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that onTick and onFinish no longer update the adapter after the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_service);
        ButterKnife.bind(this);
        // Must be read before initView, which uses mainModel.
        mainModel = (MainLifeServiceModel) getIntent().getSerializableExtra("data");
        initView();

        // throttleFirst lets the first tap in each two-second window through and drops the rest,
        // so repeated taps do not submit twice.
        RxView.clicks(subscribe)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        checkAndSubmit();
                    }
                });
    }

    @OnClick({R.id.toolbar_all_img, R.id.check})
    public void onViewClicked(View view) {
        // Both the back image and the check view route here, and only the back image has a case,
        // which closes the screen.
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }
    /**
     * Tints the status bar white at the given alpha, 0 to 255, so it matches the header background
     * set in onScrolled.
     */
    public void setTitleBarAlpha(int alpha) {
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColorInt(Color.argb(alpha, 255, 255, 255));
        immersionBar.init();
    }
}
