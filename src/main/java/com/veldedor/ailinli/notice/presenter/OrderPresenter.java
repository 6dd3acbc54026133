/*
 * Loads two kinds of paged news for one activity through a MessageNewsApi proxy: loadOrders sends
 * order pages to onOrdersLoaded, and loadOrderMsgs sends message pages to onMsgItemsLoaded. Both
 * run the request on the io scheduler, deliver on the main thread, end with the activity's
 * lifecycle and are kept in the inherited disposables. Both report failures to orderView through
 * HttpErrorHandler.
 */
package com.veldedor.ailinli.notice.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.notice.api.MessageNewsApi;
import com.veldedor.ailinli.notice.contract.OrderMsgView;
import com.veldedor.ailinli.notice.model.MsgItemModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenter extends ActivityPresenter {

    private Activity hostActivity;
    private OrderMsgView orderView;
    private MessageNewsApi orderApi;

    /**
     * The single view serves both methods, so either may be called on any instance.
     */
    public OrderPresenter(Activity activity, OrderMsgView orderView) {
        super(activity);
        hostActivity = activity;
        this.orderView = orderView;
        orderApi = ApiClient.getInstance().create2(MessageNewsApi.class);
    }

    public void loadOrders(String token, String communityId, int page, int size) {
        // page and size go to getTransactionNews as given. The activity must be an
        // RxFragmentActivity, or the cast throws before subscribing.
        disposables.add(orderApi.getTransactionNews(token, communityId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<ResponsePage<OrderModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<OrderModel>> response) throws Exception {
                        orderView.onOrdersLoaded(response);
                    }
                }, new HttpErrorHandler(orderView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }

    public void loadOrderMsgs(String token, String communityId, int page, int size) {
        // Same chain as loadOrders against getServiceNews; its HttpErrorHandler name is read from
        // the call stack while this method runs.
        disposables.add(orderApi.getServiceNews(token, communityId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<ResponsePage<MsgItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MsgItemModel>> response) throws Exception {
                        orderView.onMsgItemsLoaded(response);
                    }
                }, new HttpErrorHandler(orderView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }

}
