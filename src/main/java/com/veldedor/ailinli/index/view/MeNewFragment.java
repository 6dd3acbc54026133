/*
 * Shows the user's profile tab and routes its entries to other screens. ButterKnife binds the
 * layout's views in onCreateView. onActivityCreated then fills them with the masked phone number,
 * the greeting name and the avatar read from AppPrefs, and onDestroyView releases the bindings.
 * Every bound entry's click arrives at onViewClicked, which starts the matching activity. The
 * profile-edit screen is started for result with request code 110, and a successful return reloads
 * the name and avatar. Analytics page timing opens in onResume and closes in onPause, and static
 * helpers flatten a bitmap's transparency onto a white background.
 */
package com.veldedor.ailinli.index.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.me.view.AboutMeActivity;
import com.veldedor.ailinli.me.view.FaceManagerActivity;
import com.veldedor.ailinli.me.view.MeDataActivity;
import com.veldedor.ailinli.me.view.SetActivity;
import com.veldedor.ailinli.myHouse.view.MyHouseActivity;
import com.veldedor.ailinli.online_retailers.view.MyRetailersActivity;
import com.veldedor.ailinli.problem.view.ProblemActivity;
import com.veldedor.ailinli.relation.view.RelationIndexActivity;
import com.veldedor.ailinli.utils.ShareUtils;
import com.veldedor.ailinli.vehicle_manage.view.VehicleManageActivity;

public class MeNewFragment extends PhotoFragment {

    /**
     * Holds the layout inflated in onCreateView; ButterKnife binds into this same view tree.
     */
    private View rootView;

    /**
     * Glide options shared by every avatar load: they cache the fetched source data on disk,
     * bypass the memory cache so each loadUserInfo call decodes again instead of reusing an
     * in-memory image, and show the default head image when loading fails.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);
    /**
     * MeNewFragment_ViewBinding assigns these fields directly, so they stay package-visible; they
     * are null before onCreateView and after onDestroyView.
     */
    @BindView(R.id.me_herd)
    ImageView mMeHerd;
    @BindView(R.id.me_title)
    TextView mMeTitle;
    @BindView(R.id.me_phone)
    TextView mMePhone;
    @BindView(R.id.me_my_house)
    LinearLayout mMeMyHouse;
    @BindView(R.id.face_manager)
    LinearLayout face_manager;
    @BindView(R.id.me_my_relation)
    LinearLayout mMeMyRelation;
    @BindView(R.id.me_we)
    LinearLayout mMeWe;
    @BindView(R.id.me_share)
    LinearLayout mMeShare;
    /**
     * Returned by ButterKnife.bind in onCreateView; calling unbind in onDestroyView nulls the view
     * fields and removes the click listeners.
     */
    Unbinder unbinder;

    /**
     * Reads the name and avatar path from AppPrefs on every call, so it picks up whatever the edit
     * screen saved. It touches bound views, so it is only valid between onCreateView and
     * onDestroyView.
     */
    private void loadUserInfo() {
        mMeTitle.setText("Hi~" + AppPrefs.getInstance(getActivity()).getName());
        String img = AppPrefs.getInstance(getActivity()).getImgPath();
        Glide.with(getActivity()).load(img).apply(requestOptions).into(mMeHerd);
    }

    /**
     * 将图片按透明度与白色背景合成
     */
    public static Bitmap applyWhiteOverlay(Bitmap source) {
        // A null source gives null; otherwise the result is a new opaque ARGB_8888 bitmap of the
        // same size, and the source is only read.
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();
        // Pixels are stored row by row because i keeps counting across rows, so pixel (x, y) lands
        // at y * width + x. For example, with width 4, pixel (1, 2) goes to index 9, which is the
        // layout createBitmap expects when the stride equals the width.
        int[] pixels = new int[width * height];
        int i = 0;

        // 遍历图片每个像素点，将其与白色合成
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++, i++) {
                int pixel = source.getPixel(x, y);
                pixels[i] = blendPixelWithWhite(pixel);
            }
        }

        // 创建新的Bitmap对象并返回
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // 将单个颜色通道按透明度与白色合成
    private static int blendChannelWithWhite(int channelValue, int alpha) {
        // Mixes the channel with white, weighted by alpha: c·a/255 + (255 − a), with integer
        // division truncating. For a = 128, c = 0 gives 0 + 127 = 127 and c = 255 gives 128 + 127
        // = 255; a = 0 always gives 255 (pure white), and a = 255 returns c unchanged.
        int blendedValue = (channelValue * alpha / 255) + 255 - alpha;
        return blendedValue > 255 ? 255 : blendedValue;
    }

    // 将像素按透明度与白色背景合成为不透明颜色
    private static int blendPixelWithWhite(int color) {
        // Alpha only weights the three channel blends and is dropped from the result, because
        // Color.rgb builds a fully opaque colour.
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        int blendedRed = blendChannelWithWhite(red, alpha);
        int blendedGreen = blendChannelWithWhite(green, alpha);
        int blendedBlue = blendChannelWithWhite(blue, alpha);

        return Color.rgb(blendedRed, blendedGreen, blendedBlue);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These three entries are set visible every time this runs, whatever visibility the layout
        // gives them.
        mMeMyHouse.setVisibility(View.VISIBLE);
        mMeMyRelation.setVisibility(View.VISIBLE);
        mMeWe.setVisibility(View.VISIBLE);
        String phoneStr = AppPrefs.getInstance(getActivity()).getPhone();

        // When no phone number is stored, the phone text keeps whatever the layout sets.
        if (phoneStr != null) {
            StringBuilder stringBuilder = new StringBuilder(phoneStr);
            // Replaces indices 3 to 6 with four asterisks, so "12345678901" becomes "123****8901".
            // StringBuilder.replace clamps the end index to the length, so a number with 3 to 6
            // characters has its tail replaced by the four asterisks.
            stringBuilder.replace(3, 7, "****");
            mMePhone.setText(stringBuilder.toString());
        }

        // The views used here were bound in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated.
        loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code used when MeDataActivity is opened from the avatar or the
        // edit-data entry. Cancelled results and other request codes leave the shown name and
        // avatar as they are.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            loadUserInfo();
        }
    }


    @Override
    public ActivityPresenter[] getReleasables() {
        // This fragment holds no ActivityPresenter, so it returns a zero-length array rather than
        // null.
        return new ActivityPresenter[0];
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_me_property, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null until onCreateView binds a new view.
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the analytics
        // library pairs the two calls into one visit.
        MobclickAgent.onPageEnd("MeNewFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MeNewFragment");
    }

    /**
     * MeNewFragment_ViewBinding gives each listed id a listener that forwards here. A case whose
     * id is missing from this list is never reached.
     */
    @OnClick({R.id.me_herd, R.id.me_my_house, R.id.car_manager, R.id.me_my_relation,
            R.id.me_we, R.id.me_set, R.id.s, R.id.quanbudingdan, R.id.daipingjia, R.id.qiandao,
            R.id.face_manager, R.id.me_edit_data, R.id.me_share, R.id.daifukuan, R.id.daiquhuo})
    public void onViewClicked(View view) {
        // Shared by the branches that need extras or a result; the other branches build their own
        // Intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            // The avatar and the edit-data entry share this branch, the only one started for
            // result, and 110 is what onActivityResult checks.
            case R.id.me_herd:
            case R.id.me_edit_data:
                intent.setClass(getActivity(), MeDataActivity.class);
                startActivityForResult(intent, 110);
                break;
            case R.id.me_my_house:
                intent.setClass(getActivity(), MyHouseActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.face_manager:
                startActivity(new Intent(getActivity(), FaceManagerActivity.class));
                break;
            case R.id.car_manager:
                startActivity(new Intent(getActivity(), VehicleManageActivity.class));
                break;
            case R.id.me_my_relation:
                startActivity(new Intent(getActivity(), RelationIndexActivity.class));
                break;
            case R.id.me_we:
                startActivity(new Intent(getActivity(), AboutMeActivity.class));
                break;
            case R.id.me_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.s:
                startActivity(new Intent(getActivity(), ProblemActivity.class));
                break;
            case R.id.me_share:
                // The dialog gets two listeners that share the same page, title and description.
                // They differ only in the last argument, ShareUtils.shareMode versus
                // ShareUtils.defaultScene.
                ShareUtils.showShareDialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(getActivity(), "https://app.example/appInstall",
                                "邻家，服务物业，服务社区", "邻家，服务物业，服务社区", ShareUtils.shareMode);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(getActivity(), "https://app.example/appInstall",
                                "邻家，服务物业，服务社区", "邻家，服务物业，服务社区", ShareUtils.defaultScene);
                    }
                });
                break;

            case R.id.qiandao:
                startActivity(new Intent(getActivity(), FollowShopListActivity.class));
                break;
            // The four order entries open MyRetailersActivity with "index" set to 0 for
            // quanbudingdan, 1 for daifukuan, 2 for daiquhuo and 3 for daipingjia.
            case R.id.quanbudingdan:
                intent.setClass(getActivity(), MyRetailersActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.daiquhuo:
                intent.setClass(getActivity(), MyRetailersActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.daifukuan:
                intent.setClass(getActivity(), MyRetailersActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.daipingjia:
                intent.setClass(getActivity(), MyRetailersActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
        }
    }
}
