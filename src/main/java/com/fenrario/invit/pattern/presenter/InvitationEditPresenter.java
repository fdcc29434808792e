/*
 * Loads an invitation's editable fields and then sends the edited values back, reporting to an
 * InvitationEditView. getData tags its start, finish and failure calls with 12, and sendData tags
 * them with 13, so the view gets a different value for each request. Each request's Subscription
 * goes into one CompositeSubscription, which onUnSubscribe releases.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationEditDataModel;
import com.fenrario.invit.pattern.model.InvitationEditResponseModel;
import com.fenrario.invit.pattern.view.InvitationEditView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationEditPresenter {

    private final Service service;
    private InvitationEditView view;
    private CompositeSubscription compositeSubscription;

    public InvitationEditPresenter(Service service, InvitationEditView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * Both outcomes call onLoadingFinish(12) first, so the view's loading state is cleared before
     * it handles the data or the error.
     */
    public void getData(String token, final int id) {
        view.onLoadingStart(12);
        Subscription subscription = service.invitationEditData(token, id, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(12);
                view.onSuccessLoadData((InvitationEditDataModel) object);
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(12);
                view.onFailure(error, 12);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * Every field arrives already wrapped as a RequestBody, and the image as a multipart part, so
     * the caller builds the form. This method forwards them unchanged to Service.invitationEdit.
     * Both image and imageBase are passed on, and nothing here chooses between them.
     */
    public void sendData(String token, final int id, RequestBody type, RequestBody title, RequestBody description, RequestBody venue,
                         RequestBody latitude, RequestBody longitude, RequestBody dateStart, RequestBody dateEnd, RequestBody timeStart, RequestBody timeEnd,
                         RequestBody oneTime, MultipartBody.Part image, RequestBody imageBase) {
        view.onLoadingStart(13);
        Subscription subscription = service.invitationEdit(token, id, type, title, description,
                venue, latitude, longitude, dateStart, dateEnd, timeStart,
                timeEnd, oneTime, image, imageBase, new Service.GetCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        view.onLoadingFinish(13);
                        view.onSuccessSendData((InvitationEditResponseModel) object);
                    }

                    @Override
                    public void onError(NetworkError error) {
                        view.onLoadingFinish(13);
                        view.onFailure(error, 13);
                    }
                });
        // Kept alongside the load request so that onUnSubscribe releases both at once.
        compositeSubscription.add(subscription);
    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }

}
