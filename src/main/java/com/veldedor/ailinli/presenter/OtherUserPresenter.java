/*
 * Loads another user's moments or flea-market entries, one page at a time, through an OtherUserApi
 * proxy. The MoodListView constructor serves loadMoodItems and the MarketActivityView constructor
 * serves loadMarketItems. Each constructor leaves the other view field null. Each load calls
 * onResume, runs the request on the io scheduler bound to the activity lifecycle, and on success
 * calls the view on the main thread and then onPause.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.OtherUserApi;
import com.veldedor.ailinli.fans.view.MarketActivityView;
import com.veldedor.ailinli.fans.view.MoodListView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

public class OtherUserPresenter extends com.veldedor.ailinli.global.presenter.ActivityPresenter {
    private Activity activity;
    private OtherUserApi activityApi;

    public OtherUserPresenter(Activity activity, MoodListView pageView){
        super(activity);
        this.activity=activity;
        this.activityApi= ApiClient.getInstance().create2(OtherUserApi.class);
        this.pageView=pageView;
    }
    /**
     * It has no initialiser, so declaring it after the constructor does not undo the assignment
     * made there.
     */
    private MoodListView pageView;
    /**
     * Takes its arguments as userId, pageNo, pageSize, key: key comes last here but second in
     * loadMarketItems.
     */
    public void loadMoodItems(String userId, int pageNo, int pageSize, String key){
        onResume();
        disposables.add(activityApi.listOtherUserMoments(userId,pageNo,pageSize,key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<MeMoodModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MeMoodModel>> responsePageResponse) throws Exception {
                        pageView.showMoodList(responsePageResponse);
                        // Runs after the list is shown, and only on success. An error goes to
                        // HttpErrorHandler without reaching this call.
                        onPause();
                    }
                },new HttpErrorHandler(pageView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    private MarketActivityView itemView;

    public OtherUserPresenter(Activity activity, MarketActivityView itemView){
        super(activity);
        this.activity=activity;
        this.activityApi= ApiClient.getInstance().create2(OtherUserApi.class);
        this.itemView=itemView;
    }
    /**
     * Filters by key and category, passing them in the order userId, key, pageNo, pageSize,
     * category. Like loadMoodItems, it calls onResume first and onPause only after a successful
     * callback.
     */
    public void loadMarketItems(String userId, String key, int pageNo, int pageSize, String category){
        onResume();
        disposables.add(activityApi.listOtherUserFleaMarkets(userId,key,pageNo,pageSize,category)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<MarketDetailActivityBean>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MarketDetailActivityBean>> responsePageResponse) throws Exception {
                        itemView.showMarketActivities(responsePageResponse);
                        onPause();
                    }
                },new HttpErrorHandler(itemView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

}
