/*
 * Pages through an invitation's gallery and adds one image to it, reporting to an
 * InvitationGalleryView. loadData forwards the caller's mode to start, finish and failure, and
 * picks onSuccessLoad for 1 or onSuccessLoadMore for any other value. addGallery uses 13 for all
 * three calls. The Subscriptions share one CompositeSubscription, which onUnSubscribe releases.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.GalleryAddModel;
import com.fenrario.invit.pattern.model.GalleryResponse;
import com.fenrario.invit.pattern.view.InvitationGalleryView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationGalleryPresenter {
    private final Service service;
    private InvitationGalleryView view;
    private CompositeSubscription compositeSubscription;

    public InvitationGalleryPresenter(Service service, InvitationGalleryView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * No search term is sent, only page, perPage, orderBy and sort. Example: mode 1 goes to
     * onSuccessLoad, and mode 2 goes to onSuccessLoadMore.
     */
    public void loadData(final int mode, String token, int invitationId, int page, int perPage, String orderBy, String sort) {
        view.onLoadingStart(mode);
        Subscription subscription = service.getGallery(token, invitationId, page, perPage, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(mode);
                if (mode == 1) {
                    view.onSuccessLoad((GalleryResponse) object);
                } else {
                    view.onSuccessLoadMore((GalleryResponse) object);
                }
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(mode);
                view.onFailure(error, mode);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * The image arrives as a String and is passed on as it is. Nothing here checks its form or
     * whether it is empty.
     */
    public void addGallery(String token, int id, String image) {
        view.onLoadingStart(13);
        Subscription subscription = service.addGallery(token, id, image, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(13);
                view.onSuccessSend((GalleryAddModel) object);
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(13);
                view.onFailure(error, 13);
            }
        });
        compositeSubscription.add(subscription);

    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }

}
