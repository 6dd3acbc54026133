package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.MomentApi;
import com.veldedor.ailinli.fans.view.LikeView;
import com.veldedor.ailinli.fans.view.MarketPageView;
import com.veldedor.ailinli.fans.view.MeMoodView;
import com.veldedor.ailinli.fans.view.ReportView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

/**
 * Serves mood lists, flea-market lists and deletions. Each constructor sets activity, moodApi
 * and exactly one view field, and leaves the other view fields null. Call only the methods whose
 * callbacks use the view that was passed in.
 */
public class MoodPresenter extends ActivityPresenter {
    private Activity activity;
    private MeMoodView moodView;
    private MomentApi moodApi;

    public MoodPresenter(Activity activity, MeMoodView moodView){
        super(activity);
        this.activity=activity;
        this.moodView=moodView;
        // The constructors do not chain, so each assigns moodApi itself. A new constructor must do
        // the same or every call will hit a null moodApi.
        moodApi= ApiClient.getInstance().create2(MomentApi.class);

    }
    /**
     * Loads one page of moods visible to userId, filtered by key and the three flags, and passes
     * the whole Response to moodView. activity must be an RxFragmentActivity, or the cast throws
     * ClassCastException when this method runs rather than at construction.
     */
    public void loadMoods(String userId, String key, @io.reactivex.annotations.Nullable boolean showEssence, boolean showMyPraised, boolean showMyCommented, int pageNo, int pageSize){
        // The name given to HttpErrorHandler is read from the stack while this method builds the
        // request, not when an error arrives. Moving this into a shared helper adds a frame and
        // changes which method name is reported.
        disposables.add(moodApi.listMomentsVisibleToUser(userId, key, showEssence, showMyPraised, showMyCommented, pageNo, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<MeMoodModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MeMoodModel>> responsePageResponse) throws Exception {
                        moodView.showMeMoodList(responsePageResponse);
                    }
                },new HttpErrorHandler(moodView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Draws on listUserMoments, without the praised and commented filters. Both this and loadMoods
     * fill the list through showMeMoodList, so the view cannot tell which call a page came from.
     */
    public void loadMoodPage(String userId, String key, @io.reactivex.annotations.Nullable boolean showEssence, int pageNo, int pageSize){
        disposables.add(moodApi.listUserMoments(userId, key, showEssence, pageNo, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<MeMoodModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MeMoodModel>> responsePageResponse) throws Exception {
                        moodView.showMeMoodList(responsePageResponse);
                    }
                },new HttpErrorHandler(moodView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    private ReportView listView;

    public MoodPresenter(Activity activity, ReportView activityView){
        super(activity);
        this.activity=activity;
        this.listView=activityView;
        moodApi= ApiClient.getInstance().create2(MomentApi.class);
    }

    private MarketPageView marketView;

    public MoodPresenter(Activity activity,MarketPageView activityView){
        super(activity);
        this.activity=activity;
        this.marketView=activityView;
        moodApi= ApiClient.getInstance().create2(MomentApi.class);
    }

    /**
     * Loads a page of the user's flea-market entries into marketView. Only the MarketPageView
     * constructor sets that field.
     */
    public void loadMarkets(String userId, String key, boolean showEssence, int pageNo, int pageSize){
        disposables.add(moodApi.listUserFleaMarkets(userId, key, showEssence, pageNo, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<MarketDetailActivityBean>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MarketDetailActivityBean>> responsePageResponse) throws Exception {
                        marketView.showMarketActivityPage(responsePageResponse);
                    }
                },new HttpErrorHandler(marketView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    private LikeView detailView;

    public MoodPresenter(Activity activity,LikeView detailView){
        super(activity);
        this.activity=activity;
        this.detailView=detailView;
        moodApi= ApiClient.getInstance().create2(MomentApi.class);
    }
    /**
     * The result goes to moodView, which only the MeMoodView constructor sets.
     */
    public void loadFilteredMoods(String userId, String key, @io.reactivex.annotations.Nullable boolean showEssence, boolean showCommunityInteracted, int pageNo, int pageSize){
        disposables.add(moodApi.listCommunityMoments(userId, key, showEssence, showCommunityInteracted, pageNo, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<MeMoodModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MeMoodModel>> responsePageResponse) throws Exception {
                        moodView.showMeMoodList(responsePageResponse);
                    }
                },new HttpErrorHandler(moodView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    /**
     * Sends deleteMoment for momentId and passes the raw Response to
     * detailView.onDeleteMoodResult. onResume runs before the request. onPause runs only in the
     * success callback, before the view is told, and an error goes to HttpErrorHandler without
     * reaching it here. No cast of activity is made here, so any Activity works.
     */
    public void deleteMood(String userId, String momentId){
        onResume();
        disposables.add(moodApi.deleteMoment(userId, momentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {
                    @Override
                    public void accept(Response responsePageResponse) throws Exception {
                        onPause();
                        detailView.onDeleteMoodResult(responsePageResponse);
                    }
                },new HttpErrorHandler(detailView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Deletes a flea-market entry and reports through listView.onReport, which only the ReportView
     * constructor sets. It pairs onResume and onPause the same way as deleteMood. Unlike deleteMood,
     * it casts activity to RxFragmentActivity.
     */
    public void deleteMarket(String userId, String activityId){
        onResume();
        disposables.add(moodApi.deleteFleaMarket(userId, activityId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {
                    @Override
                    public void accept(Response responsePageResponse) throws Exception {
                        onPause();
                        listView.onReport(responsePageResponse);
                    }
                },new HttpErrorHandler(listView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
