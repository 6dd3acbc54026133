/*
 * Creates and updates event bazaar entries by building a JSON body from form fields and posting it
 * through MarketApi. Each constructor fills only one of the two view fields. The ResponseView
 * constructor serves addEventBazaar, whose Response goes to onResult. The ApplyView constructor
 * serves updateEventBazaar, whose Response goes to onApply. Both requests run on the io scheduler,
 * are bound to the activity's lifecycle, answer on the main thread and are bracketed by the
 * inherited onResume and onPause. Errors go to HttpErrorHandler with the matching view.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.MarketApi;
import com.veldedor.ailinli.fans.view.ApplyView;
import com.veldedor.ailinli.fans.view.ResponseView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.MoodBeanOv;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EventBazaarPresenter extends ActivityPresenter {

    private Activity activity;
    private MarketApi service;
    /**
     * Set only by the ResponseView constructor. With the other constructor it stays null, and
     * addEventBazaar's success callback would throw NullPointerException.
     */
    private ResponseView view;
    private ApplyView detailView;

    public EventBazaarPresenter(Activity activity, ResponseView view) {
        super(activity);

        this.activity = activity;
        this.service = ApiClient.getInstance().create2(MarketApi.class);
        this.view = view;
    }



    /**
     * activityExpenditure is a String here but a long in updateEventBazaar, so the same key
     * carries text on create and a number on update. moodBean must be non-null, because its label
     * is read before the request is sent.
     */
    public void addEventBazaar (String userId, String activityExpenditure, long communityId, String contactPerson, String contactPersonPhone, String endTime,
                                String eventLocation, String imgUrl, String name, int peopleNumber, String signUpTime, String startTime, MoodBeanOv moodBean) {

        JSONObject json = new JSONObject();
        json.put("activityExpenditure", activityExpenditure);
        json.put("communityId", communityId);
        json.put("contactPerson", contactPerson);
        json.put("contactPersonPhone", contactPersonPhone);
        json.put("endTime", endTime);
        json.put("eventLocation", eventLocation);
        json.put("imgUrl", imgUrl);
        json.put("name", name);
        json.put("peopleNumber", peopleNumber);
        json.put("signUpTime", signUpTime);
        json.put("startTime", startTime);
        // The label is placed at the top level of the body while the whole bean is also nested
        // under eventBazaarDetailsAddDTO, so the server receives the label in both places.
        json.put("eventLabelName", moodBean.getEventLabelName());
        json.put("eventBazaarDetailsAddDTO", moodBean);

        onResume();
        disposables.add(service.createEventBazaar(userId, json)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response modle) throws Exception {
                        view.onResult(modle);

                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    /**
     * Sets only detailView, which receives updateEventBazaar's result and its errors.
     */
    public EventBazaarPresenter(Activity activity, ApplyView detailView) {
        super(activity);

        this.activity = activity;
        this.service = ApiClient.getInstance().create2(MarketApi.class);
        this.detailView = detailView;
    }


    public void updateEventBazaar(String userId, long id, long activityExpenditure, long communityId, String contactPerson, String contactPersonPhone, String endTime,
                                  String eventLocation, String imgUrl, String name, int peopleNumber, String signUpTime, String startTime, MoodBeanOv moodBean) {

        JSONObject json = new JSONObject();
        // Apart from id, the body mirrors the one in addEventBazaar. The difference is that the
        // nested bean goes under eventBazaarDetailsUpdateDTO.
        json.put("id", id);
        json.put("activityExpenditure", activityExpenditure);
        json.put("communityId", communityId);
        json.put("contactPerson", contactPerson);
        json.put("contactPersonPhone", contactPersonPhone);
        json.put("endTime", endTime);
        json.put("eventLocation", eventLocation);
        json.put("imgUrl", imgUrl);
        json.put("name", name);
        json.put("peopleNumber", peopleNumber);
        json.put("signUpTime", signUpTime);
        json.put("startTime", startTime);
        json.put("eventLabelName", moodBean.getEventLabelName());
        json.put("eventBazaarDetailsUpdateDTO", moodBean);

        // onResume runs before the request. onPause runs only after a successful response, because
        // failures go to HttpErrorHandler.
        onResume();
        disposables.add(service.updateEventBazaar(userId, json)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {

                    @Override
                    public void accept(Response m) throws Exception {
                        detailView.onApply(m);
                        onPause();
                    }
                }, new HttpErrorHandler(detailView, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }


}
