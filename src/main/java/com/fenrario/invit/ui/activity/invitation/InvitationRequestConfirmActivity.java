/*
 * Shows one request, identified by the request_id extra, and lets the user accept or reject it.
 * initView sets up the presenter, session, progress dialog and toolbar, reads the id and calls
 * loadData. The presenter answers through tagged callbacks: tag 12 switches the in-page progress,
 * error and content layouts, and tag 13 shows or hides the modal progress dialog. A loaded status
 * of Accepted or Rejected shows a notice instead of the action content, and a successful response
 * opens a dialog whose button closes the screen.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationRequestDetailModel;
import com.fenrario.invit.pattern.model.InvitationRequestResponseModel;
import com.fenrario.invit.pattern.presenter.InvitationRequestConfirmPresenter;
import com.fenrario.invit.pattern.view.InvitationRequestConfirmView;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.text.MyTextView;

import javax.inject.Inject;

public class InvitationRequestConfirmActivity extends BaseApp implements InvitationRequestConfirmView {

    private static final String TAG = InvitationRequestConfirmActivity.class.getSimpleName();

    @Inject
    public Service service;

    @BindView(R.id.navAction)
    public RelativeLayout navAction;
    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.layoutContent)
    public RelativeLayout layoutContent;
    @BindView(R.id.layoutHasAction)
    public View layoutHasAction;
    @BindView(R.id.tvMessage)
    public MyTextView tvMessage;
    @BindView(R.id.layoutError)
    public View layoutError;
    @BindView(R.id.layoutProgress)
    public View layoutProgress;
    @BindView(R.id.tvHasActionMessage)
    public MyTextView tvHasActionMessage;
    @BindView(R.id.errorWarningTitle)
    public MyTextView errorWarningTitle;

    private InvitationRequestConfirmPresenter presenter;
    private SessionManager session;
    /**
     * Stays 0 when no extras arrive, and 0 is then sent to the presenter as the id.
     */
    private int requestId = 0;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_request_confirm);
        this.getDeps().inject(this);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        presenter = new InvitationRequestConfirmPresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.request_confirm_title));

        Bundle b = getIntent().getExtras();
        // Unlike the invitation request screen, missing extras do not close this one; loading
        // still runs with the default id.
        if (b != null) {
            requestId = b.getInt("request_id");
            Log.d(TAG, "initView: request id: " + requestId);
        }

        loadData();
    }

    /**
     * Also the retry handler: tapping tvTryAgain repeats the same fetch with the stored token and
     * id.
     */
    @OnClick(R.id.tvTryAgain)
    public void loadData() {
        presenter.getData(session.getToken(), requestId);
        Log.d(TAG, "initView: request id: " + requestId);
    }

    /**
     * Accept and reject differ only in the status string sent, Accepted or Rejected, the same
     * values onSuccessLoadData tests for.
     */
    private void sendData(String status) {
        presenter.sendData(session.getToken(), requestId, status);
    }

    @OnClick(R.id.tvAccept)
    public void onAcceptClick() {
        sendData("Accepted");
    }

    @OnClick(R.id.tvReject)
    public void onRejectClick() {
        sendData("Rejected");
    }


    // tag 12: loading the request details, tag 13: sending the response
    @Override
    public void onLoadingStart(int tag) {
        switch (tag) {
            case 12: {
                // Content and error are hidden together so a retry after a failure starts from a
                // bare progress view.
                layoutContent.setVisibility(View.GONE);
                layoutError.setVisibility(View.GONE);
                layoutProgress.setVisibility(View.VISIBLE);
                break;
            }
            case 13: {
                if (!progressDialog.isShowing()) progressDialog.show();
                break;
            }
        }
    }

    @Override
    public void onLoadingFinish(int tag) {
        switch (tag) {
            case 12: {
                // Only the progress view is hidden here; the success or failure callback decides
                // which layout appears next.
                layoutProgress.setVisibility(View.GONE);
                break;
            }
            case 13: {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                break;
            }
        }
    }

    @Override
    public void onFailure(NetworkError e, int tag) {
        // Load failures also reveal the in-page error layout with its retry view; send failures
        // only show the toast, leaving the content in place.
        if (tag == 12) {
            layoutError.setVisibility(View.VISIBLE);
            errorWarningTitle.setText(e.getAppErrorMessage());
        }
        com.fenrario.invit.utils.Log.d(TAG, "onFailure: " + e.getMessage());
        Utils.showMessage(getApplicationContext(), e.getAppErrorMessage());
    }

    @Override
    public void onSuccessLoadData(InvitationRequestDetailModel m) {
        // For status Accepted, tvHasActionMessage reads the has_response string, then " Accepted
        // ", then the this_request string, and layoutContent stays hidden as onLoadingStart left
        // it; any other status shows the message and the content layout with its accept and reject
        // views.
        switch (m.getStatus()) {
            case "Accepted":
            case "Rejected": {
                tvHasActionMessage.setText(getResources().getString(R.string.has_response) + " " + m.getStatus() + " " + getResources().getString(R.string.this_request));
                layoutHasAction.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                tvMessage.setText(m.getMessage());
                layoutContent.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onSuccessSendData(InvitationRequestResponseModel m) {

        DialogCustom d = new DialogCustom(this);
        d.setMessage(m.getMessage());
        // Pressing the dialog's button also finishes the activity, so a successful response always
        // leaves this screen.
        d.setPositiveButton(getResources().getString(R.string.confirm_ok), (dialog) -> {
            d.dismiss();
            finish();
        });
        d.show();

    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        // When this activity is the task's root, a plain back would leave no screen behind, so
        // MainActivity is started before finishing.
        if (isTaskRoot()) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing progress dialog before teardown, then asks the presenter to
        // unsubscribe.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
