/*
 * Saves the user's module arrangement. The shown and hidden module lists are flattened into one
 * JSON array of id and visibility entries, posted through ModularSortApi, and the untyped response
 * is passed to FunctionModularView. The work is bracketed by the inherited onResume before the
 * request is built and onPause once a success arrives. The subscription is tracked in disposables
 * and tied to the activity lifecycle.
 */
package com.veldedor.ailinli.index.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.network.api.ModularSortApi;
import com.veldedor.ailinli.index.contract.FunctionModularView;
import com.veldedor.ailinli.index.model.MainFragmentModle;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FunctionModularPresenter extends ActivityPresenter {

    private Activity activity;
    private ModularSortApi api;
    private FunctionModularView view;

    public FunctionModularPresenter(Activity activity, FunctionModularView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        api = ApiClient.getInstance().create2(ModularSortApi.class);
    }

    //保存排序后的模块
    public void saveFunctionModulars(String token, List<MainFragmentModle.CommunityFunctionModularListVOBean> shownModels, List<MainFragmentModle.CommunityFunctionModularListVOBean> hiddenModels) {
        // Paired with the onPause in the success callback; the error path goes straight to
        // HttpErrorHandler instead.
        onResume();
        JSONObject jsonObject;
        // Shown modules are added first, then hidden ones, each in its list order. For shown [A,
        // B] and hidden [C], the array is [{A,true},{B,true},{C,false}]. Two empty lists send an
        // empty array, and a null list throws NullPointerException in the loop.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < shownModels.size(); i++) {
            jsonObject = new JSONObject();
            jsonObject.put("functionModularId", shownModels.get(i).getId());
            jsonObject.put("show", true);
            jsonArray.add(jsonObject);

        }
        for (int i = 0; i < hiddenModels.size(); i++) {
            // A new JSONObject is needed for each entry; reusing one would make every array
            // element the same object, holding the last values put.
            jsonObject = new JSONObject();
            jsonObject.put("functionModularId", hiddenModels.get(i).getId());
            jsonObject.put("show", false);
            jsonArray.add(jsonObject);

        }

        // The cast requires the activity to be an RxFragmentActivity. Results are observed on the
        // main thread, so the view callback can touch UI.
        disposables.add(api.updateModularSort(token, jsonArray)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // Qualified with the outer class so the presenter's onPause is called; it
                        // runs before the view is notified.
                        FunctionModularPresenter.this.onPause();
                        view.showFunctionModulars(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
