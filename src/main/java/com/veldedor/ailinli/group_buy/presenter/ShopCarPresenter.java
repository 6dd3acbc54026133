/*
 * Handles shopping-cart requests through ShoppingCartApi: listing items, deleting items, getting
 * the cart price and saving an item's quantity. Each of the four constructors stores exactly one
 * listener, and each request method reports only to its own listener. An instance therefore
 * supports only the method that matches the constructor used. Every request runs on an IO thread,
 * is bound to the activity's lifecycle, is added to the inherited disposables and reports on the
 * main thread.
 */
package com.veldedor.ailinli.group_buy.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.contract.CartUpdateCallback;
import com.veldedor.ailinli.contract.ShopCarAddCallback;
import com.veldedor.ailinli.contract.ShopCarListCallback;
import com.veldedor.ailinli.contract.ShopCarPriceCallback;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.api.ShoppingCartApi;
import com.veldedor.ailinli.group_buy.model.ShopCarModel;
import com.veldedor.ailinli.group_buy.model.ShopCarPricModel;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 购物车业务类
 *
 */
public class ShopCarPresenter extends ActivityPresenter {
    /**
     * Set only by the ShopCarListCallback constructor and used only by loadShopCar.
     */
    private ShopCarListCallback listView;
    /**
     * Set only by the ShopCarPriceCallback constructor and used only by loadShopCarPrice.
     */
    private ShopCarPriceCallback priceCallback;
    private Activity activity;
    /**
     * Set only by the ShopCarAddCallback constructor.
     */
    private ShopCarAddCallback addCallback;
    /**
     * Set only by the CartUpdateCallback constructor and used only by updateMerchandiseNum.
     */
    private CartUpdateCallback orderCallback;
    private ShoppingCartApi api;


    /**
     * Leaves the list, price and delete listeners null, so an instance built this way can report
     * only from updateMerchandiseNum.
     */
    public ShopCarPresenter(Activity activity, CartUpdateCallback orderConfirmCallback) {
        super(activity);
        this.activity = activity;
        this.orderCallback = orderConfirmCallback;
        api = ApiClient.getInstance().create2(ShoppingCartApi.class);
    }

    public ShopCarPresenter(Activity activity, ShopCarListCallback shopCarListCallback) {
        super(activity);
        this.activity = activity;
        this.listView = shopCarListCallback;
        api = ApiClient.getInstance().create2(ShoppingCartApi.class);
    }

    /**
     * Needed for deleteShopCarItems, whose result is reported as onShopCarItemsDeleted.
     */
    public ShopCarPresenter(Activity activity, ShopCarAddCallback shopCarAddCallback) {
        super(activity);
        this.activity = activity;
        this.addCallback = shopCarAddCallback;
        api = ApiClient.getInstance().create2(ShoppingCartApi.class);
    }

    /**
     * Only priceCallback is set here; the other three listeners stay null.
     */
    public ShopCarPresenter(Activity activity, ShopCarPriceCallback shopCarPriceCallback) {
        super(activity);
        this.activity = activity;
        this.priceCallback = shopCarPriceCallback;
        api = ApiClient.getInstance().create2(ShoppingCartApi.class);
    }

    /**
     * 加载购物车列表
     */
    public void loadShopCar(String token, String shopId) {
        // shopId is forwarded as given, and the item list result goes to listView.
        disposables.add(api.fetchCartItems(token, shopId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Response<List<ShopCarModel>>>() {
                    @Override
                    public void accept(Response<List<ShopCarModel>> response) throws Exception {
                        listView.onShopCarListLoaded(response);
                    }
                }, new HttpErrorHandler(listView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * 删除购物车列表
     */
    public void deleteShopCarItems(String token, List<String> cartItemIds) {
        // Copies the ids in order into a JSON array, so ["4","9"] is sent as ["4","9"]. An empty
        // list still sends an empty array, and a null list throws before any request.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < cartItemIds.size(); i++) {
            jsonArray.add(cartItemIds.get(i));
        }
        disposables.add(api.deleteCartItems(token, jsonArray)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        addCallback.onShopCarItemsDeleted(response);
                    }
                }, new HttpErrorHandler(addCallback, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }


    /**
     * 获取购物车价格
     */
    public void loadShopCarPrice(String token, JSONObject jsonObject) {
        // The caller's JSONObject goes to fetchCartTotal as is; none of its fields are built or
        // checked here.
        disposables.add(api.fetchCartTotal(token, jsonObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Response<ShopCarPricModel>>() {
                    @Override
                    public void accept(Response<ShopCarPricModel> response) throws Exception {
                        priceCallback.onShopCarPriceLoaded(response);
                    }
                }, new HttpErrorHandler(priceCallback, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    /**
     * 更新购物车商品数量
     *
     * @param merchandiseId  商品ID
     * @param merchandiseNum 商品数量
     * @param shopId         店铺ID
     */
    public void updateMerchandiseNum(String token, String merchandiseId, String merchandiseNum, String shopId) {
        // All three values go into the body as strings, so a quantity of "2" is sent as the text
        // "2", not as a number.
        JSONObject jb = new JSONObject();
        jb.put("merchandiseId", merchandiseId);
        jb.put("merchandiseNum", merchandiseNum);
        jb.put("shopId", shopId);
        disposables.add(api.saveCartItem(token, jb)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // Reports through onCartUpdated, the only result method of the listener
                        // stored by the CartUpdateCallback constructor.
                        orderCallback.onCartUpdated(response);
                    }
                }, new HttpErrorHandler(orderCallback, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
