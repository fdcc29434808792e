/*
 * Shows and edits the signed-in user's profile. setData draws the values kept in the session, and
 * onCreate asks the presenter to load the profile with the session token. The presenter answers
 * through the ProfileEditView callbacks, which write results into the session and redraw. Name,
 * address, bio and password edits open a separate field editor, the date of birth is sent through
 * the presenter, language changes the app configuration, and logout clears the session and
 * restarts at the login screen.
 */
package com.fenrario.invit.ui.activity.profile;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ListDialogModel;
import com.fenrario.invit.pattern.model.ProfileModel;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;
import com.fenrario.invit.pattern.presenter.ProfileEditPresenter;
import com.fenrario.invit.pattern.view.ProfileEditView;
import com.fenrario.invit.ui.activity.LoginActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.dialog.ListDialog;
import com.fenrario.invit.utils.text.MyTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Serves as the view for ProfileEditPresenter, which calls the loading, failure and success
 * methods below.
 */
public class ProfileEditActivity extends BaseApp implements ProfileEditView {

    private static final String TAG = "ProfileEditActivity";

    /**
     * Filled by the injector in onCreate and handed to the presenter in initView, so it is null
     * before injection.
     */
    @Inject
    public Service service;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.navImage)
    public ImageView navImage;
    @BindView(R.id.navActionText)
    public MyTextView navActionText;

    @BindView(R.id.ivUser)
    public CircleImageView ivUser;

    @BindView(R.id.tvName)
    public MyTextView tvName;

    @BindView(R.id.tvDob)
    public MyTextView tvDob;

    @BindView(R.id.tvAddress)
    public MyTextView tvAddress;

    @BindView(R.id.tvBio)
    public MyTextView tvBio;

    @BindView(R.id.tvChangePassword)
    public MyTextView tvChangePassword;

    @BindView(R.id.tvLanguage)
    public MyTextView tvLanguage;

    @BindView(R.id.tvLogout)
    public MyTextView tvLogout;

    /**
     * Created in initToolbar, and shown and dismissed only for loading code 13.
     */
    private ProgressDialog progressDialog;

    private ProfileEditPresenter presenter;

    /**
     * Holds the profile fields that setData reads; they are written on load, after a date update
     * and on logout.
     */
    private SessionManager session;

    /**
     * Last date picked in onDobClick, formatted by Utils.formatSendDate. onSuccessSend copies it
     * into the session once the server accepts it.
     */
    private String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        // Injection must come before initView so the presenter gets the service, and binding must
        // come before initToolbar and setData, which touch the bound views.
        getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();
        // Shows the values already cached in the session at once, before the network load below
        // replaces them.
        setData();

        // The result comes back in onSuccessLoad, which overwrites the session and calls setData
        // again.
        presenter.getData(session.getToken());
    }

    private void initToolbar() {
        navTitle.setText(getResources().getString(R.string.title_profile_edit));
        navImage.setVisibility(View.GONE);
        navActionText.setVisibility(View.VISIBLE);
        navActionText.setText(getResources().getString(R.string.finish));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
    }

    private void initView() {
        presenter = new ProfileEditPresenter(service, this);

        session = new SessionManager(this);
    }

    private void setData() {
        // setData runs on create, on every resume, and after each successful load or send. It only
        // reads the session, so calling it many times is harmless.
        Log.d(TAG, "setData: " + session.getProfileImage());

        // The session image is loaded at 300 by 300 and center-cropped into ivUser.
        Glide.with(getApplicationContext()).load(session.getProfileImage()).override(300, 300).centerCrop()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On a failed load the placeholder is shown and the error text is toasted.
                        // Returning true keeps Glide from replacing the placeholder.
                        ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                        if (e != null) Utils.showMessage(getApplicationContext(), e.getMessage());
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded image into ivUser itself.
                        return false;
                    }
                }).into(ivUser);

        tvName.setText(session.getProfileName());
        tvAddress.setText(session.getProfileAddress());
        tvBio.setText(session.getProfileBio());
        // If displayDate throws, tvDob keeps its previous text.
        try {
            // A null DOB shows an empty field; otherwise Utils.displayDate reformats the stored
            // value for display.
            tvDob.setText(session.getProfileDob() == null ? "" : Utils.displayDate(session.getProfileDob()));
        } catch (ParseException e) {
            // ignore
        }
    }

    @OnClick(R.id.ivUser)
    public void onPictureClick() {
        startActivity(new Intent(getApplicationContext(), ProfilePictureDetailActivity.class));
    }

    @OnClick(R.id.layoutName)
    public void onNameClick() {
        // The "type" extra picks which field ProfileEditFieldActivity edits and "value" prefills
        // it. The password entry below sends no value.
        Intent intent = new Intent(getApplicationContext(), ProfileEditFieldActivity.class);
        intent.putExtra("type", "name");
        intent.putExtra("value", session.getProfileName());
        startActivity(intent);
    }

    @OnClick(R.id.tvChangePassword)
    public void onChangePasswordClick() {
        Intent intent = new Intent(getApplicationContext(), ProfileEditFieldActivity.class);
        intent.putExtra("type", "password");
        startActivity(intent);
    }

    @OnClick(R.id.tvLanguage)
    public void onLanguageClick() {

        // Both entries pass 1 as the first argument; only the third, the language code, is read
        // back in the callback.
        ArrayList<ListDialogModel> data = new ArrayList<>();
        ListDialogModel en = new ListDialogModel(1, getResources().getString(R.string.english), "en");
        ListDialogModel in = new ListDialogModel(1, getResources().getString(R.string.indonesia), "in");
        data.add(en);
        data.add(in);

        // The selected item's code ("en" or "in") is both stored as the language and passed as the
        // Locale tag.
        ListDialog listDialog = new ListDialog(this, data, item -> {
            String value = ((ListDialogModel) item).getData();
            Configuration config = new Configuration();
            config.locale = new Locale(value);

            // Change locale settings in the app.
            session.setLanguage(value);
            // The language is saved to the session before the application context's resources are
            // updated with the new locale.
            getApplicationContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            // onResume here calls setData, which redraws the profile fields.
            onResume();

        });

        listDialog.setTitle(getResources().getString(R.string.change_language));
        listDialog.setSearch(false);
        listDialog.show();
    }

    @OnClick(R.id.tvAbout)
    public void onAboutClick() {
        Intent intent = new Intent(getApplicationContext(), ProfileAboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layoutDob)
    public void onDobClick() {
        // All three values stay at today's date if the stored DOB cannot be parsed.
        Calendar today = Calendar.getInstance();
        // These default to today's date, so the picker opens on today when no stored DOB is
        // parsed.
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int date = today.get(Calendar.DAY_OF_MONTH);
        try {
            year = Integer.parseInt(Utils.getDateYear(session.getProfileDob()));
            // Calendar months start at 0, so if getDateMonth returns "03" the picker gets 2.
            // Picking 15 March returns monthOfYear 2, and the callback sends formatSendDate(15, 3,
            // year).
            month = Integer.parseInt(Utils.getDateMonth(session.getProfileDob())) - 1;
            date = Integer.parseInt(Utils.getDateDay(session.getProfileDob()));
        } catch (ParseException e) {
            // ignore
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, monthOfYear, dayOfMonth) -> {
            // The local variable date shadows the field, so the field is written through
            // this.date.
            this.date = Utils.formatSendDate(dayOfMonth, monthOfYear+1, year1);

            // Only the date argument is non-null here. The session keeps the old DOB until
            // onSuccessSend confirms the change.
            presenter.updateData(session.getToken(), null, null, this.date, null);
        }, year, month, date);
        datePickerDialog.show();
    }

    @OnClick(R.id.layoutAddress)
    public void onAddressClick() {
        Intent intent = new Intent(getApplicationContext(), ProfileEditFieldActivity.class);
        intent.putExtra("type", "address");
        intent.putExtra("value", session.getProfileAddress());
        startActivity(intent);
    }

    @OnClick(R.id.layoutBio)
    public void onBioClick() {
        Intent intent = new Intent(getApplicationContext(), ProfileEditFieldActivity.class);
        intent.putExtra("type", "bio");
        intent.putExtra("value", session.getProfileBio());
        startActivity(intent);
    }

    @OnClick(R.id.tvLogout)
    public void onLogoutClick() {
        DialogCustom dialogCustom = new DialogCustom(ProfileEditActivity.this);
        dialogCustom.setMessage(getResources().getString(R.string.confirm_logout));
        // Dismisses the dialog, sets the logged-in flag to false, and resets every profile field
        // and flag this screen stores to empty, false, null or 0.
        dialogCustom.setPositiveButton(getResources().getString(R.string.confirm_ok), dialog -> {
            dialog.dismiss();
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
            session.setFreeInvitation(null);
            session.setTrialTimeLeft(0);
            session.setProfilePasswordType("");
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this screen and the rest of the back
            // stack, so back cannot return to the profile after logout.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        });
        dialogCustom.setNegativeButton(getResources().getString(R.string.confirm_cancel), dialog -> dialog.dismiss());
        dialogCustom.show();
    }

    @Override
    public void onLoadingStart(int code) {
        // Only code 13 drives the dialog; other codes are ignored. The isShowing checks keep
        // repeated starts from showing it twice and repeated finishes from dismissing it twice.
        switch (code) {
            case 13:
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                break;
        }
    }

    @Override
    public void onLoadingFinish(int code) {
        switch (code) {
            case 13:
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onFailure(NetworkError error, int code) {
        Log.d(TAG, "onFailure: " + error.getMessage());
        // The raw message goes to the log, while the user sees the message from
        // getAppErrorMessage.
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
    }

    @Override
    public void onSuccessLoad(ProfileModel model) {
        // The id goes through String.valueOf because the session stores it as text. The free
        // invitation and trial time are not set by a load; only logout changes them here.
        session.setProfileId(String.valueOf(model.getId()));
        session.setProfileName(model.getName());
        session.setProfileEmail(model.getEmail());
        session.setProfileGender(model.getGender());
        session.setProfilePhone(model.getPhone());
        session.setProfileImage(model.getImage());
        session.setProfileDob(model.getDob());
        session.setProfileBio(model.getBio());
        session.setProfileAddress(model.getAddress());
        session.setIsVerified(model.isVerified());
        session.setIsPremium(model.isPremium());
        session.setProfilePasswordType(model.getPasswordType());

        setData();
    }

    @Override
    public void onSuccessSend(ProfileUpdateModel model) {
        Utils.showMessage(getApplicationContext(), model.getMessage());
        // The picked date is stored only after a successful reply, so a failed send leaves the
        // stored DOB as it was.
        session.setProfileDob(date);

        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on every resume shows values saved to the session while another screen was on
        // top.
        setData();
    }

    @OnClick(R.id.navAction)
    public void onActionClick() {
        // The toolbar action, labelled with the finish string, ends the screen the same way as
        // back.
        onBackPressed();
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the progress dialog first keeps it from outliving the activity's window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }

}
