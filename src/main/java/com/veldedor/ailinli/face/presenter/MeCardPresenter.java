package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.PostcardApi;
import com.veldedor.ailinli.face.view.MeCardView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.q0.d.a_2;
import io.reactivex.s0.g;

/**
 * Reads and saves the postcard through PostcardApi for a MeCardView.
 */
public class MeCardPresenter extends ActivityPresenter {
    private Activity activity;
    private PostcardApi api;
    private MeCardView view;
    public MeCardPresenter(Activity activity, MeCardView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(PostcardApi.class);
        this.view = view;
    }

    /**
     * A raw Response reaches onCardInfo unchecked, so its data must be a MeCardModel or reading it
     * throws ClassCastException.
     */
    public void loadMeCard(String token){
        onResume();
        disposables.b(api.findPostcard(token)
                .c(io.reactivex.w0.b_2.b())
                .a(((RxFragmentActivity)activity).b())
                .a(a_2.a())
                .b(new g<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onCardInfo(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    /**
     * name, image and introduction go as separate arguments, not a JSON body. onPause runs only on
     * success.
     */
    public void saveMeCard(String token, String name, String image, String introduction){
        onResume();
        disposables.b(api.updatePostcard(token,name,image,introduction)
                .c(io.reactivex.w0.b_2.b())
                .a(((RxFragmentActivity)activity).b())
                .a(a_2.a())
                .b(new g<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onCardSaved(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
