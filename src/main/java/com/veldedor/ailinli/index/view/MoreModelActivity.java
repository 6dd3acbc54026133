/*
 * Lets the user reorder which function modules appear on the home page by moving items between two
 * grids, then saves the split through a presenter. On create, both lists are filled from the main
 * model that AppPrefs caches, and each is wrapped in a FunctionGridAdapter. The toolbar's
 * right-hand text is the mode flag: "编辑" means taps open a module, and "完成" means taps move it to
 * the other grid. Saving goes through FunctionModularPresenter, which answers in
 * showFunctionModulars. onBackPressed compares the lists with the cached model and asks to save if
 * they differ; saveOnExit makes the next successful save close the screen.
 */
package com.veldedor.ailinli.index.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.contract.FunctionModularView;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.index.presenter.FunctionModularPresenter;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能：更多
 */
public class MoreModelActivity extends BaseActivity implements FunctionModularView {
    /**
     * Items not on the home page, backing allGrid; in edit mode items move between this list and
     * shownModels, and the two lists are what gets saved.
     */
    private List<MainFragmentModle.CommunityFunctionModularListVOBean> hiddenModels = new ArrayList<>();
    /**
     * Items shown on the home page, backing selectedGrid. In edit mode its size is capped at 7
     * when adding.
     */
    private List<MainFragmentModle.CommunityFunctionModularListVOBean> shownModels = new ArrayList<>();
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.toolbar_all_left_tv)
    TextView toolbar_all_left_tv;

    GridView selectedGrid;
    GridView allGrid;

    FunctionGridAdapter selectedAdapter;
    FunctionGridAdapter allAdapter;

    FunctionModularPresenter presenter;

    /**
     * Set by onBackPressed when the lists differ from the cached model, and read by
     * showFunctionModulars to finish the activity after a save that succeeds.
     */
    boolean saveOnExit=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        presenter=new FunctionModularPresenter(this,this);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("更多");
        mToolbarAllTv.setText("编辑");
        mToolbarAllTv.setTextColor(Color.parseColor("#252525"));

        // The left cancel text only shows while editing; the enter-edit branch and cancel set its
        // visibility.
        toolbar_all_left_tv.setVisibility(View.GONE);
        toolbar_all_left_tv.setText("取消");
        this.selectedGrid = this.findViewById(R.id.fragment_main2_grid_control);
        // The lists are copied into this activity's own ArrayLists, so moving items changes the
        // cached lists only after a successful save writes them back.
        if (AppPrefs.getInstance(this).getMainModel()!=null){
            if (AppPrefs.getInstance(this).getMainModel().getCommunityFunctionModularListVO()!=null){
                shownModels.addAll(AppPrefs.getInstance(this).getMainModel().getCommunityFunctionModularListVO());
            }
            if (AppPrefs.getInstance(this).getMainModel().getNoShowCommunityFunctionModularListVO()!=null){
                hiddenModels.addAll(AppPrefs.getInstance(this).getMainModel().getNoShowCommunityFunctionModularListVO());
            }
        }else{
            // With no cached main model both grids start empty, and a toast reports the caller's
            // class and method from the current thread's stack.
            ToastHelper.showMessage( String.format("数据异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(),Thread.currentThread().getStackTrace()[2].getMethodName(),"GetMainFragment()"),this);
        }

        selectedAdapter = new FunctionGridAdapter(this, R.layout.fragment_mian_grid_item_editor, shownModels);
        selectedGrid.setAdapter(selectedAdapter);
        selectedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The toolbar text tells the two modes apart: while it reads "编辑" a tap opens the
                // module; otherwise the tapped item moves to the hidden list.
                if (MoreModelActivity.this.mToolbarAllTv.getText().toString().equals("编辑")) {
                    openModel(shownModels,position);
                } else {
                    //添加到非模块
                    MainFragmentModle.CommunityFunctionModularListVOBean bean = shownModels.remove(position);
                    hiddenModels.add(bean);
                    // Both adapters are notified because an item left one backing list and joined
                    // the other.
                    allAdapter.notifyDataSetChanged();
                    selectedAdapter.notifyDataSetChanged();
                }
            }
        });
        allGrid = this.findViewById(R.id.fragment_main2_grid_control_all);
        allAdapter = new FunctionGridAdapter(this, R.layout.fragment_mian_grid_item_editor, hiddenModels);
        allGrid.setAdapter(allAdapter);
        allGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MoreModelActivity.this.mToolbarAllTv.getText().toString().equals("编辑")){
                    openModel(hiddenModels,position);
                } else {
                    // Adding stops once the shown list holds exactly 7 items, so the home page
                    // gets at most 7 through this path.
                    if (shownModels.size()==7){
                        ToastHelper.showMessage("首页应用（最多7个）",MoreModelActivity.this);
                        return;
                    }
                    //添加到模块
                    MainFragmentModle.CommunityFunctionModularListVOBean bean = hiddenModels.remove(position);
                    shownModels.add(bean);
                    selectedAdapter.notifyDataSetChanged();
                    allAdapter.notifyDataSetChanged();
                }
            }
        });
        // throttleFirst drops further taps for 2 seconds after one is accepted, so a quick double
        // tap can't enter edit mode and then send a save at once.
        RxView.clicks(mToolbarAllTv).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {//编辑
                if (mToolbarAllTv.getText().toString().equals("编辑")){
                    mToolbarAllTv.setText("完成");
                    selectedAdapter.setEditMode(true,2);
                    selectedAdapter.notifyDataSetChanged();
                    allAdapter.setEditMode(true,1);
                    allAdapter.notifyDataSetChanged();

                    toolbar_all_left_tv.setVisibility(View.VISIBLE);
                    toolbar_all_left_tv.setText("取消");
                    toolbar_all_left_tv.setTextColor(Color.parseColor("#252525"));

                    mToolbarAllImg.setVisibility(View.GONE);

                }else if (mToolbarAllTv.getText().toString().equals("完成")){//完成
                    // Only sends the request; the UI stays in edit mode until showFunctionModulars
                    // gets a successful response.
                    presenter.saveFunctionModulars(AppPrefs.getInstance(MoreModelActivity.this).getToken(),shownModels,hiddenModels);
                }
            }
        });
    }

    @Override
    public void onResult2(String result) {

    }

    public void openModel(List<MainFragmentModle.CommunityFunctionModularListVOBean> models, int position) {
        // Opens whatever getPushVC returns for the tapped item through MyApplication.openLink;
        // position comes straight from the grid that owns the list.
        MyApplication.openLink(models.get(position).getPushVC());

    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                onBackPressed();
                break;
            // Cancel only resets the toolbar and adapters to browse mode; items moved while
            // editing stay where they are, and onBackPressed later sees them as unsaved changes.
            case R.id.toolbar_all_left_tv://取消
                toolbar_all_left_tv.setVisibility(View.GONE);
                toolbar_all_left_tv.setText("取消");
                toolbar_all_left_tv.setTextColor(Color.parseColor("#252525"));
                mToolbarAllImg.setVisibility(View.VISIBLE);
                mToolbarAllTv.setText("编辑");
                selectedAdapter.setEditMode(false,2);
                selectedAdapter.notifyDataSetChanged();
                allAdapter.setEditMode(false,1);
                allAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showFunctionModulars(Response response) {
        // On success the toolbar goes back to browse mode, the saved lists are written into the
        // cached main model, and an empty bean is posted on EventBus as a change signal.
        if (response.getSuccess()){
            mToolbarAllTv.setText("编辑");
            selectedAdapter.setEditMode(false,2);
            selectedAdapter.notifyDataSetChanged();
            allAdapter.setEditMode(false,1);
            allAdapter.notifyDataSetChanged();

            toolbar_all_left_tv.setVisibility(View.GONE);
            toolbar_all_left_tv.setText("取消");
            toolbar_all_left_tv.setTextColor(Color.parseColor("#252525"));

            mToolbarAllImg.setVisibility(View.VISIBLE);
            if (AppPrefs.getInstance(this).getMainModel()!=null){
                AppPrefs.getInstance(this).getMainModel().setCommunityFunctionModularListVO(shownModels);
                AppPrefs.getInstance(this).getMainModel().setNoShowCommunityFunctionModularListVO(hiddenModels);
            }
            EventBus.getDefault().post(new MainFragmentModle.CommunityFunctionModularListVOBean());
            ToastHelper.showMessage("保存成功",this);
            // Set only when the save came from the back-press dialog, so a save there also closes
            // the screen; it is cleared first so a later save doesn't.
            if (saveOnExit){
                saveOnExit=false;
                finish();
            }
        }else{
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Hands the presenter to BaseActivity through the releasables hook.
        return new ActivityPresenter[]{this.presenter};
    }

    @Override
    public void onBackPressed() {
        // Three checks on the cached model, each run only while no difference is found yet: shown
        // count, shown ids by position, hidden ids by position.
        saveOnExit=false;
        if (AppPrefs.getInstance(this).getMainModel()!=null){
           if ( AppPrefs.getInstance(this).getMainModel().getCommunityFunctionModularListVO()!=null){
               if(AppPrefs.getInstance(this).getMainModel().getCommunityFunctionModularListVO().size()!=shownModels.size()){//数量不等
                   saveOnExit=true;
               }
           }
           if(saveOnExit==false){
               if ( AppPrefs.getInstance(this).getMainModel().getCommunityFunctionModularListVO()!=null){
                   List<MainFragmentModle.CommunityFunctionModularListVOBean> storedShownModels =AppPrefs.getInstance(this).getMainModel().getCommunityFunctionModularListVO();
                   for (int i = 0; i < AppPrefs.getInstance(this).getMainModel().getCommunityFunctionModularListVO().size(); i++) {
                       // Order counts: stored shown ids [A,B,C] against current [A,C,B] differ at
                       // index 1, so saveOnExit becomes true even though the sizes match.
                       if(storedShownModels.get(i).getId()!=shownModels.get(i).getId()){
                           saveOnExit=true;
                           break;
                       }
                   }
               }
           }

            if(saveOnExit==false){
                if ( AppPrefs.getInstance(this).getMainModel().getNoShowCommunityFunctionModularListVO()!=null){
                    List<MainFragmentModle.CommunityFunctionModularListVOBean> storedHiddenModels =AppPrefs.getInstance(this).getMainModel().getNoShowCommunityFunctionModularListVO();
                    for (int i = 0; i < AppPrefs.getInstance(this).getMainModel().getNoShowCommunityFunctionModularListVO().size(); i++) {
                        if(storedHiddenModels.get(i).getId()!=hiddenModels.get(i).getId()){
                            saveOnExit=true;
                            break;
                        }
                    }
                }
            }

        }

        if (saveOnExit){
            // The first listener saves through the presenter (a successful save finishes the
            // activity via saveOnExit); the second leaves without saving.
            DialogUtil.showDialog(this, "温馨提示", "是否保存已编辑的内容", "取消", "保存", "#FF484848", "#5485F2", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.saveFunctionModulars(AppPrefs.getInstance(MoreModelActivity.this).getToken(),shownModels,hiddenModels);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreModelActivity.super.onBackPressed();
                }
            });
        }else{
            super.onBackPressed();
        }

    }
}
