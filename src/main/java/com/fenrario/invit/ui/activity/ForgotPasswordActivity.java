/*
 * Collects an email address and sends a password-reset request through a presenter, with a
 * blocking progress dialog while it runs. onCreate binds views, then injects the Service, and only
 * then calls initView, so the presenter is built with a non-null service. The presenter reports
 * back through the view callbacks: loading start and finish show and hide the dialog, failure
 * shows a short message, and success shows a dialog whose OK button closes the screen. The login
 * button and the back key both close the screen.
 */
package com.fenrario.invit.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ForgotPasswordModel;
import com.fenrario.invit.pattern.presenter.ForgotPasswordPresenter;
import com.fenrario.invit.pattern.view.ForgotPasswordView;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.text.MyEditText;

import javax.inject.Inject;

public class ForgotPasswordActivity extends BaseApp implements ForgotPasswordView {

    private final static String TAG = ForgotPasswordActivity.class.getSimpleName();
    private ProgressDialog progressDialog;
    private ForgotPasswordPresenter presenter;

    @Inject
    public Service service;

    @BindView(R.id.etEmail)
    public MyEditText etEmail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        // Injection must come before initView, because the presenter is constructed from the
        // injected service field.
        getDeps().inject(this);
        initView();
    }

    private void initView() {
        presenter = new ForgotPasswordPresenter(service, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // Not cancelable, so the user cannot dismiss it while the request runs; only
        // onLoadingFinish or onDestroy closes it.
        progressDialog.setCancelable(false);

        // pre-fill the email when one is passed in
        Bundle bundle = getIntent().getExtras();
        // Without extras the field stays empty; with extras but no "email" key, getString returns
        // null and the field is set to no text.
        if (bundle != null) {
            etEmail.setText(bundle.getString("email"));
        }
    }

    @OnClick(R.id.btnSend)
    public void onSendClick() {
        String email = etEmail.getText().toString();

        // Only an empty field is rejected; any other text, even whitespace alone, is passed to the
        // presenter unchanged.
        if (email.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.email_required));
            etEmail.setError(getResources().getString(R.string.email_required));
        } else {
            presenter.postForgot(email);
        }
    }

    @Override
    public void onLoadingStart() {
        progressDialog.show();
    }

    @Override
    public void onLoadingFinish() {
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(NetworkError e) {
        Log.d(TAG, "onFailure: " + e.getMessage());
        Utils.showMessage(getApplicationContext(), e.getAppErrorMessage());
    }

    @Override
    public void onSuccess(ForgotPasswordModel model) {

        DialogCustom dialog = new DialogCustom(this);
        dialog.setMessage(model.getMessage());
        // OK finishes the activity first and then dismisses the dialog that belongs to it.
        dialog.setPositiveButton(getResources().getString(R.string.confirm_ok), dialog1 -> {
            finish();
            dialog1.dismiss();
        });
        dialog.show();
    }

    /**
     * Also bound to the login button, so tapping it does exactly what the back key does.
     */
    @OnClick(R.id.btnLogin)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before teardown so it does not outlive its activity's window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
