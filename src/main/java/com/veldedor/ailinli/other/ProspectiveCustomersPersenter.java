/*
 * Sends prospective customer requests to the server and passes the replies back to a screen. Each
 * public method shows a loading indicator and gets an observable from a Retrofit service. It runs
 * the call off the main thread, tied to the activity's lifecycle, and delivers the reply on the
 * main thread to a callback before hiding the indicator; failures go to MyThrowableConsumer. Which
 * callback is set depends on the constructor: the paging query needs the
 * ProspectiveCustomers_uiDataRefresh one, while add, update and delete need the options one.
 */
package com.veldedor.ailinli.other;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 类描述：客户
 */

public class ProspectiveCustomersPersenter extends Persenter{
    /**
     * Must be an RxFragmentActivity, because every request casts it to bind the stream to its
     * lifecycle.
     */
    private Activity mActivity;
    private ProspectiveCustomers_Reponse prospectiveCustomers_Reponse;
    /**
     * Only one of the two callbacks is set per instance; the other stays null.
     */
    private ProspectiveCustomers_uiDataRefresh prospectiveCustomers_uiDataRefresh;
    private ProspectiveCustomersOptions_uiDataRefresh prospectiveCustomersOptions_uiDataRefresh;

    public ProspectiveCustomersPersenter(Activity activity, ProspectiveCustomers_uiDataRefresh refresh) {
        super(activity);
        mActivity = activity;
        // Both constructors get the same service type from RetrofitHelper.getInstance().
        prospectiveCustomers_Reponse = RetrofitHelper.getInstance().getService(ProspectiveCustomers_Reponse.class);
        prospectiveCustomers_uiDataRefresh = refresh;
    }

    /**
     * Chosen when the caller passes a ProspectiveCustomersOptions_uiDataRefresh, as the edit
     * activity does by passing itself.
     */
    public ProspectiveCustomersPersenter(Activity activity, ProspectiveCustomersOptions_uiDataRefresh refresh) {
        super(activity);
        mActivity = activity;
        prospectiveCustomers_Reponse = RetrofitHelper.getInstance().getService(ProspectiveCustomers_Reponse.class);
        prospectiveCustomersOptions_uiDataRefresh = refresh;
    }


    public void FindIntentCustomerByPage(String token, int pageIndex, int pageSize, int type){
        showNetLoading();
        // The call runs on the io scheduler, is bound to the activity's lifecycle and comes back
        // on the main thread. The subscription joins compositeDisposable, and the error consumer
        // gets the same callback plus a method name read from the current stack trace at index 2.
        compositeDisposable.add(
                prospectiveCustomers_Reponse.FindIntentCustomerByPage(token, pageIndex, pageSize, type)
                        .subscribeOn(Schedulers.io())
                        .compose(((RxFragmentActivity)mActivity).<Response<ProspectiveCustomerModel>>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<ProspectiveCustomerModel>>() {
                            @Override
                            public void accept(Response<ProspectiveCustomerModel> responsedata) throws Exception {
                                // The reply is handed on before the loading indicator is hidden.
                                prospectiveCustomers_uiDataRefresh.ProspectiveCustomersByPageResponse(responsedata);
                                hideNetLoading();
                            }
                        },new MyThrowableConsumer(prospectiveCustomers_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }



    /**
     * The flags are sent as given; the edit screen passes 0 for "有" and 1 for "无".
     */
    public void AddIntentCustomer(String token, String customerName, String mobileNumber, String cityName, String addr, int isHaveEstate, int isHaveVehicle, String remark ){
        showNetLoading();
        compositeDisposable.add(
                prospectiveCustomers_Reponse.AddIntentCustomer(token, customerName, mobileNumber, cityName, addr, isHaveEstate, isHaveVehicle, remark)
                        .subscribeOn(Schedulers.io())
                        .compose(((RxFragmentActivity)mActivity).<Response>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response>() {
                            @Override
                            public void accept(Response responsedata) throws Exception {
                                // In the edit screen this callback may finish the activity before
                                // hideNetLoading runs.
                                prospectiveCustomersOptions_uiDataRefresh.ProspectiveCustomersOptionsResponse(responsedata);
                                hideNetLoading();
                            }
                        },new MyThrowableConsumer(prospectiveCustomersOptions_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }


    /**
     * Same request as AddIntentCustomer, plus the id of the customer to change.
     */
    public void UpdateIntentCustomer(String token, String id, String customerName, String mobileNumber, String cityName, String addr, int isHaveEstate, int isHaveVehicle, String remark){
        showNetLoading();
        compositeDisposable.add(
                prospectiveCustomers_Reponse.UpdateIntentCustomer(token,id, customerName, mobileNumber, cityName, addr, isHaveEstate, isHaveVehicle, remark)
                        .subscribeOn(Schedulers.io())
                        .compose(((RxFragmentActivity)mActivity).<Response>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response>() {
                            @Override
                            public void accept(Response responsedata) throws Exception {
                                prospectiveCustomersOptions_uiDataRefresh.ProspectiveCustomersOptionsResponse(responsedata);
                                hideNetLoading();
                            }
                        },new MyThrowableConsumer(prospectiveCustomersOptions_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    /**
     * Removes the customer with the given id; the reply reaches the same options callback as add
     * and update.
     */
    public void DeletIntentCustomer( String token, String id){
        showNetLoading();
        compositeDisposable.add(
                prospectiveCustomers_Reponse.DeletIntentCustomer(token,id)
                        .subscribeOn(Schedulers.io())
                        .compose(((RxFragmentActivity)mActivity).<Response>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response>() {
                            @Override
                            public void accept(Response responsedata) throws Exception {
                                prospectiveCustomersOptions_uiDataRefresh.ProspectiveCustomersOptionsResponse(responsedata);
                                hideNetLoading();
                            }
                        },new MyThrowableConsumer(prospectiveCustomersOptions_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }



}
