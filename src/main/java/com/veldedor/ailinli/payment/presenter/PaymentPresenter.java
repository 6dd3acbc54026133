/*
 * Loads pending orders, payment records and living-expense records, and hands each wrapped
 * Response to the view for its screen. A presenter instance holds only the view passed to its
 * constructor. Calling a load method whose view was not set dereferences a null field when the
 * response arrives. Every load calls onResume first, runs on the io scheduler and delivers on the
 * main thread under the activity's lifecycle. It calls onPause after the view callback.
 */
package com.veldedor.ailinli.payment.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.living.view.LivingRecordsView;
import com.veldedor.ailinli.livingExpenses.model.LivingRecordItemModel;
import com.veldedor.ailinli.payment.api.PaymentApi;
import com.veldedor.ailinli.payment.model.OrderListModel;
import com.veldedor.ailinli.payment.model.PaymentRModel;
import com.veldedor.ailinli.payment.view2.OrderListView;
import com.veldedor.ailinli.payment.view2.PaymentRecordView;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class PaymentPresenter extends ActivityPresenter {

    private PaymentApi api;
    private Activity activity;
    /**
     * Only one of these three view fields is set, chosen by which constructor ran.
     */
    private OrderListView orderView;
    private PaymentRecordView recordView;
    private LivingRecordsView listView;

    /**
     * Used for the order-list screen; recordView and listView stay null.
     */
    public PaymentPresenter(Activity activity, OrderListView view) {
        super(activity);

        this.activity = activity;
        this.orderView = view;
        this.api = ApiClient.getInstance().create2(PaymentApi.class);
    }

    /**
     * communityId is an int here, while the record loads take a long.
     */
    public void loadOrderList(String token, int communityId) {

        onResume();
        disposables.add(api.fetchOrderList(token, communityId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new Consumer<Response<OrderListModel>>() {
                    @Override
                    public void accept(Response<OrderListModel> orderModelResponse) throws Exception {

                        orderView.onOrderList(orderModelResponse);
                        onPause();
                    }
                }, new HttpErrorHandler(orderView, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    /**
     * Used for the payment-record screen; only loadPaymentRecords may be called.
     */
    public PaymentPresenter(Activity activity, PaymentRecordView view) {
        super(activity);

        this.activity = activity;
        this.recordView = view;
        this.api = ApiClient.getInstance().create2(PaymentApi.class);
    }

    /**
     * Used for the living-records screen; only loadLivingRecords may be called.
     */
    public PaymentPresenter(Activity activity, LivingRecordsView view) {
        super(activity);

        this.activity = activity;
        this.listView = view;
        this.api = ApiClient.getInstance().create2(PaymentApi.class);
    }

    public void loadPaymentRecords(String token, long communityId, int pageNum, int pageSize) {

        onResume();

        // Paging goes in the path and the community in the query: pageNum 2, pageSize 10 and
        // communityId 5 give
        // /pms/api/v1/propertyPayment/selectPaymentRecordByPage/2/10?communityId=5.
        String url = "/pms/api/v1/propertyPayment/selectPaymentRecordByPage/" + pageNum + "/" + pageSize +
                "?communityId=" + communityId;


        disposables.add(api.fetchPaymentRecords(url, token)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new Consumer<Response<ResponsePage<PaymentRModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<PaymentRModel>> response) throws Exception {
                        recordView.onPaymentRecords(response);

                        onPause();
                    }
                }, new HttpErrorHandler(recordView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }


    public void loadLivingRecords(String token, long communityId, long houseId, int pageNum, int pageSize) {

        onResume();
        // Unlike payment records, the ids and paging here go as query parameters that Retrofit
        // builds from the arguments.
        disposables.add(api.fetchLivingRecords(token, communityId, houseId, pageNum, pageSize)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new Consumer<Response<ResponsePage<LivingRecordItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<LivingRecordItemModel>> response) throws Exception {

                        listView.onRecordsLoaded(response);
                        onPause();
                    }
                }, new HttpErrorHandler(listView, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
