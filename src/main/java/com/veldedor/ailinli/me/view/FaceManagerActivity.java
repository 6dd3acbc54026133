/*
 * Shows the signed-in user's registered faces in a list, with the first face's image in the
 * header. Loading goes through FaceListPresenter with the stored token, and results come back
 * through the FaceView callbacks. Those callbacks rewrite the shared faceList in place and notify
 * the adapter. Tapping the placeholder row opens ID-card and face capture (request 1001), and
 * tapping a real face opens FaceEditorActivity (REQUEST_FACE_EDIT). A RESULT_OK from either screen
 * reloads the list.
 */
package com.veldedor.ailinli.me.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.face.adapter.FaceAdapter;
import com.veldedor.ailinli.face.presenter.FaceListPresenter;
import com.veldedor.ailinli.face.view.FaceView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.me.model.MyFaceModel;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 人脸管理
 */
public class FaceManagerActivity extends BaseActivity implements FaceView {

    /**
     * Request code for FaceEditorActivity; a RESULT_OK under this code reloads the face list.
     */
    private static final int REQUEST_FACE_EDIT = 101;           // 人脸编辑

    private static final int REQUEST_FACE_DETECT = 105;

    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbarAllTv;
    @BindView(R.id.face_list_recycler)
    RecyclerView face_list_recycler;
    @BindView(R.id.community_list_smart)
    SmartRefreshLayout mCommunityListSmart;
    @BindView(R.id.head)
    ImageView head;
    private FaceAdapter faceAdapter;

    /**
     * This same instance is handed to FaceAdapter in onCreate, so it must be cleared and refilled
     * in place and followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<MyFaceModel> faceList = new ArrayList<>();
    FaceListPresenter presenter;

    /**
     * Glide options that bypass both the disk and memory cache, so an image at an unchanged URL is
     * fetched again rather than served from cache.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);

    @Override
    public void onFaceList(Response<List<MyFaceModel>> response) {
        // Ends the refresh indicator before the success check, so it stops on failure too.
        mCommunityListSmart.finishRefresh();
        if (response.getSuccess()) {
            faceList.clear();

            List<MyFaceModel> list = response.getData();
            // Appends the re-record hint to every returned name before display, e.g. a face named
            // "A" is shown as "A(点击重新录入)".
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setFaceName(list.get(i).getFaceName()+"(点击重新录入)");
            }

            faceList.addAll(response.getData());
            // With no faces, one placeholder row with itemType 1 is added; the click listener
            // sends that type to the capture screen instead of the editor. Otherwise the header
            // shows the first face's image.
            if (faceList.size() == 0) {
                MyFaceModel myFaceModel = new MyFaceModel();
                myFaceModel.setFaceName("添加人脸...");
                myFaceModel.setItemType(1);
                faceList.add(myFaceModel);
            } else {
                com.bumptech.glide.Glide.with(this).load(faceList.get(0).getFaceUrl()).apply(requestOptions).into(head);
            }
            faceAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.showMessage(response.getMsg(), FaceManagerActivity.this);
        }
    }

    @Override
    public void onFaceDetail(Response<MyFaceModel> response) {
        // Replaces the whole list with a single entry built from the response's name and URL only,
        // and shows that URL in the header.
        if (response.getSuccess()) {
            faceList.clear();
            MyFaceModel myFaceModel = new MyFaceModel();
            myFaceModel.setFaceName(response.getData().getFaceName());
            myFaceModel.setFaceUrl(response.getData().getFaceUrl());
            faceList.add(myFaceModel);
            faceAdapter.notifyDataSetChanged();
            com.bumptech.glide.Glide.with(this).load(response.getData().getFaceUrl()).apply(requestOptions).into(head);
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }


    @Override
    public void onResult2(String result) {

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{this.presenter,};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes reload from the server with the stored token: 101 after the editor and 1001
        // after the capture screen. Only RESULT_OK reloads; a cancelled screen leaves the list as
        // it was.
        if (requestCode == REQUEST_FACE_EDIT && resultCode == RESULT_OK) {
            presenter.loadFaces(AppPrefs.getInstance(this).getToken());
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            presenter.loadFaces(AppPrefs.getInstance(this).getToken());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_manager);
        ButterKnife.bind(this);
        presenter = new FaceListPresenter(this, this);
        toolbar_title.setText("人脸管理");
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_img.setImageResource(R.mipmap.back_black);

        // The adapter is built over faceList itself, then bound to the RecyclerView it draws into.
        faceAdapter = new FaceAdapter(faceList);
        face_list_recycler.setAdapter(faceAdapter);
        faceAdapter.bindToRecyclerView(face_list_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FaceManagerActivity.this);
        face_list_recycler.setLayoutManager(layoutManager);


        face_list_recycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position indexes faceList directly; itemType 1 marks the placeholder row added
                // when the server returns no faces.
                if (faceList.get(position).getItemType() == 1) {
                    Intent intent = new Intent(FaceManagerActivity.this, IDImagOcrActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    Intent intent = new Intent(FaceManagerActivity.this, FaceEditorActivity.class);
                    // The model is passed as a Serializable extra under "model", together with a
                    // fixed "type" label.
                    intent.putExtra("model", (Serializable) faceList.get(position));
                    intent.putExtra("type", "业主");
                    startActivityForResult(intent, REQUEST_FACE_EDIT);
                }
            }
        });


        // Manual pull-to-refresh is switched off and load-more stays enabled even when the list is
        // short.
        mCommunityListSmart.setEnableRefresh(false);
        mCommunityListSmart.setEnableLoadMore(true);
        mCommunityListSmart.setEnableLoadMoreWhenContentNotFull(true);
        mCommunityListSmart.autoRefresh();
        // The only place here that fetches faces when the refresh layout fires; the token is read
        // from AppPrefs on every call.
        mCommunityListSmart.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadFaces(AppPrefs.getInstance(FaceManagerActivity.this).getToken());
            }
        });
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        // The back icon is the only view bound to this handler, so the single case closes the
        // screen.
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }
}
