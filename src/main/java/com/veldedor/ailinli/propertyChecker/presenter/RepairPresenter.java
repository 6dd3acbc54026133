/*
 * Serves three repair screens from one RepairApi service: a paged praise list, an admin repair
 * page, and a repair list filtered by status, type and executor. Each constructor stores only its
 * own view, so an instance supports only the load method that matches the view it was built with;
 * the other view fields stay null. Every load runs the request on an IO thread, binds it to the
 * activity lifecycle, delivers on the main thread, and sends failures to an HttpErrorHandler
 * around the matching view.
 */
package com.veldedor.ailinli.propertyChecker.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.api.pms.RepairApi;
import com.veldedor.ailinli.propertyChecker.model.RepairItemModel;
import com.veldedor.ailinli.propertyChecker.view2.RepairDetailsView;
import com.veldedor.ailinli.propertyChecker.view2.RepairItemView;
import com.veldedor.ailinli.propertyChecker.view2.RepairListView;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RepairPresenter extends ActivityPresenter {

    private Activity activity;
    /**
     * At most one of these three view fields is set, by whichever constructor ran.
     */
    private RepairItemView listView;
    private RepairDetailsView detailsView;
    private RepairListView repairListView;
    private RepairApi service;

    /**
     * Pair with loadRepairItems only; activity must be an RxFragmentActivity for the lifecycle
     * cast.
     */
    public RepairPresenter(Activity activity, RepairItemView view) {
        super(activity);
        this.activity = activity;
        service = ApiClient.getInstance().create2(RepairApi.class);
        this.listView = view;
    }

    /**
     * Pair with loadRepairDetails only; detailsView is the only view this constructor sets.
     */
    public RepairPresenter(Activity activity, RepairDetailsView view) {
        super(activity);
        this.activity = activity;
        service = ApiClient.getInstance().create2(RepairApi.class);
        this.detailsView = view;
    }


    /**
     * onResume runs before the request and onPause after the items reach listView.
     */
    public void loadRepairItems(String token, long communityId, int pageNo, int pageSize) {
        onResume();
        disposables.add(service.pageRepairPraise(token, communityId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<RepairItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<RepairItemModel>> responsePageResponse) throws Exception {
                        listView.onRepairItemsLoaded(responsePageResponse);
                        onPause();
                    }
                }, new HttpErrorHandler(listView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public void loadRepairDetails(String token, long communityId, int status, String type, int pageNo, int pageSize) {
        // This chain calls neither onResume nor onPause; the response goes straight to
        // detailsView.
        disposables.add(service.pageRepairsForAdmin(token, communityId, status, type, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<RepairDetailsModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<RepairDetailsModel>> responsePageResponse) throws Exception {
                        detailsView.onRepairDetailsLoaded(responsePageResponse);
                    }
                }, new HttpErrorHandler(detailsView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Pair with loadRepairList only; it is declared after the load methods but sets up the service
     * and activity as the other two constructors do.
     */
    public RepairPresenter(Activity activity, RepairListView view) {
        super(activity);
        this.activity = activity;
        service = ApiClient.getInstance().create2(RepairApi.class);
        this.repairListView = view;
    }

    public void loadRepairList(String token, long communityId, int status, String type, int pageNo, int pageSize, String executor) {

        // pageRepairs takes executor right after type, ahead of pageNo and pageSize, which differs
        // from this method's parameter order.
        disposables.add(service.pageRepairs(token, communityId, status, type, executor, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<RepairItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<RepairItemModel>> responsePageResponse) throws Exception {
                        // Results go to repairListView, which only the RepairListView constructor
                        // sets.
                        repairListView.onRepairListLoaded(responsePageResponse);
                    }
                }, new HttpErrorHandler(repairListView, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }
}
