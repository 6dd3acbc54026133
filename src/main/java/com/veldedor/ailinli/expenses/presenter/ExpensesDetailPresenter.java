/*
 * Fetches one house's bill for a utility and passes the envelope to an ExpensesDetailView. The
 * request is subscribed on the IO scheduler, bound to the activity's lifecycle, and observed on
 * the main thread. Its subscription is added to the inherited disposables.
 */
package com.veldedor.ailinli.expenses.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.expenses.api.LivingExpensesApi;
import com.veldedor.ailinli.expenses.contract.ExpensesDetailView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.livingExpenses.model.NetExpensesDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a house's bill for one utility. The activity must be an RxFragmentActivity, because the
 * load casts it.
 */
public class ExpensesDetailPresenter extends ActivityPresenter {

    /**
     * Kept as a plain Activity and cast to RxFragmentActivity at each load, so a different
     * activity type fails only when a load starts.
     */
    private Activity activity;

    private LivingExpensesApi api;

    private ExpensesDetailView view;

    public ExpensesDetailPresenter(Activity activity, ExpensesDetailView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(LivingExpensesApi.class);
        this.view = view;
    }

    //获取房产的生活缴费账单
    public void getExpensesDetail(String token, long houseId, String categoryName) {
        // The order matters. subscribeOn moves the network call off the main thread,
        // bindToLifecycle ends the stream with the activity, and observeOn makes the view callback
        // run on the UI thread.
        disposables.add(api.getExpensesDetail(token, houseId, categoryName)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<NetExpensesDetail>>() {
                    @Override
                    public void accept(Response<NetExpensesDetail> response) throws Exception {
                        // The whole envelope is passed on, failed answers included, so the view
                        // must check getSuccess itself.
                        view.onExpensesDetail(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
