/*
 * Shows the personal centre tab: the user's masked phone number, name and avatar, all read from
 * AppPrefs, plus buttons that open the related screens. Views are bound in onCreateView and
 * unbound in onDestroyView. onActivityCreated fills the header, and loadUserInfo runs again when
 * the edit-data screen returns RESULT_OK for request 110. onResume and onPause report page start
 * and end to MobclickAgent under the same name.
 */
package com.veldedor.ailinli.index.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.me.view.AboutMeActivity;
import com.veldedor.ailinli.me.view.MeDataActivity;
import com.veldedor.ailinli.me.view.MyCompanyActivity;
import com.veldedor.ailinli.me.view.SetActivity;

import org.greenrobot.eventbus.EventBus;

public class PropertyFragment extends PhotoFragment {

    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.me_herd)
    ImageView mMeHerd;
    @BindView(R.id.me_title)
    TextView mMeTitle;
    @BindView(R.id.me_phone)
    TextView mMePhone;


    private View rootView;
    Unbinder unbinder;
    /**
     * Turns off both Glide caches so each load fetches imgPath again, and an avatar changed at the
     * same path shows the new image; head_sculpture is shown if the load fails.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_me_new, container, false);
        // The Unbinder is kept because views are bound to rootView, which is rebuilt with each
        // onCreateView.
        unbinder = butterknife.ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here drops the bound views when the fragment's view is destroyed.
        unbinder.unbind();
    }

    public PropertyFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mToolbarAllTitle.setText("个人中心");
        mToolbarAllTitle.setTextColor(Color.parseColor("#ffffff"));
        mToolbarAllTitle.setTextSize(16);
        String phone = AppPrefs.getInstance(getActivity()).getPhone();
        // Without a stored phone the phone field keeps its layout text.
        if (phone!=null) {
            StringBuilder maskedPhone = new StringBuilder(phone);
            // Replaces characters 3 through 6 with stars, so "13812345678" shows as "138****5678".
            maskedPhone.replace(3, 7, "****");
            mMePhone.setText(maskedPhone.toString());
        }
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.me_my_comy, R.id.me_edit_data, R.id.me_we, R.id.me_set, R.id.me_share})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.me_my_comy:
                startActivity(new Intent(getActivity(), MyCompanyActivity.class));
                break;
            case R.id.me_edit_data:
                intent.setClass(getActivity(), MeDataActivity.class);
                // Request code 110 must match the check in onActivityResult, or edited data won't
                // be reloaded.
                startActivityForResult(intent, 110);
                break;
            case R.id.me_we:
                startActivity(new Intent(getActivity(), AboutMeActivity.class));
                break;
            case R.id.me_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.me_share:
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit-data request reloads the name and avatar; other
        // requests and cancelled edits are ignored.
        if (requestCode==110&&resultCode==Activity.RESULT_OK){
            loadUserInfo();
        }
    }

    private void loadUserInfo(){
        mMeTitle.setText(AppPrefs.getInstance(getActivity()).getName());
        String imgPath=AppPrefs.getInstance(getActivity()).getImgPath();
        // The load is tied to the host activity's lifecycle through Glide.with(getActivity()).
        Glide.with(getActivity()).load(imgPath).apply(requestOptions).into(mMeHerd);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name passed to onPageEnd must match the one in onPageStart so MobclickAgent
        // pairs the two calls.
        MobclickAgent.onPageEnd("PropertyFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PropertyFragment");
    }
}
