/*
 * Runs HouseOwnerApi requests on the io scheduler and hands each reply, on the Android main
 * thread, to one view callback. Each constructor sets only the view fields one screen needs, so a
 * method works only on an instance built with the view it reports to. Every subscription joins the
 * inherited disposables. All but the two unbind methods also bind to the activity's lifecycle.
 * Most methods call onResume before the request and onPause after a reply. Failures go to an
 * HttpErrorHandler given the same view and a method name read from the current thread's stack
 * trace when the request starts.
 */
package com.veldedor.ailinli.presenter2;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.api2.HouseOwnerApi;
import com.veldedor.ailinli.contract2.AddAddressView;
import com.veldedor.ailinli.contract2.HouseOwnerSaveView;
import com.veldedor.ailinli.contract2.MyHouseListView;
import com.veldedor.ailinli.contract2.ProprietorCodeView;
import com.veldedor.ailinli.contract2.ResultView;
import com.veldedor.ailinli.myHouse.model.AddAddressModel;
import com.veldedor.ailinli.myHouse.model.MyHouseItemModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HouseOwnerPresenter extends ActivityPresenter {

    /**
     * Any view field not passed to the constructor that was used stays null, and calling a method
     * that reports to it fails when its reply arrives.
     */
    private AddAddressView addAddressView;
    /**
     * Receives the replies of both unbind methods.
     */
    private ResultView myHouseView;
    /**
     * Cast to RxFragmentActivity by every lifecycle-bound method, so an activity of another type
     * throws ClassCastException when such a method is called.
     */
    private Activity activity;
    /**
     * Every constructor creates this through ApiClient.create2.
     */
    private HouseOwnerApi apiService;
    private HouseOwnerSaveView houseOwnerView;
    private MyHouseListView houseListView;
    private ProprietorCodeView proprietorView;

    public HouseOwnerPresenter(Activity activity, AddAddressView addAddressView) {
        super(activity);
        this.activity = activity;
        this.addAddressView = addAddressView;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }

    /**
     * Lets one presenter both save owners and send verification codes, as both views are set.
     */
    public HouseOwnerPresenter(Activity activity, HouseOwnerSaveView houseOwnerView, ProprietorCodeView proprietorView) {
        super(activity);
        this.activity = activity;
        this.houseOwnerView = houseOwnerView;
        this.proprietorView = proprietorView;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }

    public HouseOwnerPresenter(Activity activity, MyHouseListView houseListView) {
        super(activity);
        this.activity = activity;
        this.houseListView = houseListView;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }

    public HouseOwnerPresenter(Activity activity, ResultView myHouseView) {
        super(activity);
        this.activity = activity;
        this.myHouseView = myHouseView;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }

    public HouseOwnerPresenter(Activity activity, ProprietorCodeView proprietorView) {
        super(activity);
        this.activity = activity;
        this.proprietorView = proprietorView;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }

    public void sendVerificationCode(String token, String phoneNumber, String params) {
        onResume();
        // The same phone number is passed twice, as the path segment and, through params, as the
        // form field.
        disposables.add(apiService.sendCode(token, phoneNumber, params)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Unlike the other methods, onPause runs before the view callback here, so it
                    // has already run even if onCodeSent throws.
                    onPause();
                    proprietorView.onCodeSent(response);
                }, new HttpErrorHandler(proprietorView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public void loadHouseOwners(String token, long communityId, String userId, int page, int pageSize) {
        // Sends no onResume or onPause, and passes each page straight to houseListView.
        disposables.add(apiService.queryHouseOwners(token, communityId, userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<MyHouseItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MyHouseItemModel>> response) throws Exception {
                        houseListView.showHouseOwners(response);
                    }
                }, new HttpErrorHandler(houseListView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public void loadAddressList(String token, long communityId, String userId, String searchTitle, String parentHouseId) {
        onResume();
        // Here the lifecycle binding is applied after observeOn, while the other bound methods
        // apply it before.
        disposables.add(apiService.queryAddressList(token, communityId, userId, searchTitle, parentHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new Consumer<Response<List<AddAddressModel>>>() {
                    @Override
                    public void accept(Response<List<AddAddressModel>> response) throws Exception {
                        addAddressView.showAddressList(response);
                        onPause();
                    }
                }, new HttpErrorHandler(addAddressView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Posts to the houseOwners endpoint, and submitProprietor does the same through
     * houseOwnerNewAddDTO; both report to onHouseOwnerSaved, so the view gets the same callback
     * for either request.
     */
    public void saveHouseOwner(String token, JSONObject houseOwnerAddDTO) {
        onResume();
        disposables.add(apiService.addHouseOwner(token, houseOwnerAddDTO)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        houseOwnerView.onHouseOwnerSaved(response);
                        onPause();
                    }
                }, new HttpErrorHandler(houseOwnerView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public void submitProprietor(String token, JSONObject houseOwnerAddDTO) {
        onResume();
        disposables.add(apiService.addHouseOwnerNew(token, houseOwnerAddDTO)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        houseOwnerView.onHouseOwnerSaved(response);
                        onPause();
                    }
                }, new HttpErrorHandler(houseOwnerView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Not bound to the activity lifecycle, so this request ends only when it completes, fails or
     * is disposed through disposables.
     */
    public void unbindAsOwner(String token, String id) {
        onResume();
        disposables.add(apiService.deleteProprietor(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        myHouseView.showResult(response);
                        onPause();
                    }
                }, new HttpErrorHandler(myHouseView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Same flow as unbindAsOwner, but deletes through the plain houseOwners/{id} path.
     */
    public void unbindAsMember(String token, String id) {
        onResume();
        disposables.add(apiService.deleteHouseOwner(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        myHouseView.showResult(response);
                        onPause();
                    }
                }, new HttpErrorHandler(myHouseView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
