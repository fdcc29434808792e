/*
 * Builds the profile screen: a header with the user's photo, name and premium badge above a tabbed
 * pager titled ACTIVITY and BIO. The header is drawn from values stored in the session. Each fetch
 * through the presenter that succeeds rewrites those values and draws the header again. The edit
 * icon opens the profile edit screen.
 */
package com.fenrario.invit.ui.fragment.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ProfileModel;
import com.fenrario.invit.pattern.presenter.ProfilePresenter;
import com.fenrario.invit.pattern.view.ProfileView;
import com.fenrario.invit.ui.activity.profile.ProfileEditActivity;
import com.fenrario.invit.ui.adapter.ProfileFragmentAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.tab.SlidingTabLayout;
import com.fenrario.invit.utils.text.MyTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class ProfileFragment extends Fragment implements ProfileView {
    private static final String TAG = ProfileFragment.class.getSimpleName();

    @BindView(R.id.scrollView)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.tabs)
    public SlidingTabLayout tabs;

    @BindView(R.id.pager)
    public ViewPager pager;

    @BindView(R.id.ivUser)
    public CircleImageView ivUser;

    @BindView(R.id.tvUserName)
    public MyTextView tvUserName;

    @BindView(R.id.ivPremiumSign)
    public ImageView ivPremiumSign;
    
    @Inject
    public Service service;

    /**
     * Titles passed to the pager adapter, in tab order.
     */
    private String[] tabTitle = {"ACTIVITY","BIO"};

    private ProfilePresenter presenter;
    private SessionManager session;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ((BaseApp)getActivity()).getDeps().inject(this);
        ButterKnife.bind(this,view);
        initView();
        initSlider();
        // getData sends the request, and setData draws the header from what the session already
        // holds without waiting on the fetch's result.
        getData();
        setData();
        return view;
    }

    private void initSlider(){
        // With fill viewport on, the scroll view's content is stretched to at least the viewport's
        // height.
        nestedScrollView.setFillViewport(true);

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        ProfileFragmentAdapter pagerAdapter = new ProfileFragmentAdapter(getChildFragmentManager(),tabTitle);

        pager.setAdapter(pagerAdapter);

        // Every tab gets the same colorPrimary colour, whatever its position.
        tabs.setCustomTabColorizer(position -> getResources().getColor(R.color.colorPrimary));
        tabs.setDistributeEvenly(true);
        tabs.setViewPager(pager, 0);
    }

    private void initView(){
        presenter = new ProfilePresenter(service,this);
        session = new SessionManager(getContext());
    }

    public void getData(){
        presenter.getData(session.getToken());
    }

    private void setData(){
        // Loads the stored profile image into ivUser; the listener below changes only what happens
        // on failure.
        Glide.with(getContext())
                .load(session.getProfileImage())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On load failure the placeholder is set and the error shown. Returning
                        // true keeps Glide from replacing the placeholder with its error drawable.
                        ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                        if (e != null) Utils.showMessage(getContext(),e.getMessage());
                        return true;
                    }

                    // Returning false lets Glide put the loaded image into ivUser itself.
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivUser);
        tvUserName.setText(session.getProfileName());
        // The premium badge is shown only when the session flag is set; otherwise it takes no
        // space.
        ivPremiumSign.setVisibility(session.isPremium()?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.ivEdit)
    public void onEditClick(){
        Intent intent = new Intent(getContext(), ProfileEditActivity.class);
        startActivity(intent);
    }

    /**
     * There is no loading indicator: both loading callbacks are left empty.
     */
    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onLoadingFinish() {

    }

    @Override
    public void onFailure(NetworkError e) {
        Log.d(TAG,"onFailure: "+e.getMessage());
        // The user sees the app-level message; the raw message goes only to the log.
        Utils.showMessage(getContext(),e.getAppErrorMessage());
    }

    @Override
    public void onSuccess(ProfileModel result) {
        // The whole profile, including free invitation and trial time, is copied into the session
        // before the header is redrawn from it.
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
        session.setFreeInvitation(result.getFreeInvitation());
        session.setTrialTimeLeft(result.getTrialTimeLeft());
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched again on every resume. Since onResume also follows the first
        // onCreateView, a newly shown fragment asks for it twice.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
