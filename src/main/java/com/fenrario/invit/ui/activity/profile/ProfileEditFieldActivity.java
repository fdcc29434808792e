/*
 * Edits one profile field, or the password, chosen by the "type" extra of the starting intent.
 * initView reads the extras, inflates either a single-value layout or a three-field password
 * layout into includeView, and sets the title. For an address it also shows a map-pin action that
 * opens PlacePickerActivity and writes the picked text into the value box. onSubmitClick checks
 * the input and passes it to ProfileEditFieldPresenter, which reports back through the
 * ProfileEditFieldView callbacks that drive the progress dialog, the failure message and the
 * success path. On success the new value is copied into SessionManager and the activity closes.
 */
package com.fenrario.invit.ui.activity.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;
import com.fenrario.invit.pattern.presenter.ProfileEditFieldPresenter;
import com.fenrario.invit.pattern.view.ProfileEditFieldView;
import com.fenrario.invit.ui.activity.PlacePickerActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import javax.inject.Inject;

public class ProfileEditFieldActivity extends BaseApp implements ProfileEditFieldView {

    private static final String TAG = ProfileEditFieldActivity.class.getSimpleName();
    /**
     * Request code for the place picker; onActivityResult uses it to recognise that result.
     */
    private static final int MAPS = 102;

    @BindView(R.id.navAction)
    public RelativeLayout navAction;
    @BindView(R.id.navImage)
    public ImageView navImage;
    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.includeView)
    public LinearLayout includeView;

    /**
     * These four fields are not bound by ButterKnife but looked up after the child layout is
     * added. etValue is set only for non-password types and the three password fields only for
     * "password", so the unused ones stay null.
     */
    public MyEditText etValue;
    public MyEditText etPasswordOld;
    public MyEditText etPasswordNew;
    public MyEditText etPasswordConfirmation;

    private ProgressDialog progressDialog;
    private ProfileEditFieldPresenter presenter;
    private SessionManager session;

    /**
     * The "type" extra; it decides the layout, the title, the submit path, the check on empty
     * input and which session setter runs on success.
     */
    private String type;

    /**
     * Only updateProfile assigns these, and only the one matching type, so the other three are
     * still null when sent.
     */
    private String name, address, dob, bio;

    /**
     * Filled by getDeps().inject in onCreate, which runs before initView builds the presenter from
     * it.
     */
    @Inject
    public Service service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit_field);
        // Injection must come before initView because the presenter is built with service;
        // ButterKnife.bind follows setContentView so the bound views already exist.
        getDeps().inject(this);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        presenter = new ProfileEditFieldPresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        Bundle extras = getIntent().getExtras();
        // Without extras there is no type to edit, so the screen shows the default error and
        // closes.
        if (extras == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
        } else {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout.LayoutParams layoutParamsHorizontal = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, 40 on every side, not density-independent units.
            layoutParamsHorizontal.setMargins(40, 40, 40, 40);

            type = extras.getString("type");
            String value = extras.getString("value");

            /*initially invisible*/
            navAction.setVisibility(View.GONE);

            // The password type gets a layout with three fields; every other type shares one
            // field, pre-filled with the "value" extra.
            if (type.equals("password")) {
                View childLayout = inflater.inflate(R.layout.layout_profile_edit_field_password, null);
                childLayout.setLayoutParams(layoutParamsHorizontal);
                includeView.addView(childLayout);

                // findViewById searches the whole activity, so these lookups find the fields only
                // because addView has already attached the child layout.
                etPasswordOld = findViewById(R.id.etPasswordOld);
                etPasswordNew = findViewById(R.id.etPasswordNew);
                etPasswordConfirmation = findViewById(R.id.etPasswordConfirmation);
            } else {
                View childLayout = inflater.inflate(R.layout.layout_profile_edit_field_value, null);
                childLayout.setLayoutParams(layoutParamsHorizontal);
                includeView.addView(childLayout);

                etValue = findViewById(R.id.etValue);
                etValue.setText(value);
            }


            // This switch only sets the title; address also reveals the map-pin action hidden
            // above, and an unknown type shows invalid_type and closes.
            switch (type) {
                case "name":
                    navTitle.setText(getResources().getString(R.string.title_edit_name));
                    break;

                case "address":
                    navTitle.setText(getResources().getString(R.string.title_edit_address));
                    navAction.setVisibility(View.VISIBLE);
                    navImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_map_pin_white));
                    break;

                case "dob":
                    navTitle.setText(getResources().getString(R.string.title_edit_dob));
                    break;

                case "bio":
                    navTitle.setText(getResources().getString(R.string.title_edit_bio));
                    break;

                case "password":
                    navTitle.setText(getResources().getString(R.string.title_edit_password));
                    break;

                default:
                    Utils.showMessage(getApplicationContext(), getResources().getString(R.string.invalid_type));
                    finish();
                    break;
            }
        }
    }

    /**
     * Bound to the on-screen navBack arrow as well as the system back key, so both leave the same
     * way.
     */
    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Opens the place picker; its answer comes back to onActivityResult under MAPS.
     */
    @OnClick(R.id.navAction)
    public void onActionClick() {
        Intent intent = new Intent(getApplicationContext(), PlacePickerActivity.class);
        startActivityForResult(intent, MAPS);
    }

    @OnClick(R.id.tvCancel)
    public void onCancelClick() {
        finish();
    }

    /**
     * tvOk picks the password or profile update path from the type fixed in initView.
     */
    @OnClick(R.id.tvOk)
    public void onSubmitClick() {
        if (type.equals("password"))
            updatePassword();
        else
            updateProfile();
    }

    /**
     * Checks old, new and confirmation for emptiness, then the match, and reports only the first
     * problem: with new and confirmation both empty, only the new-password error is shown. The
     * presenter is called with the session token only when flag is still true.
     */
    private void updatePassword() {
        String oldPassword = etPasswordOld.getText().toString();
        String newPassword = etPasswordNew.getText().toString();
        String confirmPassword = etPasswordConfirmation.getText().toString();
        boolean flag = true;

        if (oldPassword.isEmpty()) {
            flag = false;
            etPasswordOld.setError(getResources().getString(R.string.error_input_empty_password_old));
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.error_input_empty_password_old));
        } else {
            if (newPassword.isEmpty()) {
                flag = false;
                etPasswordNew.setError(getResources().getString(R.string.error_input_empty_password_new));
                Utils.showMessage(getApplicationContext(), getResources().getString(R.string.error_input_empty_password_new));
            } else {
                if (confirmPassword.isEmpty()) {
                    flag = false;
                    etPasswordConfirmation.setError(getResources().getString(R.string.error_input_empty_password_confirmation));
                    Utils.showMessage(getApplicationContext(), getResources().getString(R.string.error_input_empty_password_confirmation));
                } else {
                    if (!confirmPassword.equals(newPassword)) {
                        flag = false;
                        etPasswordConfirmation.setError(getResources().getString(R.string.error_input_wrong_password_confirmation));
                        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.error_input_wrong_password_confirmation));
                    }
                }
            }
        }

        if (flag) {
            presenter.changePassword(session.getToken(), oldPassword, newPassword, confirmPassword);
        }
    }

    /**
     * Empty input is refused only for "name"; an empty address, dob or bio is sent as an empty
     * string.
     */
    public void updateProfile() {
        String value = etValue.getText().toString();

        if (value.isEmpty()) {
            if (type.equals("name")) {
                Utils.showMessage(getApplicationContext(), getResources().getString(R.string.error_input_name));
                etValue.setError(getResources().getString(R.string.error_input_name));
                return;
            }
        }

        // Stores value in the field that matches type; sendData below receives all four, the rest
        // unchanged from before.
        switch (type) {
            case "name":
                name = value;
                break;

            case "address":
                address = value;
                break;

            case "dob":
                dob = value;
                break;

            case "bio":
                bio = value;
                break;

            default:
                Utils.showMessage(getApplicationContext(), getResources().getString(R.string.invalid_type));
                finish();
                break;
        }

        presenter.sendData(session.getToken(), name, address, dob, bio);
    }

    /**
     * Shows the dialog only when it is hidden, so repeated start callbacks still leave a single
     * dialog.
     */
    @Override
    public void onLoadingStart() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onLoadingFinish() {
        // Dismisses only a visible dialog, so a finish callback without a matching start does
        // nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(NetworkError e) {
        Log.d(TAG, "onFailure : " + e.getMessage());
        // The user sees the app-level message from NetworkError; the raw message goes only to the
        // log.
        Utils.showMessage(getApplicationContext(), e.getAppErrorMessage());
    }

    /**
     * Copies the submitted text into the session field matching type, then shows the server
     * message and closes. The password type has no case, so it only shows the message.
     */
    @Override
    public void onSuccess(ProfileUpdateModel profileUpdateModel) {
        switch (type) {
            case "name":
                session.setProfileName(etValue.getText().toString());
                break;
            case "address":
                session.setProfileAddress(etValue.getText().toString());
                break;
            case "dob":
                session.setProfileDob(etValue.getText().toString());
                break;
            case "bio":
                session.setProfileBio(etValue.getText().toString());
                break;
        }

        Utils.showMessage(getApplicationContext(), profileUpdateModel.getMessage());
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before initView created the dialog; dismissing before
        // super.onDestroy keeps the dialog from outliving the window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        presenter.onUnSubscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result is used; a cancelled place pick leaves the value box unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case MAPS:
                    if(data != null){
                        // The picked place text is read from the "alamat" extra and replaces
                        // whatever was typed.
                        etValue.setText(String.valueOf(data.getExtras().get("alamat")));
                    }
                    break;
            }
        }
    }
}
