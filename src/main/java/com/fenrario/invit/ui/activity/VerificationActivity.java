/*
 * Shows the signed-in user's stored email and lets them request a verification message or log out.
 * Network work goes to a VerificationPresenter, which reports back through the VerificationView
 * callbacks. Each onResume asks the presenter to check verification status with the session token.
 * When onSuccessCheck reports the account as verified, the activity opens MainActivity and
 * finishes itself. The loading callbacks drive one shared progress dialog.
 */
package com.fenrario.invit.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.VerificationCheckModel;
import com.fenrario.invit.pattern.model.VerificationModel;
import com.fenrario.invit.pattern.presenter.VerificationPresenter;
import com.fenrario.invit.pattern.view.VerificationView;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.text.MyEditText;

import javax.inject.Inject;

public class VerificationActivity extends BaseApp implements VerificationView{

    @Inject
    public Service service;
    private VerificationPresenter presenter;
    private SessionManager session;

    @BindView(R.id.etEmail) public MyEditText etEmail;

    private ProgressDialog progressDialog;
    private static final String TAG = VerificationActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);

        // Injection must run before initView, because initView passes the injected service into
        // the presenter. ButterKnife.bind must also come first, because initView writes into
        // etEmail.
        getDeps().inject(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        presenter = new VerificationPresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        etEmail.setText(session.getProfileEmail());
    }

    @OnClick(R.id.btnVerification) public void onVerificationClick(){
        // Sends the email stored in the session rather than the text in etEmail, so edits to that
        // field are not used here.
        presenter.sendData(session.getProfileEmail());
    }

    @OnClick(R.id.btnLogout) public void onLogoutClick(){
        DialogCustom d = new DialogCustom(this);
        d.setMessage(getResources().getString(R.string.confirm_logout));
        d.setPositiveButton(getResources().getString(R.string.confirm_ok), dialog -> {
            dialog.dismiss();

            // On confirmation, resets the login, verified and premium flags and blanks the listed
            // profile fields before opening the login screen.
            session.setIsLogin(false);
            session.setProfileId("");
            session.setProfileName("");
            session.setProfileEmail("");
            session.setProfileGender("");
            session.setProfilePhone("");
            session.setProfileImage("");
            session.setProfileDob("");
            session.setProfileBio("");
            session.setProfileAddress("");
            session.setIsVerified(false);
            session.setIsPremium(false);
            session.setProfilePasswordType("");

            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this activity and everything below it from
            // the back stack, so Back from the login screen cannot return here.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        });
        d.setNegativeButton(getResources().getString(R.string.confirm_cancel), dialog -> {
            dialog.dismiss();
        });
        d.show();
    }

    @Override
    public void onLoadingStart() {
        // The isShowing checks make repeated callbacks harmless: a second start does not show the
        // dialog again, and a finish with nothing showing does nothing.
        if(!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onLoadingFinish() {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(NetworkError error) {
        Log.d(TAG, "onFailure: " + error.getMessage());
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
    }

    @Override
    public void onSuccess(VerificationModel model) {
        DialogCustom d = new DialogCustom(this);
        d.setMessage(model.getMessage());
        d.setPositiveButton(getResources().getString(R.string.confirm_ok), dialog -> {
            dialog.dismiss();
        });
        d.show();
    }

    @Override
    public void onSuccessCheck(VerificationCheckModel model) {
        // An unverified result is ignored, so the user stays on this screen until a later onResume
        // check succeeds.
        if(model.isVerified()){
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onResume() {
        // The null check covers onResume running before initView. initView builds the presenter
        // before the session, so a non-null session means the presenter exists too.
        if(session != null){
            presenter.verifyCheck(session.getToken());
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before super.onDestroy, which avoids the window leak
        // Android reports when a dialog outlives its activity.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
