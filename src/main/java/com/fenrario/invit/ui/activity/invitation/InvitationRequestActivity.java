/*
 * Lets the user type a sender name and submit a request for one invitation, whose id arrives in
 * the launching intent's extras. onCreate injects the service and binds views, then initView
 * builds the presenter, session and progress dialog and reads invitation_id. onOkClick hands the
 * token, id and typed text to the presenter, which was given this activity as its
 * InvitationRequestView and answers through the callbacks below. The direct_sign extra picks each
 * exit route: cancel, back and the success dialog lead to MainActivity or RequestingDirectActivity
 * when it is true, and to the previous screen otherwise.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationRequestModel;
import com.fenrario.invit.pattern.presenter.InvitationRequestPresenter;
import com.fenrario.invit.pattern.view.InvitationRequestView;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.RequestingDirectActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import javax.inject.Inject;

public class InvitationRequestActivity extends BaseApp implements InvitationRequestView {

    private static final String TAG = InvitationRequestActivity.class.getSimpleName();
    @Inject
    public Service service;
    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.navAction)
    public RelativeLayout navAction;
    @BindView(R.id.etValue)
    public MyEditText etValue;
    private SessionManager session;
    private InvitationRequestPresenter presenter;
    private int invitationId;
    private ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_request);
        // Injection and binding must come after setContentView and before initToolbar and
        // initView, which read service and the bound views; in another order those fields would
        // still be null.
        this.getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    private void initToolbar() {
        navAction.setVisibility(View.GONE);
        navTitle.setText(this.getResources().getString(R.string.title_invitation_request));
    }

    private void initView() {
        presenter = new InvitationRequestPresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        Bundle b = getIntent().getExtras();
        // Without extras there is no invitation id, so the screen shows the default error and
        // closes, and the return skips reading the id.
        if (b == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }

        // getInt yields 0 when the key is absent from a non-null bundle, so a missing id is sent
        // as 0 rather than rejected.
        invitationId = b.getInt("invitation_id");
    }

    @OnClick(R.id.tvCancel)
    public void onCancelClick() {
        Bundle b = getIntent().getExtras();
        // getBoolean yields false for a missing key, so only an explicit true takes the
        // MainActivity route; anything else falls through to the shared back logic.
        boolean directSign = b.getBoolean("direct_sign");
        if (directSign) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else onBackPressed();
    }

    @OnClick(R.id.tvOk)
    public void onOkClick() {
        String senderName = etValue.getText().toString();
        // The text is passed as typed, with no trimming or empty check here.
        presenter.sendData(session.getToken(), invitationId, senderName);
    }

    @Override
    public void onLoadingStart() {
        // The isShowing guards make repeated start or finish calls harmless, so the dialog is
        // never shown twice or dismissed when hidden.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void onLoadingFinish() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onFailure(NetworkError e) {
        Utils.showMessage(getApplicationContext(), e.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + e.getMessage());
    }

    @Override
    public void onSuccess(InvitationRequestModel m) {
        DialogCustom d = new DialogCustom(this);
        d.setMessage(m.getMessage());
        // On confirm, a direct_sign flow opens MainActivity before finishing; otherwise finishing
        // alone uncovers whatever screen lies beneath.
        d.setPositiveButton(getResources().getString(R.string.confirm_ok), (dialog) -> {
            dialog.dismiss();
            Bundle b = getIntent().getExtras();
            boolean directSign = b.getBoolean("direct_sign");
            if (directSign) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        });
        d.show();
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        Bundle b = getIntent().getExtras();
        boolean directSign = b.getBoolean("direct_sign");
        if (directSign) {
            Intent i = new Intent(this, RequestingDirectActivity.class);
            i.putExtra("invitation_id", invitationId);
            startActivity(i);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing progress dialog before the activity is torn down, then asks
        // the presenter to unsubscribe.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
