/*
 * Shows the user's date of birth, address and bio from the session store and keeps them in step
 * with the server. On creation it asks the presenter for the profile and also fills the views from
 * the session at once; a successful load copies the profile into the session and redraws. A new
 * date of birth is picked in a dialog and sent as an update, and on success that date is saved
 * locally. Address and bio are edited in ProfileEditFieldActivity.
 */
package com.fenrario.invit.ui.fragment.profile;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ProfileModel;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;
import com.fenrario.invit.pattern.presenter.ProfileBioPresenter;
import com.fenrario.invit.pattern.view.ProfileBioView;
import com.fenrario.invit.ui.activity.profile.ProfileEditFieldActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.text.ParseException;

import javax.inject.Inject;

public class ProfileBioFragment extends Fragment implements ProfileBioView {
    private static final String TAG = ProfileBioFragment.class.getSimpleName();
    @BindView(R.id.tvDob)
    public MyTextView tvDob;
    @BindView(R.id.tvAddress)
    public MyTextView tvAddress;
    @BindView(R.id.tvBio)
    public MyTextView tvBio;
    @Inject
    public Service service;
    private ProfileBioPresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;
    /**
     * Last date picked in the dialog, as formatSendDate builds it; onSuccessSend stores it in the
     * session as the date of birth, not a value from the response.
     */
    private String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_bio, container, false);
        ((BaseApp)getActivity()).getDeps().inject(this);
        ButterKnife.bind(this,view);
        initView();
        getData();
        setData();
        return view;
    }


    private void initView(){
        presenter = new ProfileBioPresenter(service,this);
        session = new SessionManager(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
    }

    private void getData(){
        presenter.getData(session.getToken());
    }

    private void setData(){
        try {
            tvAddress.setText(session.getProfileAddress());
            tvBio.setText(session.getProfileBio());
            // A null stored date shows as empty text. A date that displayDate cannot parse also
            // ends up empty, and the parse error is shown as a message.
            tvDob.setText(session.getProfileDob() == null ? "" : Utils.displayDate(session.getProfileDob()));
        }catch (ParseException e){
            tvDob.setText("");
            Utils.showMessage(getContext(),e.getMessage());
        }
    }


    public void onDobClick(){
        int year,month,day;
        try {
            // Each part of the stored date is parsed to an int; a ParseException from any part
            // shows its message and no picker opens.
            year = Integer.parseInt(Utils.getDateYear(session.getProfileDob()));
            month = Integer.parseInt(Utils.getDateMonth(session.getProfileDob()));
            day = Integer.parseInt(Utils.getDateDay(session.getProfileDob()));
        }catch (ParseException e){
            Utils.showMessage(getContext(),e.getMessage());
            return;
        }

        // DatePickerDialog counts months from zero, hence month-1 going in and month1+1 coming
        // out. A stored month of 3 opens the picker at index 2, and picking index 4 sends month 5.
        // Only the date argument of updateData is filled; the others are null.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view1, year1, month1, dayOfMonth) -> {
            date = Utils.formatSendDate(dayOfMonth,month1+1,year1);

            presenter.updateData(session.getToken(),null,null,date,null);
        },year,month-1,day);
        datePickerDialog.show();
    }

    public void onAddressClick(){
        Intent intent = new Intent(getContext(), ProfileEditFieldActivity.class);
        intent.putExtra("type","address");
        intent.putExtra("value",session.getProfileAddress());
        startActivity(intent);
    }

    public void onBioClick(){
        Intent intent = new Intent(getContext(), ProfileEditFieldActivity.class);
        intent.putExtra("type","bio");
        intent.putExtra("value",session.getProfileBio());
        startActivity(intent);
    }

    @Override
    public void onLoadingStart(int loadingType) {
        // Only loading type 13 drives the progress dialog; other types leave it as it is. The
        // isShowing check keeps repeated starts from showing it twice.
        switch (loadingType){
            case 13: {
                if (!progressDialog.isShowing()) progressDialog.show();
            } break;
        }
    }

    @Override
    public void onLoadingFinish(int loadingType) {
        switch (loadingType){
            case 13: {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            } break;
        }
    }

    @Override
    public void onFailure(NetworkError e, int loadingType) {
        Log.d(TAG,"onFailure: "+e.getMessage());
        Utils.showMessage(getContext(),e.getAppErrorMessage());
    }

    @Override
    public void onSuccessLoad(ProfileModel result) {
        // Every field of the returned profile is copied into the session before setData reads the
        // session back, so the views show what the server returned.
        session.setProfileId(String.valueOf(result.getId()));
        session.setProfileName(result.getName());
        session.setProfileEmail(result.getEmail());
        session.setProfileGender(result.getGender());
        session.setProfilePhone(result.getPhone());
        session.setProfileImage(result.getImage());
        session.setProfileDob(result.getDob());
        session.setProfileBio(result.getBio());
        session.setProfileAddress(result.getAddress());
        session.setIsVerified(result.isVerified());
        session.setIsPremium(result.isPremium());
        session.setProfilePasswordType(result.getPasswordType());
        setData();
    }

    @Override
    public void onSuccessSend(ProfileUpdateModel result) {
        Utils.showMessage(getContext(),result.getMessage());
        session.setProfileDob(date);
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the session each time the fragment comes back, so values saved to it while
        // another screen was in front appear here.
        setData();
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed before the fragment goes, so it does not outlive its
        // window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
