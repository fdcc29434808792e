/*
 * Shows the date of birth, address and bio of the profile being visited, loaded once when the view
 * is created. The user id comes from the host ProfileVisitActivity, the presenter loads the
 * profile with the session token, and onSuccessLoad copies it into the three text views. Request
 * tag 13 is the only one that shows and hides the progress dialog, and a failure only shows a
 * message.
 */
package com.fenrario.invit.ui.fragment.profile;

import android.app.ProgressDialog;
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
import com.fenrario.invit.pattern.presenter.ProfileVisitBioPresenter;
import com.fenrario.invit.pattern.view.ProfileBioView;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.text.ParseException;

import javax.inject.Inject;

public class ProfileVisitBioFragment extends Fragment implements ProfileBioView {

    private static final String TAG = ProfileVisitBioFragment.class.getSimpleName();

    private ProfileVisitBioPresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;

    private int userId;

    @BindView(R.id.tvDob) public MyTextView tvDob;
    @BindView(R.id.tvAddress) public MyTextView tvAddress;
    @BindView(R.id.tvBio) public MyTextView tvBio;
    @Inject public Service service;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_bio, container, false);
        ((BaseApp) getActivity()).getDeps().inject(this);
        ButterKnife.bind(this, view);
        initView();
        // getData runs after initView because it needs presenter, session and userId.
        getData();
        return view;
    }

    private void initView(){
        presenter = new ProfileVisitBioPresenter(service, this);
        session = new SessionManager(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        // The cast requires the host to be ProfileVisitActivity; any other host throws
        // ClassCastException here.
        userId = ((ProfileVisitActivity)getActivity()).getUserVisitId();
    }

    private void getData(){
        presenter.getData(session.getToken(), userId);
    }

    private void setData(ProfileModel model){
        tvAddress.setText(model.getAddress());
        tvBio.setText(model.getBio());
        try {
            // A null date shows as empty text. If displayDate throws ParseException, tvDob keeps
            // its previous text.
            tvDob.setText(model.getDob() == null? "" : Utils.displayDate(model.getDob()));
        } catch (ParseException e) {}
    }

    @Override
    public void onLoadingStart(int apiRequest) {
        switch (apiRequest){
            case 13:
                // The isShowing checks stop repeated start or finish callbacks from showing the
                // dialog twice or dismissing it when it is already closed.
                if(!progressDialog.isShowing()){
                    progressDialog.show();
                }
                break;
        }
    }

    @Override
    public void onLoadingFinish(int apiRequest) {
        switch (apiRequest){
            case 13:
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onFailure(NetworkError error, int apiRequest) {
        Log.d(TAG, "onFailure: "+error.getMessage());
        // Every failure, whatever its tag, only shows a message, and the text views keep their
        // earlier content.
        Utils.showMessage(getContext(), error.getAppErrorMessage());
    }

    @Override
    public void onSuccessSend(ProfileUpdateModel updateModel) {

    }

    @Override
    public void onSuccessLoad(ProfileModel model) {
        setData(model);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dismissed before the fragment goes away, so the dialog window is not left attached to a
        // destroyed screen.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
