/*
 * Fetches the community list for a token and name through a Retrofit service and hands the
 * response to the view callback on the main thread. The service is created once in the
 * constructor. Each call adds its subscription to the inherited compositeDisposable and binds it
 * to the activity's lifecycle.
 */
package com.veldedor.ailinli.add_community.persenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.add_community.callback.CommunityList_uiDataRefresh;
import com.veldedor.ailinli.add_community.model.communityInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.index.retrofitNet.CommunityList_Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ComunityListPresenter extends Persenter {
    private Activity mActivity;
    private CommunityList_uiDataRefresh communityList_uiDataRefresh;
    private CommunityList_Response communityList_Response;

    /**
     * The activity must be an RxFragmentActivity: communityList casts it to one, so any other
     * Activity fails with a ClassCastException when the request is made.
     */
    public ComunityListPresenter(Activity activity, CommunityList_uiDataRefresh uiDataRefresh) {
        super(activity);
        this.mActivity = activity;
        this.communityList_uiDataRefresh = uiDataRefresh;
        communityList_Response = RetrofitHelper.getInstance().getService(CommunityList_Response.class);
    }

    public void communityList(String token,String name) {

        // Network work runs on the io scheduler and the response is observed on the main thread.
        // Errors go to MyThrowableConsumer together with the view callback and a method name read
        // from the current thread's stack trace.
        compositeDisposable.add(communityList_Response.communityList(token,name)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<communityInfo>>>() {
                    @Override
                    public void accept(Response<List<communityInfo>> response) throws Exception {
                        communityList_uiDataRefresh.communityListOnResponse(response);
                    }
                }, new MyThrowableConsumer(communityList_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
