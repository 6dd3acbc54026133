/*
 * Loads a shop's menu in two steps. loadShopMenu fetches the shop's menu types as ShopMenuModel
 * items. loadMerchandiseMenu takes one such model and fetches the merchandise of that type. Both
 * run the request on an IO thread bound to the activity's lifecycle and report on the main thread
 * to separate methods of the same MerchandiseMenuCallback.
 */
package com.veldedor.ailinli.group_buy.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.contract.MerchandiseMenuCallback;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.api.ShopMerchandiseApi;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.group_buy.model.ShopMenuModel;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 商品菜单业务类
 *
 */
public class MerchandiseMenuPresenter extends ActivityPresenter {

    private MerchandiseMenuCallback view;
    private Activity activity;
    private ShopMerchandiseApi api;

    public MerchandiseMenuPresenter(Activity activity, MerchandiseMenuCallback merchandiseMenuCallback)
    {
        super(activity);
        this.activity = activity;
        view = merchandiseMenuCallback;
        api = ApiClient.getInstance().create2(ShopMerchandiseApi.class);
    }

    /**
     * 加载菜单类型下的商品列表
     */
    public void loadMerchandiseMenu(String token, ShopMenuModel model) {
        // Only the model's merchandise type id and shop id are sent. The shop id becomes text by
        // string concatenation, so 12 becomes "12". A null model throws before any request starts.
        disposables.add(api.fetchMerchandises(token, model.getMerchandiseTypeId(), model.getShopId() + "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Response<List<MerchandiseModel>>>()
                {

                    @Override
                    public void accept(Response<List<MerchandiseModel>> response) throws Exception
                    {
                        // Runs on the main thread; the merchandise list is forwarded without
                        // changes.
                        view.onMerchandiseListLoaded(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * 加载产品菜单
     */
    public void loadShopMenu(String token, String shopId)
    {
        // shopId is passed as given text, whereas loadMerchandiseMenu derives it from the model.
        disposables.add(api.fetchMenuTypes(token, shopId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Response<List<ShopMenuModel>>>()
                {
                    @Override
                    public void accept(Response<List<ShopMenuModel>> response) throws Exception
                    {
                        // This list's ShopMenuModel items have the type that loadMerchandiseMenu
                        // accepts.
                        view.onShopMenuLoaded(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
