/*
 * Runs the customer API calls for a screen and returns their results on the main thread. Each
 * request method calls the inherited onResume, subscribes the Retrofit call on an IO thread, ties
 * the call to the activity's lifecycle and, on success, passes the Response to the view callback
 * before calling onPause. Failures go to an HttpErrorHandler built with the same callback.
 * Subscriptions are collected in the inherited disposables, and the constructor used decides which
 * callback is set.
 */
package com.veldedor.ailinli.other;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CustomerPresenter extends ActivityPresenter {

    private Activity activity;
    private CustomerApi service;
    private CustomerEditView editView;
    private CustomerListView listView;

    /**
     * For screens that call loadCustomerPage. It sets listView and leaves editView null, so add,
     * update and delete need the other constructor.
     */
    public CustomerPresenter(Activity activity, CustomerListView listView) {
        super(activity);
        this.activity = activity;
        service = ApiClient.getInstance().create2(CustomerApi.class);
        this.listView = listView;
    }

    //分页
    public void loadCustomerPage(String accessToken, int pageNo, int pageSize, int sortType) {
        onResume();
        // The order matters. subscribeOn moves the HTTP call to an IO thread, bindToLifecycle ends
        // the stream at the matching activity lifecycle event, and observeOn delivers the result
        // on the main thread so the callback can touch views. The cast requires the constructor's
        // activity to be an RxFragmentActivity; otherwise a ClassCastException is thrown here. The
        // error handler also receives a method name read from the current thread's stack trace.
        disposables.add(this.service.findCustomerPage(accessToken, pageNo, pageSize, sortType)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ProspectiveCustomerModel>>() {
                    @Override
                    public void accept(Response<ProspectiveCustomerModel> customerModelResponse) throws Exception {
                        listView.onCustomerListResponse(customerModelResponse);
                        // onPause runs only on this success path, after the view has handled the
                        // page.
                        onPause();
                    }
                }, new HttpErrorHandler(listView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }


    /**
     * For screens that add, update or delete. It sets editView and leaves listView null.
     */
    public CustomerPresenter(Activity activity, CustomerEditView editView) {
        super(activity);
        this.activity = activity;
        service = ApiClient.getInstance().create2(CustomerApi.class);
        this.editView = editView;
    }

    //增加线索
    public void addCustomer(String accessToken, String customerName, String mobileNumber, String cityName,
                            String addr, int isHaveEstate, int isHaveVehicle, String remark) {
        onResume();
        // Uses the same thread, lifecycle and error chain as the paging request, with the untyped
        // Response passed to editView.
        disposables.add(this.service.addCustomer(accessToken, customerName, mobileNumber, cityName, addr, isHaveEstate, isHaveVehicle, remark)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        editView.onResponse(response);
                        onPause();
                    }
                }, new HttpErrorHandler(editView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    //修改线索
    public void updateCustomer(String accessToken, String id, String customerName, String mobileNumber, String cityName,
                               String addr, int isHaveEstate, int isHaveVehicle, String remark) {
        onResume();
        disposables.add(this.service.updateCustomer(accessToken, id, customerName, mobileNumber, cityName, addr, isHaveEstate, isHaveVehicle, remark)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        editView.onResponse(response);
                        onPause();
                    }
                }, new HttpErrorHandler(editView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    //删除线索
    public void deleteCustomer(String accessToken, String id) {
        onResume();
        // Sends only the token and the record id; the result reaches editView in the same way as
        // add and update.
        disposables.add(this.service.deleteCustomer(accessToken, id)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        editView.onResponse(response);
                        onPause();
                    }
                }, new HttpErrorHandler(editView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
