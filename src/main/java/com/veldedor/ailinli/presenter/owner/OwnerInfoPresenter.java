/*
 * Connects owner-information screens to OwnerInfoApi. Each public method sends its request on the
 * io scheduler, delivers the result on the main thread to a view interface, and routes errors to
 * HttpErrorHandler together with that view. Each subscription is added to the inherited
 * disposables container. Which view field is set depends on the constructor used, so
 * submitOwnerInfo needs the ExamineResultView constructor and loadOwnerInfos needs the
 * OwnerInfoView one.
 */
package com.veldedor.ailinli.presenter.owner;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.api.owner.OwnerInfoApi;
import com.veldedor.ailinli.view.owner.ExamineResultView;
import com.veldedor.ailinli.view.owner.OwnerInfoView;
import com.veldedor.ailinli.registration.model.OwnerInfoItemModel;
import com.veldedor.ailinli.registration.model.OwnerInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OwnerInfoPresenter extends ActivityPresenter {

    /**
     * Kept so submitOwnerInfo can cast it to RxFragmentActivity; an activity of any other type
     * makes that call throw ClassCastException.
     */
    private Activity activity;

    private ExamineResultView examineView;

    private OwnerInfoView ownerInfoView;

    private OwnerInfoApi ownerApi;

    public OwnerInfoPresenter(Activity activity,
                              ExamineResultView view) {
        super(activity);
        this.activity = activity;
        this.examineView = view;
        ownerApi = ApiClient.getInstance().create2(OwnerInfoApi.class);
    }

    public OwnerInfoPresenter(Activity activity,
                              OwnerInfoView view) {
        super(activity);
        this.activity = activity;
        this.ownerInfoView = view;
        ownerApi = ApiClient.getInstance().create2(OwnerInfoApi.class);
    }

    public void submitOwnerInfo(String token,
                                OwnerInfoModel model) {
        // The inherited onResume runs before the request and onPause runs only after a successful
        // result; the error path does not call onPause.
        onResume();
        // bindToLifecycle also ties this request to the activity's lifecycle, so it is disposed at
        // the matching end event as well as through disposables.
        disposables.add(ownerApi.postOwnerInfo(
                token,
                model)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(((RxFragmentActivity) activity)
                .bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response modelResponse) throws Exception {
                        examineView.showExamineResult(modelResponse);
                        // Runs after the view has shown the result, pairing with the onResume made
                        // before the request.
                        onPause();
                    }
                }, new HttpErrorHandler(
                        examineView,
                        Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    public void loadOwnerInfos(String token,
                               String name,
                               long communityId,
                               int pageNo,
                               int pageSize) {
        // Unlike submitOwnerInfo, this request is not bound to the activity lifecycle and lives
        // only in disposables. The method name taken from the stack trace for HttpErrorHandler is
        // read while the subscription is built, on the calling thread, not when an error arrives.
        disposables.add(ownerApi.pageOwnerInfos(
                token,
                name,
                communityId,
                pageNo,
                pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Response<ResponsePage<OwnerInfoItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<OwnerInfoItemModel>> modelResponse) throws Exception {
                        // The whole Response, page wrapper included, is passed on; unpacking the
                        // page is left to the view.
                        ownerInfoView.showOwnerInfos(modelResponse);
                    }
                }, new HttpErrorHandler(
                        ownerInfoView,
                        Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
