/*
 * Reads QR codes with a ZBar camera view and sends each result to ScannerPresenter, together with
 * the session token and the invitation id from the launching intent. The presenter reports back
 * through onLoadingStart, onLoadingFinish, onSuccess and onFailure, which drive a progress dialog
 * and a result dialog. The camera runs between onResume and onPause. isFront decides which camera
 * both onResume and the switch button open. The dialog buttons call onPause and then onResume to
 * restart the camera so another code can be read, and onDestroy unsubscribes the presenter.
 */
package com.fenrario.invit.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ScanModel;
import com.fenrario.invit.pattern.presenter.ScannerPresenter;
import com.fenrario.invit.pattern.view.ScannerView;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.text.MyTextView;

import javax.inject.Inject;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class ScannerActivity extends BaseApp implements ScannerView, ZBarScannerView.ResultHandler {
    private static final String TAG = ScannerActivity.class.getSimpleName();

    private ScannerPresenter presenter;

    @Inject
    public Service service;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;

    private SessionManager session;

    private ZBarScannerView mScannerView;

    private ProgressDialog progressDialog;

    /**
     * Stays 0 when the launching intent has no extras, and Bundle.getInt also gives 0 when the
     * invitation_id key is absent.
     */
    private int invitationId;

    /**
     * Kept across pause and resume so that onResume reopens the camera last chosen with the switch
     * button; starts on the back camera.
     */
    private boolean isFront = false;

    /**
     * Holds the last scanned contents so that onSuccess can pass them on to ArrivedImageActivity
     * as qrCode.
     */
    private String qrResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        // bind must run before initView, which writes to navTitle, and injection must also come
        // first because initView builds the presenter with service.
        ButterKnife.bind(this);
        getDeps().inject(this);
        initView();
    }

    private void initView() {
        presenter = new ScannerPresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        navTitle.setText(getResources()
                .getString(R.string.qr_code_title));

        Bundle data = getIntent().getExtras();
        if (data != null) {
            invitationId = data.getInt("invitation_id");
        }

        progressDialog.setCancelable(false);

        // The scanner view is only created and added to content_frame here; its camera is started
        // by onResume.
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        mScannerView = new ZBarScannerView(this);
        contentFrame.addView(mScannerView);
    }

    @OnClick(R.id.navImage)
    public void onSwitchClick() {
        // The running camera is stopped before the other one is started, and isFront is flipped so
        // that a later onResume keeps the choice.
        if (isFront) {
            mScannerView.stopCamera();
            mScannerView.startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
            isFront = false;
        } else {
            mScannerView.stopCamera();
            mScannerView.startCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
            isFront = true;
        }
    }

    @Override
    public void handleResult(Result result) {
        Log.d(TAG, "handleResult: token " + (session.getToken() != null ? "present" : "null"));
        Log.d(TAG, "handleResult: result " + result.getContents());

        qrResult = result.getContents();

        // Only sends the request; the dialogs appear when the presenter calls back into the
        // loading and result methods below.
        presenter.scanQr(
                session.getToken(),
                qrResult,
                invitationId
        );
    }

    @Override
    public void onLoadingStart() {
        // The isShowing checks keep show and dismiss from acting twice when loading callbacks
        // repeat.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onLoadingFinish() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onFailure(NetworkError networkError) {
        Log.d(TAG, "onFailure: " + networkError.getMessage());
        DialogCustom dialogCustom = new DialogCustom(this);
        dialogCustom.setCancelable(false);
        dialogCustom.setMessage(networkError.getAppErrorMessage());
        // onPause followed by onResume stops the camera and starts it again with the same facing,
        // so scanning goes on after the error is confirmed.
        dialogCustom.setPositiveButton(getResources().getString(R.string.confirm_ok), (dialog) -> {
            onPause();
            onResume();

            dialog.dismiss();
        });
        dialogCustom.show();
    }

    @Override
    public void onSuccess(ScanModel response) {
        Log.d(TAG, "onSuccess: " + response.getMessage());

        DialogCustom dialogCustom = new DialogCustom(this);
        dialogCustom.setCancelable(false);
        dialogCustom.setMessage(response.getMessage());
        // When getBundleId() is 3, both the button label and its action change: the button opens
        // ArrivedImageActivity with the scanned code and the response id. Any other value restarts
        // the camera, as onFailure does.
        dialogCustom.setPositiveButton(response.getBundleId() == 3 ?
                getResources().getString(R.string.take_guest_picture) :
                getResources().getString(R.string.confirm_ok)
                , (dialog) -> {

            if (response.getBundleId() == 3) {
                Intent data = new Intent(getApplicationContext(), ArrivedImageActivity.class);
                data.putExtra("qrCode", qrResult);
                data.putExtra("invitation_user_reference_id", response.getId());
                startActivity(data);
            } else {
                onPause();
                onResume();
            }

            dialog.dismiss();
        });
        dialogCustom.show();
    }

    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result handler is set on every resume before the camera starts, so that handleResult
        // gets the scans.
        mScannerView.setResultHandler(this);

        if (isFront) {
            mScannerView.startCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            mScannerView.startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left on a destroyed
        // activity, and the presenter is unsubscribed so late responses are dropped.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
