/*
 * Shows the user's postcard and lets them edit and share it. onCreate asks MeCardPersenter for the
 * card by token and loads the avatar with Glide. FindPostcardResponse fills both the display card
 * and the input fields below it. Save sends the job, email and address inputs, and
 * UpdatePostcardResponse copies them onto the card only after success. Share copies the card into
 * a separate detached layout, renders it to the image bitmap and opens a share panel;
 * shareListener recycles that bitmap when sharing ends.
 */
package com.veldedor.ailinli.me.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.me.callback.MeCard_uiDataRefresh;
import com.veldedor.ailinli.me.model.MeCardModel;
import com.veldedor.ailinli.me.presenter.MeCardPersenter;
import com.veldedor.ailinli.utils.MediaUtils;
import com.veldedor.ailinli.utils.ToastUtils;

/**
 * 明信片
 */
public class MeCardActivity extends BaseActivity implements MeCard_uiDataRefresh {
    /**
     * Created in onCreate and returned by getReleasables(); it delivers FindPostcardResponse and
     * UpdatePostcardResponse back to this screen.
     */
    MeCardPersenter meCardPersenter;
    @BindView(R.id.toolbar_all_img)
    ImageView toolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView toolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbarAllTv;
    @BindView(R.id.headerImg)
    ImageView headerImg;
    /**
     * The display card: name, company, job, phone, email and address, filled only from
     * FindPostcardResponse and UpdatePostcardResponse.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gongsi)
    TextView gongsi;
    @BindView(R.id.zhiwei)
    TextView zhiwei;
    @BindView(R.id.dianhua)
    TextView dianhua;
    @BindView(R.id.youxiang)
    TextView youxiang;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.card)
    LinearLayout card;
    /**
     * Input mirrors of the card fields. Only zhiweiinput, youxianginput and dizhiinput are
     * EditText, and only those three are sent on save.
     */
    @BindView(R.id.nameinput)
    TextView nameinput;
    @BindView(R.id.gongsiinput)
    TextView gongsiinput;
    @BindView(R.id.zhiweiinput)
    EditText zhiweiinput;
    @BindView(R.id.shoujiinput)
    TextView shoujiinput;
    @BindView(R.id.youxianginput)
    EditText youxianginput;
    @BindView(R.id.dizhiinput)
    EditText dizhiinput;
    @BindView(R.id.save)
    Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_card);

        // Binding must come before any use of the @BindView fields; the toolbar setup below would
        // otherwise dereference null views.
        ButterKnife.bind(this);

        // Created before FindPostcard is called below and before getReleasables can return it.
        meCardPersenter = new MeCardPersenter(this,this);
        //设置toobar
        toolbarAllTitle.setText("明信片");
        //顶部标题颜色
        toolbarAllTitle.setTextColor(Color.parseColor("#333333"));
        //顶部分享
        toolbarAllTv.setTextColor(Color.parseColor("#5485F2"));
        toolbarAllTv.setText("分享");

        //顶部视图返回图片
        toolbarAllImg.setBackgroundResource(R.mipmap.back);

        // The result comes back through FindPostcardResponse, which fills both the card and the
        // inputs.
        meCardPersenter.FindPostcard(GlobalData.Instance(this).GetToken());

       // Builds the relative path "userab/<userId>/icon/icon.jpg"; for user id 42 it is
       // "userab/42/icon/icon.jpg".
       String imgurl = new StringBuilder("userab/").append(GlobalData.Instance(this).GetUserId()).append("/").append("icon").append("/").append("icon").append(".jpg").toString();
        RequestOptions options = new RequestOptions();
        // The same path is used for each load, so disk and memory caching are both turned off and
        // every open fetches the current avatar. Both placeholder and error use the default head
        // image, and circleCrop makes it round.
        options.placeholder(R.drawable.head_sculpture_small)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(true)
                .error(R.drawable.head_sculpture_small)
                .circleCrop();//圆圈


        Glide.with(this)
                .load(new StringBuilder("http://images.example/").append(imgurl).toString())
                .apply(options)
                .into(headerImg);

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns the single presenter from onCreate; called before onCreate, the array would hold
        // null.
        return new Persenter[]{meCardPersenter};
    }


    /**
     * One handler for three clickable views, dispatched on view id.
     */
    @OnClick({R.id.toolbar_all_img, R.id.save,R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.save:
                // Sends the token and the current text of the three editable inputs; name, company
                // and phone are not sent. The display card is left alone until
                // UpdatePostcardResponse reports success.
                meCardPersenter.UpdatePostcard(GlobalData.Instance(this).GetToken(),zhiweiinput.getText().toString(),youxianginput.getText().toString(),dizhiinput.getText().toString());
                break;
            case R.id.toolbar_all_tv:

                // A null parent with attachToRoot false gives a detached view that is never shown
                // on screen, only drawn to a bitmap.
                View shareView = LayoutInflater.from(this).inflate(R.layout.activity_me_card_top,null,false);

                // Texts are copied from the display card, not the inputs, so unsaved edits do not
                // appear in the shared image.
                TextView name1 = shareView.findViewById(R.id.name);
                name1.setText(name.getText());
                TextView gongsi1 = shareView.findViewById(R.id.gongsi);
                gongsi1.setText(gongsi.getText());
                TextView zhiwei1 = shareView.findViewById(R.id.zhiwei);
                zhiwei1.setText(zhiwei.getText());

                TextView dianhua1 = shareView.findViewById(R.id.dianhua);
                dianhua1.setText(dianhua.getText());

                TextView youxiang1 = shareView.findViewById(R.id.youxiang);
                youxiang1.setText(youxiang.getText());

                TextView dizhi1 = shareView.findViewById(R.id.dizhi);
                dizhi1.setText(dizhi.getText());

                ImageView headerImg1 = shareView.findViewById(R.id.headerImg);
                // Reuses the avatar Drawable already on screen; if Glide has not finished loading,
                // the placeholder is shared instead.
                headerImg1.setImageDrawable(headerImg.getDrawable());

                DisplayMetrics metrics = MediaUtils.getDisplayMetrics(this);
                int width = metrics.widthPixels;
                // The bitmap is screen width by 220dp in pixels; on a 1080-pixel-wide screen it is
                // 1080 pixels wide.
                int height =  ToastUtils.dip2px(this,220.0F);

                // Kept in a field so shareListener can recycle it when the share finishes.
                image = MediaUtils.captureView(shareView,width,height);

                BitmapShare( this, image);
                break;
        }
    }
     /**
      * Replaced on each share click; a second share before the first callback overwrites the
      * reference.
      */
     Bitmap image;
    /**
     * The context is cast to Activity, so callers must pass an Activity. The panel offers only
     * SHARE_MEDIA.WEIXIN, with a fixed caption, and reports to shareListener.
     */
    public void BitmapShare(Context context, Bitmap bmp) {
        //生成bitmap对象
        UMImage umImage = new UMImage(context, bmp);
        new ShareAction((Activity) context)
                .withText("欢迎使用示例app")
                .withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).open();
    }

    /**
     * Result, error and cancel each show a toast and recycle image. A recycled bitmap cannot be
     * drawn again, so the next share click captures a new one.
     */
    public UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastdip("分享成功", MeCardActivity.this);
            image.recycle();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t!=null){
                // The message is logged only when a throwable is supplied.
                Log.d("throw", "throw:"+t.getMessage());
            }
            ToastUtils.showToastdip("分享失败", MeCardActivity.this);
            image.recycle();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToastdip("分享取消", MeCardActivity.this);
            image.recycle();
        }
    };

    @Override
    public void FindPostcardResponse(Response<MeCardModel> response) {
        // On failure the server's message is shown and no view changes.
        if (response.getSuccess()) {
            MeCardModel meCardModel = response.getData();
            // A successful response with no data leaves every view as it was.
            if (meCardModel == null) {
                return;
            }

            // Each field is set only when non-null and non-empty, so blank server values keep the
            // current text. For example, an email of "" leaves youxiang unchanged.
            if (meCardModel.getCustomerName() != null && meCardModel.getCustomerName().length() > 0) {
                name.setText(meCardModel.getCustomerName());
            }
            if (meCardModel.getCompanyName() != null && meCardModel.getCompanyName().length() > 0) {
                gongsi.setText(meCardModel.getCompanyName());
            }
            if (meCardModel.getJobName() != null && meCardModel.getJobName().length() > 0) {
                zhiwei.setText(meCardModel.getJobName());
            }
            if (meCardModel.getCustomerPhone() != null && meCardModel.getCustomerPhone().length() > 0) {
                dianhua.setText(meCardModel.getCustomerPhone());
            }
            if (meCardModel.getEmail() != null && meCardModel.getEmail().length() > 0) {
                youxiang.setText(meCardModel.getEmail());
            }
            if (meCardModel.getAddress() != null && meCardModel.getAddress().length() > 0) {
                dizhi.setText(meCardModel.getAddress());
            }
            // A second pass with the same rule fills the inputs, so the EditTexts start with the
            // saved values and saving without edits resends them.
            if (meCardModel.getCustomerName() != null && meCardModel.getCustomerName().length() > 0) {
                nameinput.setText(meCardModel.getCustomerName());
            }
            if (meCardModel.getCompanyName() != null && meCardModel.getCompanyName().length() > 0) {
                gongsiinput.setText(meCardModel.getCompanyName());
            }
            if (meCardModel.getJobName() != null && meCardModel.getJobName().length() > 0) {
                zhiweiinput.setText(meCardModel.getJobName());
            }
            if (meCardModel.getCustomerPhone() != null && meCardModel.getCustomerPhone().length() > 0) {
                shoujiinput.setText(meCardModel.getCustomerPhone());
            }
            if (meCardModel.getEmail() != null && meCardModel.getEmail().length() > 0) {
                youxianginput.setText(meCardModel.getEmail());
            }
            if (meCardModel.getAddress() != null && meCardModel.getAddress().length() > 0) {
                dizhiinput.setText(meCardModel.getAddress());
            }
        } else {
            ToastUtils.showToastdip(response.getMsg(), this);
        }
    }

    @Override
    public void UpdatePostcardResponse(Response response) {
        if (response.getSuccess()) {
           // The EditTexts are read when the response arrives, so edits typed after tapping save
           // but before the reply also reach the card.
           zhiwei.setText(zhiweiinput.getText().toString());
           youxiang.setText(youxianginput.getText().toString());
           dizhi.setText(dizhiinput.getText().toString());
           ToastUtils.showToastdip("信息保存成功", this);
        } else {
            ToastUtils.showToastdip(response.getMsg(), this);
        }
    }

    @Override
    public void OnError(String ms) {

    }
}
