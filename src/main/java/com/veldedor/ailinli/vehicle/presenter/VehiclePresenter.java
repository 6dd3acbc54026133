/*
 * Sends vehicle, parking-bill, renewal and life-payment requests through VehicleApi and hands each
 * decoded Response to a view callback on the main thread. A constructor stores the activity,
 * creates the API and sets one or two view fields, which decides which request methods can run
 * without a null view. Each request method builds a chain with the same steps: request on the io
 * scheduler, deliver on the main thread, end with the activity lifecycle, and keep the disposable
 * in the inherited disposables. Failures go to an HttpErrorHandler given a view and a method name.
 * addVehicle, getRenewCycle, payLife and payRenew call the base onResume before the request and
 * the base onPause in their success callback.
 */
package com.veldedor.ailinli.vehicle.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.vehicle.api.VehicleApi;
import com.veldedor.ailinli.vehicle_manage.model.CarVehicleItemModel;
import com.veldedor.ailinli.vehicle_manage.model.MyVehicleItemModel;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotBillModel;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotPayModel;
import com.veldedor.ailinli.vehicle.view.ParkingLotBillView;
import com.veldedor.ailinli.vehicle.view.CarVehicleListView;
import com.veldedor.ailinli.vehicle.view.MyVehicleView;
import com.veldedor.ailinli.vehicle.view.ParkingLotPayView;
import com.veldedor.ailinli.vehicle.view.PayResultView;
import com.veldedor.ailinli.vehicle.view.CarVehicleView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VehiclePresenter extends ActivityPresenter {

    /**
     * Only the views passed to the chosen constructor are set. A method whose view field is still
     * null throws NullPointerException when its success callback calls that view.
     */
    private CarVehicleView vehicleView;
    private CarVehicleListView carVehicleListView;
    private MyVehicleView myVehicleView;
    private PayResultView renewPayView;
    private ParkingLotBillView billView;
    private ParkingLotPayView lifePayView;
    private VehicleApi vehicleApi;
    /**
     * Cast to RxFragmentActivity in every request method for bindToLifecycle, so an activity of
     * any other type makes the call fail with ClassCastException while the chain is built, before
     * anything is subscribed.
     */
    private Activity activity;

    /**
     * For addVehicle, the only method that reports to vehicleView.
     */
    public VehiclePresenter(Activity activity, CarVehicleView vehicleView) {
        super(activity);
        this.activity = activity;
        this.vehicleView = vehicleView;
        vehicleApi = ApiClient.getInstance().create2(VehicleApi.class);
    }

    /**
     * For listCarVehicles and deleteCar, which both report to carVehicleListView.
     */
    public VehiclePresenter(Activity activity, CarVehicleListView carVehicleListView) {
        super(activity);
        this.activity = activity;
        this.carVehicleListView = carVehicleListView;
        vehicleApi = ApiClient.getInstance().create2(VehicleApi.class);
    }

    /**
     * For getMyVehicles. getRenewCycle needs the next constructor instead.
     */
    public VehiclePresenter(Activity activity, MyVehicleView myVehicleView) {
        super(activity);
        this.activity = activity;
        this.myVehicleView = myVehicleView;
        vehicleApi = ApiClient.getInstance().create2(VehicleApi.class);
    }

    /**
     * For getRenewCycle, whose success goes to renewPayView while its errors go to myVehicleView,
     * so both must be set. getMyVehicles also works with this one.
     */
    public VehiclePresenter(Activity activity, MyVehicleView myVehicleView, PayResultView renewPayView) {
        super(activity);
        this.activity = activity;
        this.myVehicleView = myVehicleView;
        this.renewPayView = renewPayView;
        vehicleApi = ApiClient.getInstance().create2(VehicleApi.class);
    }

    /**
     * For loadParkingBills, the only method that reads billView.
     */
    public VehiclePresenter(Activity activity, ParkingLotBillView billView) {
        super(activity);
        this.activity = activity;
        this.billView = billView;
        vehicleApi = ApiClient.getInstance().create2(VehicleApi.class);
    }

    /**
     * For payLife and payRenew, which both report to lifePayView.
     */
    public VehiclePresenter(Activity activity, ParkingLotPayView lifePayView) {
        super(activity);
        this.activity = activity;
        this.lifePayView = lifePayView;
        vehicleApi = ApiClient.getInstance().create2(VehicleApi.class);
    }

    /**
     * Every field goes into the body as given, with masterAdd fixed to true and status fixed to 1.
     * No argument is checked or trimmed here.
     */
    public void addVehicle(String token, String carCard,String communityId,String phone,String carBrand,String carOwnerName,String carType,
                           String dateIssue,String engineNumber,String local,String registrationDate,String useNature,String vehicleIdentificationCode){
        JSONObject param=new JSONObject();
        param.put("carCard",carCard);
        param.put("communityId",communityId);
        param.put("masterAdd",true);
        param.put("phone",phone);
        param.put("carBrand",carBrand);
        param.put("carOwnerName",carOwnerName);
        param.put("carType",carType);
        param.put("dateIssue",dateIssue);
        param.put("engineNumber",engineNumber);
        param.put("local",local);
        param.put("registrationDate",registrationDate);
        param.put("useNature",useNature);
        param.put("status",1);
        param.put("vehicleIdentificationCode",vehicleIdentificationCode);
        // Called after the body is built and before subscribing. The matching base onPause runs
        // only in the success callback, not when HttpErrorHandler takes a failure.
        super.onResume();
        // The Retrofit Observable emits one Response and completes, so throttleFirst over one
        // second passes that single item. bindToLifecycle ends the chain at the matching activity
        // lifecycle event, and the disposable is also kept in disposables.
        disposables.add(vehicleApi.addUserCar(token,param)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response<CarVehicleItemModel>>() {
                    @Override
                    public void accept(Response<CarVehicleItemModel> response) throws Exception {
                            vehicleView.onCarVehicle(response);
                            VehiclePresenter.super.onPause();

                    }
                },new HttpErrorHandler(vehicleView, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }


    /**
     * Requires the CarVehicleListView constructor, since both success and errors go to
     * carVehicleListView.
     */
    public void listCarVehicles(String token,String communityId){
        // The method name handed to HttpErrorHandler is read from the stack trace now, on the
        // calling thread while the chain is built, not when an error arrives later on the main
        // thread.
        disposables.add(vehicleApi.listAllCarsByCommunity(token,communityId)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response<List<CarVehicleItemModel>>>() {
                    @Override
                    public void accept(Response<List<CarVehicleItemModel>> response) throws Exception {
                            // The whole Response, list included, goes to the view. No unwrapping
                            // or empty-list check happens here.
                            carVehicleListView.onCarVehicles(response);
                    }
                },new HttpErrorHandler(carVehicleListView, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }


    public void getMyVehicles(String token,String communityId){
        // Works with either constructor that takes a MyVehicleView, since success and errors both
        // go to myVehicleView.
        disposables.add(vehicleApi.listMyVehicles(token,communityId)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response<List<MyVehicleItemModel>>>() {
                    @Override
                    public void accept(Response<List<MyVehicleItemModel>> response) throws Exception {
                        myVehicleView.onMyVehicles(response);
                    }

                },new HttpErrorHandler(myVehicleView, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    public void loadParkingBills(String token, String communityId,final int pageNo, final int pageSize){

        // pageNo and pageSize are forwarded unchanged as query parameters, so whether pages start
        // at 0 or 1 is settled between the caller and the server, not here.
        disposables.add(vehicleApi.listVehicleOwnerBills(token,communityId,pageNo,pageSize)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .compose(((RxFragmentActivity)activity).bindToLifecycle())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<ParkingLotBillModel>>>() {
                            @Override
                            public void accept(Response<ResponsePage<ParkingLotBillModel>> response) throws Exception {
                                    // The whole Response with its ResponsePage goes to the view.
                                    billView.onParkingLotBills(response);
                            }
                        },new HttpErrorHandler(billView, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );




    }

    public void getRenewCycle(String token,String vehicleOwnerId){
        super.onResume();
        // vehicleOwnerId fills the path segment of the renew-cycle route. The answer is a
        // ParkingLotPayModel, the same body type as the two payment calls.
        disposables.add(vehicleApi.getRenewCycle(token,vehicleOwnerId)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ParkingLotPayModel>>() {
                    @Override
                    public void accept(Response<ParkingLotPayModel> response) throws Exception {
                        renewPayView.onPayResult(response);
                        VehiclePresenter.super.onPause();

                    }
                },new HttpErrorHandler(myVehicleView, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    public void deleteCar(String token, long  userCarId,long communityId){
        // Calls the DELETE route that has both the car id and the community id in the path, not
        // the route that takes the car id alone.
        disposables.add(vehicleApi.deleteUserCarInCommunity(token,userCarId,communityId)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The untyped Response goes to onResponse of the same view as the list
                        // call, so the view gets the delete result apart from onCarVehicles.
                        carVehicleListView.onResponse(response);
                    }
                },new HttpErrorHandler(carVehicleListView, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );

    }

    /**
     * The caller builds lifePay, and it is sent as the request body unchanged.
     */
    public void payLife(String token, JSONObject lifePay){
        super.onResume();
        // Here compose comes before observeOn, as in the bill and other payment calls. Both orders
        // deliver the response on the main thread, since bindToLifecycle does not move emissions
        // to another thread.
        disposables.add(vehicleApi.lifePayForOwner(token,lifePay)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ParkingLotPayModel>>() {
                    @Override
                    public void accept(Response<ParkingLotPayModel> response) throws Exception {
                        lifePayView.onParkingLotPay(response);
                        VehiclePresenter.super.onPause();
                    }
                },new HttpErrorHandler(lifePayView, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );



    }

    public void payRenew(String token, JSONObject param){
        super.onResume();
        // param is sent unchanged as the body of saveRenew, as in payLife.
        disposables.add(vehicleApi.saveRenew(token,param)
                .throttleFirst(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ParkingLotPayModel>>() {
                    @Override
                    public void accept(Response<ParkingLotPayModel> response) throws Exception {
                        // Same callback as payLife, so the view cannot tell from the call itself
                        // whether a renewal or a life payment finished.
                        lifePayView.onParkingLotPay(response);
                        VehiclePresenter.super.onPause();
                    }
                },new HttpErrorHandler(lifePayView, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );

    }
}
