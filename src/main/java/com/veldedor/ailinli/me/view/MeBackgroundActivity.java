/*
 * Lets the user pick a background image from a server-supplied grid and save it with the caller's
 * introduction text. onCreate reads the current image and text from the launch intent, builds a
 * three-column grid and asks the presenter for the available backgrounds. onBackgroundList fills
 * the shared list and marks the entry matching the current pick, and item clicks move that single
 * mark. The confirm button or the save choice in the back dialog sends the pick through
 * updateProfile. onProfileUpdated then broadcasts an InfoUpdateMsg and returns the chosen path to
 * the caller.
 */
package com.veldedor.ailinli.me.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.BackgroundAdapter;
import com.veldedor.ailinli.face.presenter.GroupPresenter;
import com.veldedor.ailinli.face.view.BackgroundView;
import com.veldedor.ailinli.face.view.ProfileView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.me.model.BackgoundModel;
import com.veldedor.ailinli.me.model.InfoUpdateMsg;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.LinearSpacingDecoration;
import com.veldedor.ailinli.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MeBackgroundActivity extends BaseActivity implements ProfileView, BackgroundView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.pics)
    RecyclerView recyclerImgs;
    /**
     * The adapter is constructed over this exact list, so it is cleared and refilled in place
     * rather than replaced; a new list object would not be seen by the adapter.
     */
    List<BackgoundModel> backgroundList = new ArrayList<>();
    GroupPresenter presenter;
    BackgroundAdapter adapter;
    /**
     * Starts equal to originalImg and changes only on item clicks. Comparing the two decides
     * whether there is anything to save.
     */
    String selectedImg = "";
    /**
     * Passed unchanged to updateProfile next to the picked image; a missing "info" extra becomes
     * an empty string.
     */
    String info = "";
    String originalImg = "";

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    /**
     * On success the caller receives the picked URL under "path" with RESULT_OK. On failure the
     * server message is shown and the screen closes with no result set.
     */
    @Override
    public void onProfileUpdated(Response resp) {
        if (resp.getSuccess()) {
            EventBus.getDefault().post(new InfoUpdateMsg());
            Intent intent = new Intent();
            intent.putExtra("path", selectedImg);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastHelper.showMessage(resp.getMsg(), this);
            finish();
        }
    }

    @Override
    public void onBackgroundList(Response<List<BackgoundModel>> resp) {
        if (resp.getSuccess()) {
            if (resp.getData() != null) {
                // Each load replaces the whole grid. A failed response or null data leaves the
                // current list untouched.
                backgroundList.clear();
                for (int i = 0; i < resp.getData().size(); i++) {
                    // Re-applies the current pick to fresh server data. Only matching entries are
                    // set to true, and every entry with an equal URL is marked.
                    if (resp.getData().get(i).getImageUrl().equals(selectedImg)) {
                        resp.getData().get(i).setStatus(true);
                    }
                    backgroundList.add(resp.getData().get(i));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        ButterKnife.bind(this);
        // Both callback interfaces implemented here receive this presenter's results, and
        // getReleasables hands it to BaseActivity for release.
        presenter = new GroupPresenter(this, this, this);
        mToolbarAllImg.setImageResource(R.drawable.back_black);
        mToolbarAllTitle.setText("背景图片");
        mToolbarAllTitle.setTextColor(Color.parseColor("#FF252525"));
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // Null extras are turned into empty strings so the later equals calls on selectedImg and
        // originalImg cannot throw.
        info = getIntent().getStringExtra("info");
        if (info == null) {
            info = "";
        }
        originalImg = getIntent().getStringExtra("img");
        if (originalImg == null) {
            originalImg = "";
        }
        selectedImg = originalImg;
        mToolbarAllTv.setText("确认");
        mToolbarAllTv.setTextColor(Color.WHITE);
        mToolbarAllTv.setTextSize(12);
        mToolbarAllTv.setBackgroundResource(R.drawable.bg_0096ff_13dp);
        // Gives the confirm label 10dp horizontal and 4dp vertical padding inside its drawable
        // background.
        mToolbarAllTv.setPadding(
                dpToPx(this, 10), dpToPx(this, 4),
                dpToPx(this, 10), dpToPx(this, 4));
        // Three vertical columns. The decoration adds 20/20 spacing between cells.
        recyclerImgs.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerImgs.addItemDecoration(new LinearSpacingDecoration(20, 20));
        adapter = new BackgroundAdapter(this, R.layout.group_background_img, backgroundList);
        recyclerImgs.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Single selection: every status is cleared and only the tapped row is set. For
                // example, tapping position 2 after position 0 leaves only entry 2 marked.
                selectedImg = backgroundList.get(position).getImageUrl();
                for (int i = 0; i < backgroundList.size(); i++) {
                    backgroundList.get(i).setStatus(false);
                }
                backgroundList.get(position).setStatus(true);
                adapter.notifyDataSetChanged();
            }
        });
        // The grid is empty until onBackgroundList answers this request.
        presenter.loadBackgrounds(AppPrefs.getInstance(this).getToken());
    }

    @OnClick({R.id.toolbar_all_tv, R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_tv:
                // Saving is skipped when the pick still equals the image passed in. Choosing a
                // different image and then returning to the original counts as unchanged.
                if (selectedImg.equals(originalImg)) {
                    ToastHelper.showMessage("并未修改任何内容，无需保存", this);
                } else {
                    presenter.updateProfile(AppPrefs.getInstance(this).getToken(), selectedImg, info);
                }
                break;
            case R.id.toolbar_all_img:
                // Only an unsaved change shows the dialog. One listener saves through
                // updateProfile, and the screen then closes from onProfileUpdated. The other
                // listener finishes without saving.
                if (!selectedImg.equals(originalImg)) {
                    DialogUtil.showDialog(this, "温馨提示", "内容已修改是否保存", "不保存", "保存", "#484848", "#5485F2", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.updateProfile(AppPrefs.getInstance(MeBackgroundActivity.this).getToken(), selectedImg, info);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
                break;
        }
    }
}
