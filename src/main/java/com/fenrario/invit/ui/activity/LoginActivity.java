/*
 * Signs a user in, copies the returned profile into the session, and routes to the next screen. A
 * stored login skips straight to the main screen. A login tap validates both fields, saves the
 * push token and posts the credentials through the presenter; onSuccess sends an unverified user
 * to verification, or, when the launching intent carried urlData, asks the presenter to check that
 * invitation. The check results arrive in two callbacks that pick the detail, requesting or
 * following screen from the request status, ownership, follow state and private flag.
 */
package com.fenrario.invit.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationAddDirectModel;
import com.fenrario.invit.pattern.model.InvitationFromUrlCheckModel;
import com.fenrario.invit.pattern.model.LoginModel;
import com.fenrario.invit.pattern.model.UserModel;
import com.fenrario.invit.pattern.presenter.LoginPresenter;
import com.fenrario.invit.pattern.view.LoginView;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

public class LoginActivity extends BaseApp implements LoginView {

    private final static String TAG = LoginActivity.class.getSimpleName();
    private LoginPresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;

    /**
     * Set by onSuccessCheckInvitation and read later by onSuccessCheckHasInvitation, which opens
     * the detail screen with the stored invitationId rather than anything from its own model.
     */
    private int invitationId, privateSign, userId;
    private String title;

    @Inject
    public Service service;

    @BindView(R.id.etEmail)
    public MyEditText etEmail;
    @BindView(R.id.etPassword)
    public MyEditText etPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Inject before initView, since the presenter is constructed from the injected service.
        getDeps().inject(this);
        initView();

        // initView must run first, because it creates the session this check reads.
        if (session.isLoggedIn()) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    private void initView() {
        presenter = new LoginPresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        // Unlike the forgot-password screen, this dialog is left cancelable.
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
    }

    @OnClick(R.id.btnLogin)
    public void onLoginClick() {
        String email = etEmail.getText().toString();
        String password = etPassword.getText().toString();

        // Email is checked before password, so with both empty only the email error is shown.
        if (email.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.email_required));
            etEmail.setError(getResources().getString(R.string.email_required));
        } else if (password.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.password_requred));
            etPassword.setError(getResources().getString(R.string.password_requred));
        } else {
            // The current Firebase instance token is stored in the session and sent with the
            // credentials, with the platform fixed to "android".
            String token = FirebaseInstanceId.getInstance().getToken();
            session.setNotifToken(token);
            presenter.postLogin(email, password, token, "android");
        }
    }

    @OnClick(R.id.btnSignUp)
    public void onSignUpClick() {
        startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
    }

    @OnClick(R.id.btnForgot)
    public void onForgotClick() {
        startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
    }

    @Override
    public void onLoadingStart() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onLoadingFinish() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onFailure(NetworkError e) {
        Log.d(TAG, "onFailure: " + e.getMessage());

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.information))
                .setMessage(e.getAppErrorMessage())
                .setPositiveButton(getResources().getString(R.string.confirm_ok), (dialog, which) -> dialog.dismiss())
                .create();
        alertDialog.show();
    }

    @Override
    public void onSuccess(LoginModel model) {
        UserModel userModel = model.getUserModel();

        // Every profile value is stored before any navigation; the id is saved as a string and
        // parsed back to an int in the default branch of onSuccessCheckInvitation.
        session.setIsLogin(true);
        session.setToken(model.getToken());
        session.setProfileId(String.valueOf(userModel.getId()));
        session.setProfileName(userModel.getName());
        session.setProfileEmail(userModel.getEmail());
        session.setProfileGender(userModel.getGender());
        session.setProfilePhone(userModel.getPhone());
        session.setProfileImage(userModel.getImage());
        session.setProfileDob(userModel.getDob());
        session.setProfileBio(userModel.getBio());
        session.setProfileAddress(userModel.getAddress());
        session.setIsVerified(userModel.isVerified());
        session.setIsPremium(userModel.isPremium());
        session.setProfilePasswordType(userModel.getPasswordType());
        session.setIsPremium(userModel.isPremium());
        session.setFreeInvitation(userModel.getFreeInvitation());
        session.setTrialTimeLeft(userModel.getTrialTimeLeft());

        // Unverified users go to verification even when urlData is present; only verified users
        // reach the invitation check or the main screen.
        if (!userModel.isVerified()) {
            startActivity(new Intent(getApplicationContext(), VerificationActivity.class));
            finish();
        } else {

            // Read from the intent that started this activity and passed unchanged, together with
            // the token saved above.
            String urlData = getIntent().getStringExtra("urlData");
            if (urlData != null) {
                presenter.checkInvitation(session.getToken(), urlData);
            } else {

                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }

        }
    }

    @Override
    public void onSuccessCheckInvitation(InvitationFromUrlCheckModel model) {
        title = model.getTitle();
        invitationId = model.getId();
        userId = model.getUserId();
        privateSign = model.getPrivateInvitation(); // 1 = private
        String requestStatus = model.getRequestStatus(); // "Accepted", "Pending" or "Rejected"; anything else is handled by default

        // Accepted opens the invitation detail; Pending and Rejected open the same requesting
        // screen, both carrying the server message.
        switch (requestStatus) {
            case "Accepted":
                Intent intent = new Intent(getApplicationContext(), InvitationDetailActivity.class);
                intent.putExtra("timelineId", invitationId);
                startActivity(intent);
                finish();
                break;
            case "Pending":
                intent = new Intent(getApplicationContext(), RequestingDirectActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("invitation_id", invitationId);
                intent.putExtra("message", model.getMessage());
                startActivity(intent);
                finish();
                break;
            case "Rejected":
                intent = new Intent(getApplicationContext(), RequestingDirectActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("invitation_id", invitationId);
                intent.putExtra("message", model.getMessage());
                startActivity(intent);
                finish();
                break;
            default:
                // The invitation owner goes straight to the detail in direct mode; for example, a
                // stored profile id "12" and a userId of 12 compare equal once parsed.
                if (Integer.valueOf(session.getProfileId()) == userId) {
                    intent = new Intent(getApplicationContext(), InvitationDetailActivity.class);
                    intent.putExtra("timelineId", invitationId);
                    intent.putExtra("direct_sign", true);
                    startActivity(intent);
                    finish();
                } else {
                    // For other users, a private invitation (privateSign 1) opens the requesting
                    // screen if already followed and the following screen if not; a non-private
                    // one calls checkHasInvitation whatever the follow state.
                    if (model.isFollowed()) {
                        if (privateSign == 1) {
                            intent = new Intent(getApplicationContext(), RequestingDirectActivity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("invitation_id", invitationId);
                            startActivity(intent);
                            finish();
                        } else {
                            presenter.checkHasInvitation(session.getToken(), model.getId(), model.getUserId());
                        }
                    } else {

                        if (privateSign == 1) {
                            intent = new Intent(getApplicationContext(), FollowingDirectActivity.class);
                            // The whole model is passed as an extra, so its type must be one
                            // putExtra accepts, such as Parcelable or Serializable.
                            intent.putExtra("model", model);
                            startActivity(intent);
                            finish();
                        } else {
                            presenter.checkHasInvitation(session.getToken(), model.getId(), model.getUserId());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccessCheckHasInvitation(InvitationAddDirectModel model) {
        // The returned model is not read; navigation uses the invitationId kept from the earlier
        // check.
        Intent intent = new Intent(getApplicationContext(), InvitationDetailActivity.class);
        intent.putExtra("timelineId", invitationId);
        intent.putExtra("direct_sign", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Unsubscribes the presenter's pending work before the superclass teardown runs.
        presenter.onUnSubsribe();
        super.onDestroy();
    }
}
