/*
 * Reads group information, updates the user's profile image and introduction, and lists
 * backgrounds, all through PersonalInfoApi. Each method reports to a different view field:
 * loadGroupInfo to groupView, updateProfile to profileView and loadBackgrounds to backgroundView.
 * Which of these fields are set depends on the constructor used. Requests run on the IO scheduler,
 * deliver on the main thread and are bound to the activity's lifecycle, with errors sent to an
 * HttpErrorHandler built around the matching view.
 */
package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.PersonalInfoApi;
import com.veldedor.ailinli.face.view.BackgroundView;
import com.veldedor.ailinli.face.view.GroupView;
import com.veldedor.ailinli.face.view.ProfileView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.me.model.GroupInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class GroupPresenter extends ActivityPresenter {
    private Activity activity;
    private PersonalInfoApi api;
    /**
     * Only the GroupView constructor sets this field, so loadGroupInfo needs a presenter built
     * that way; the other two constructors leave it null.
     */
    private GroupView groupView;
    /**
     * Set by the second and third constructors and used by updateProfile.
     */
    private ProfileView profileView;
    /**
     * Set only by the three-argument constructor, so loadBackgrounds needs a presenter built with
     * it.
     */
    private BackgroundView backgroundView;
    public GroupPresenter(Activity activity, GroupView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(PersonalInfoApi.class);
        this.groupView = view;
    }

    public GroupPresenter(Activity activity, ProfileView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(PersonalInfoApi.class);
        this.profileView = view;
    }

    public GroupPresenter(Activity activity, ProfileView profileView, BackgroundView backgroundView) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(PersonalInfoApi.class);
        this.profileView = profileView;
        this.backgroundView = backgroundView;
    }

    public void loadGroupInfo(String token, String groupId){
        // This request and loadBackgrounds call neither onResume nor onPause; only updateProfile
        // does.
        disposables.add(api.getMyPersonalInformation(token,groupId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<GroupInfoModel>>() {
                    @Override
                    public void accept(Response<GroupInfoModel> response) throws Exception {
                        groupView.onGroupInfo(response);
                    }
                },new HttpErrorHandler(groupView,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    public void updateProfile(String token, String imageUrl, String introduction){
        // onResume runs before the body is built, and onPause only after onProfileUpdated receives
        // the response. The JSON keys are image and introduction, not the parameter names.
        onResume();
        JSONObject json = new JSONObject();
        json.put("image",imageUrl);
        json.put("introduction",introduction);
        disposables.add(api.updateMyPersonalInformation(token,json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        profileView.onProfileUpdated(response);
                        onPause();
                    }
                },new HttpErrorHandler(profileView,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    public void loadBackgrounds(String token){
        disposables.add(api.listAllBackgrounds(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        backgroundView.onBackgroundList(response);
                    }
                },new HttpErrorHandler(backgroundView,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
