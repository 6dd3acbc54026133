/*
 * Loads one page of products, filtered by shop, name and recommendation flag and optionally
 * sorted, and passes the paged response to a MerchandiseListView. The request runs on the IO
 * scheduler, ends with the activity's lifecycle, and reports on the main thread. Its subscription
 * is kept in the base presenter's disposables, and failures go to an HttpErrorHandler that holds
 * the same view.
 */
package com.veldedor.ailinli.merchant.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.merchant.api.MerchandiseApi;
import com.veldedor.ailinli.merchant.model.SortModel;
import com.veldedor.ailinli.merchant.view2.MerchandiseListView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MerchandisePresenter extends ActivityPresenter {

    private Activity activity;

    private MerchandiseApi api;

    private MerchandiseListView view;

    /**
     * The activity is cast to RxFragmentActivity on each load, so it must be one, or the load
     * throws ClassCastException.
     */
    public MerchandisePresenter(Activity activity, MerchandiseListView view) {
        super(activity);
        this.activity = activity;
        // create2 supplies the MerchandiseApi that every load uses.
        this.api = ApiClient.getInstance().create2(MerchandiseApi.class);
        this.view = view;
    }
    //获取商品信息
    public void loadMerchandise(String token,String communityId,String shopId,String tradeName,String isRecommend, List<SortModel> list,String pageNo,String pageSize) {
        // list must be non-null. Only its first SortModel is sent, as the property and as isDesc
        // text such as "true"; an empty list sends null for both. pageNo and pageSize go before the
        // sort values, unlike this method's parameter order.
        disposables.add(api.getMerchandise(token,communityId,shopId,tradeName,isRecommend,pageNo,pageSize,
                list.size()!=0?list.get(0).getProperty():null,
                list.size()!=0?list.get(0).isDesc()+"":null)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<MerchandiseModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MerchandiseModel>> sc) throws Exception {
                        // This runs on the main thread, and the view receives the whole Response,
                        // page data included.
                        view.showMerchandise(sc);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
