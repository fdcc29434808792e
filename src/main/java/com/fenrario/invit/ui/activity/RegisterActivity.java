/*
 * Runs the sign-up screen. The name, email and password fields are checked for emptiness in that
 * order. Only when all three are filled does RegisterPresenter.postRegister run, with the chosen
 * gender. The presenter reports back through RegisterView. The loading callbacks show or hide a
 * non-cancelable ProgressDialog. onSuccess shows the server message and closes on OK. onFailure
 * shows a short message for IO errors and a forgot-password dialog for other errors.
 */
package com.fenrario.invit.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.RegisterModel;
import com.fenrario.invit.pattern.presenter.RegisterPresenter;
import com.fenrario.invit.pattern.view.RegisterView;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.text.MyEditText;

import java.io.IOException;

import javax.inject.Inject;

public class RegisterActivity extends BaseApp implements RegisterView {
    private static final String TAG = RegisterActivity.class.getSimpleName();
    private ProgressDialog progressDialog;
    private RegisterPresenter presenter;
    /**
     * Set by onGenderClick; it stays null if no radio button was ever checked, and is passed to
     * the presenter as it is.
     */
    private String gender;

    @Inject
    public Service service;

    @BindView(R.id.etName)
    public MyEditText etName;
    @BindView(R.id.etEmail)
    public MyEditText etEmail;
    @BindView(R.id.etPassword)
    public MyEditText etPassword;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        getDeps().inject(this);

        initView();
    }

    private void initView() {
        presenter = new RegisterPresenter(service,this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    /**
     * Maps the clicked radio button to "Male" or "Female". A click that leaves the button
     * unchecked, or a click on any other id, keeps the previous gender. The view must be a
     * RadioButton, or the cast throws.
     */
    public void onGenderClick(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.rbMale:
                if (checked) {
                    gender = "Male";
                }
                break;
            case R.id.rbFemale:
                if (checked) {
                    gender = "Female";
                }
                break;
        }
    }

    @OnClick(R.id.btnSignUp)
    public void onSignUpClick() {
        String name = etName.getText().toString();
        String email = etEmail.getText().toString();
        String password = etPassword.getText().toString();

        // Only the first empty field is reported per click. For example, with name and email both
        // empty, only the name error appears.
        if (name.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_name));
            etName.setError(getResources().getString(R.string.required_name));
        } else if (email.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_email));
            etEmail.setError(getResources().getString(R.string.required_email));
        } else if (password.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_password));
            etPassword.setError(getResources().getString(R.string.required_password));
        } else {
            // The second, fifth and sixth arguments are passed as null from this screen.
            presenter.postRegister(name,null,email,password,null,null,gender);
        }
    }

    @OnClick(R.id.btnTermCondition)
    public void onTermClick() {
        // Opens WebViewActivity with the terms title and a fixed url, passed as the "title" and
        // "url" extras.
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        intent.putExtra("title", getResources().getString(R.string.term_n_condition));
        intent.putExtra("url", "http://service.example/api/term");
        startActivity(intent);
    }

    @Override
    public void onLoadingStart() {
        // The checks keep repeated loading callbacks from showing or dismissing the dialog twice.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void onLoadingFinish() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onFailure(NetworkError networkError) {
        // IOException failures get only a message. Any other failure opens a dialog whose positive
        // action passes the typed email to ForgotPasswordActivity and closes this screen.
        if (networkError.getError() instanceof IOException) {
            Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
        } else {
            final DialogCustom dialog = new DialogCustom(this);
            dialog.setMessage(networkError.getAppErrorMessage());
            dialog.setNegativeButton(getResources().getString(R.string.close), d -> d.dismiss());
            dialog.setPositiveButton(getResources().getString(R.string.action_forgot_password), d -> {
                d.dismiss();
                Intent intent = new Intent(getApplicationContext(), ForgotPasswordActivity.class);
                intent.putExtra("email", etEmail.getText().toString());
                startActivity(intent);
                finish();
            });
            dialog.show();
        }
        Log.d(TAG, "onFailure: " + networkError.getMessage());
    }

    @Override
    public void onSuccess(RegisterModel registerModel) {
        // The screen closes only after the user confirms the dialog showing the server's message.
        DialogCustom dialog = new DialogCustom(this);
        dialog.setMessage(registerModel.getMessage());
        dialog.setPositiveButton(getResources().getString(R.string.confirm_ok), d -> {
            d.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Also bound to btnLogin, so the login link simply leaves this screen.
     */
    @Override
    @OnClick(R.id.btnLogin)
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before super.onDestroy so that it does not outlive
        // the window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
