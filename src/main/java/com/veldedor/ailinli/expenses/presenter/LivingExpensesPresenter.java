/*
 * Fetches the utility categories of a community for a LivingExpensesView. The call runs on the IO
 * scheduler and is tied to the activity's lifecycle through RxLifecycle. The result is delivered
 * on the main thread, and the subscription is kept in the inherited disposables.
 */
package com.veldedor.ailinli.expenses.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.expenses.api.LivingExpensesApi;
import com.veldedor.ailinli.expenses.contract.LivingExpensesView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.livingExpenses.model.CategoryLiving;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the utility categories of a community. The activity must be an RxFragmentActivity,
 * because the load casts it.
 */
public class LivingExpensesPresenter extends ActivityPresenter {

    /**
     * Stored as an Activity and cast on each call, so the presenter can be built with any activity
     * but only loads from an RxFragmentActivity.
     */
    private Activity activity;

    private LivingExpensesApi api;

    private LivingExpensesView view;

    public LivingExpensesPresenter(Activity activity, LivingExpensesView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(LivingExpensesApi.class);
        this.view = view;
    }

    //获取生活缴费分类
    public void getCategoryList(String token, long communityId) {
        // Scheduling comes first, then lifecycle binding, then the switch to the main thread.
        // Without observeOn, onCategoryList would run on an IO thread and could not touch views.
        disposables.add(api.listCategories(token, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<CategoryLiving>>>() {
                    @Override
                    public void accept(Response<List<CategoryLiving>> response) throws Exception {
                        // Unsuccessful answers reach the view too; only stream errors go to the
                        // HttpErrorHandler.
                        view.onCategoryList(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
