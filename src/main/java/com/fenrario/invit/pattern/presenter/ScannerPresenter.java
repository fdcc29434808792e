/*
 * Submits the scanned qrCode text for an invitation and reports the result as a ScanModel or a
 * NetworkError. scanQr logs the code, opens the view's loading state, calls Service.scannQR, and
 * keeps the Subscription in a CompositeSubscription. Both callbacks log a marker, end loading, and
 * then deliver the result. onUnSubscribe cancels whatever is still pending.
 */
package com.fenrario.invit.pattern.presenter;

import android.util.Log;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ScanModel;
import com.fenrario.invit.pattern.view.ScannerView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ScannerPresenter {

    /**
     * Tag for the debug log lines written by scanQr and its callbacks.
     */
    public static final String TAG = "ScannerPresenter";
    private final Service service;
    private CompositeSubscription compositeSubscription;
    private ScannerView view;


    public ScannerPresenter(Service service, ScannerView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * Sends the scanned qrCode text unchanged, together with token and invitationId. The full qr is
     * written to the debug log first.
     */
    public void scanQr(String token, String qrCode, int invitationId) {

        Log.d(TAG, "scanQr: qr :: " + qrCode);



        this.view.onLoadingStart();
        Subscription subscription = service.scannQR(token, qrCode, invitationId, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The success and error log lines carry no data; they only record which callback
                // ran.
                Log.d(TAG, "onSuccess: ");
                view.onLoadingFinish();
                view.onSuccess((ScanModel) obj);
            }

            @Override
            public void onError(NetworkError networkError) {
                Log.d(TAG, "onError: ");

                view.onLoadingFinish();
                view.onFailure(networkError);
            }
        });

        compositeSubscription.add(subscription);
    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
