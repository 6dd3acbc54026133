/*
 * Fetches the companies for a token through CompanyApi.listMyCompany and passes the response to a
 * CompanyView. Failures go to an HttpErrorHandler built around the same view. The request runs on
 * the RxJava IO scheduler, its result is delivered on the Android main thread, and the
 * subscription is bound to the activity's lifecycle and added to the inherited disposables.
 */
package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.CompanyApi;
import com.veldedor.ailinli.face.view.CompanyView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.me.model.MyCompanyModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class CompanyPresenter extends ActivityPresenter {
    /**
     * Kept so the chain can cast it to RxFragmentActivity for bindToLifecycle, so the activity
     * passed in must be one.
     */
    private Activity activity;
    private CompanyApi api;
    private CompanyView view;
    public CompanyPresenter(Activity activity, CompanyView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(CompanyApi.class);
        this.view = view;
    }

    public void loadCompanies(String token){
        // onResume runs before the request, and onPause runs only after onCompanyList has received
        // a response. The error path goes to HttpErrorHandler and does not reach that onPause.
        onResume();
        // The method name given to HttpErrorHandler is read from the stack trace on the calling
        // thread while the chain is being built, not when an error arrives.
        disposables.add(api.listMyCompany(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<MyCompanyModel>>>() {
                    @Override
                    public void accept(Response<List<MyCompanyModel>> listResponse) throws Exception {
                        view.onCompanyList(listResponse);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
