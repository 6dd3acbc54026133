/*
 * Sends a user name and avatar in a JSON body through UserUpdateApi.updateUser and passes the
 * response to UserView.onUserUpdated. The call runs on the IO scheduler, its result is handled on
 * the main thread and it is bound to the activity's lifecycle. Errors go to an HttpErrorHandler
 * around the same view.
 */
package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.UserUpdateApi;
import com.veldedor.ailinli.face.view.UserView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class UserPresenter extends ActivityPresenter {
    private Activity activity;
    private UserUpdateApi api;
    private UserView view;

    public UserPresenter(Activity activity, UserView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(UserUpdateApi.class);
        this.view = view;
    }

    public void updateUserInfo(String token, String userName, String avatar){
        // Both keys, userName and avatar, are always added with the values as given. The body is
        // complete before onResume is called.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userName",userName);
        jsonObject.put("avatar",avatar);

        // onPause follows only the onUserUpdated call; an error goes to the handler instead.
        onResume();
        disposables.add(api.updateUser(token,jsonObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onUserUpdated(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
