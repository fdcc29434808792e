/*
 * Uploads an image for a given id and reports the outcome to an ArrivedImageView. postArrivedImage
 * tells the view that loading has started and hands the multipart parts to Service.arrivedImage
 * with a callback. That callback ends loading, then delivers either the result cast to
 * ArrivedImageModel or the NetworkError. Each returned Subscription is kept in one
 * CompositeSubscription, which onUnSubscribe cancels as a whole.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ArrivedImageModel;
import com.fenrario.invit.pattern.view.ArrivedImageView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ArrivedImagePresenter {

    public static final String TAG = "ArrivedImagePresenter";

    private final Service service;
    /**
     * Holds every request's subscription so onUnSubscribe can cancel all pending uploads at once.
     * Once RxJava has unsubscribed this composite, it unsubscribes anything added later right
     * away, so the presenter cannot be reused after onUnSubscribe.
     */
    private CompositeSubscription compositeSubscription;
    private ArrivedImageView view;

    public ArrivedImagePresenter(Service service, ArrivedImageView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    public void postArrivedImage(String token, RequestBody qrCode, MultipartBody.Part image, RequestBody imageBase, int id){
        view.onLoadingStart();

        // Every request sends a fixed form part holding "1", created anew on each call, along with
        // the caller's qrCode, image and imageBase.
        Subscription subscription = service.arrivedImage(token, RequestBody.create(MultipartBody.FORM, "1"), qrCode, image, imageBase, id,
                new Service.GetCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        view.onLoadingFinish();
                        view.onSuccess((ArrivedImageModel) o);
                    }

                    @Override
                    public void onError(NetworkError networkError) {
                        view.onLoadingFinish();
                        view.onFailure(networkError);
                    }
                });

        compositeSubscription.add(subscription);
    }

    public void onUnSubscribe(){
        compositeSubscription.unsubscribe();
    }
}
