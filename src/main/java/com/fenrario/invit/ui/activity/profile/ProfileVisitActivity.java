/*
 * Shows a profile page for the user id passed in the intent, and lets the viewer follow or
 * unfollow that user through a ProfileVisitPresenter. onCreate injects the service, binds the
 * views and calls initView, which builds the presenter and then requests the profile. The
 * presenter reports back through onLoadingStart, onLoadingFinish, onSuccessLoad, onSuccessFollow,
 * onSuccessUnFollow and onFailure, and these callbacks are keyed by a method code. profileModel
 * and following hold the last confirmed state, which onFailure uses to undo an early button flip.
 * When the id is the viewer's own, the follow controls are hidden and the edit icon is shown.
 */
package com.fenrario.invit.ui.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;
import com.fenrario.invit.pattern.model.ProfileVisitModel;
import com.fenrario.invit.pattern.presenter.ProfileVisitPresenter;
import com.fenrario.invit.pattern.view.ProfileVisitView;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.adapter.ProfileVisitFragmentAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.tab.SlidingTabLayout;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class ProfileVisitActivity extends BaseApp implements ProfileVisitView {

    private static final String TAG = ProfileVisitActivity.class.getSimpleName();

    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;

    @BindView(R.id.scrollView)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;

    @BindView(R.id.navAction)
    public RelativeLayout navAction;

    @BindView(R.id.tabs)
    public SlidingTabLayout tabs;

    @BindView(R.id.pager)
    public ViewPager pager;

    @BindView(R.id.ivUser)
    public CircleImageView ivUser;

    @BindView(R.id.ivPremiumSign)
    public ImageView ivPremiumSign;

    @BindView(R.id.tvUserName)
    public MyTextView tvUserName;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.btnFollow)
    public MyButton btnFollow;

    @BindView(R.id.btnUnFollow)
    public MyButton btnUnFollow;

    @BindView(R.id.ivEdit)
    public ImageView ivEdit;

    @BindView(R.id.layoutFollowStatus)
    public RelativeLayout layoutFollowStatus;

    /**
     * Passed to the pager adapter, so the pager shows two tabs in this order.
     */
    private String[] tabTitle = {"ACTIVITY", "BIO"};
    private ProfileVisitPresenter presenter;
    private SessionManager session;

    @Inject
    public Service service;

    private ProfileVisitModel profileModel;
    /**
     * Last follow state confirmed by the server: set from the loaded model, then by the follow and
     * unfollow success callbacks, never by the button clicks.
     */
    private boolean following;
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_visit);
        // Injection must come before initView, because the presenter is built with service and
        // would get null otherwise.
        getDeps().inject(this);
        // Binding must come before initToolbar and initView, which use the bound views.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initSlider();
    }

    private void initToolbar() {
        navTitle.setText("");
        navAction.setVisibility(View.GONE);
    }

    private void initView() {
        presenter = new ProfileVisitPresenter(service, this);
        session = new SessionManager(this);
        Bundle b = getIntent().getExtras();
        // Without extras the activity shows an error and finishes, and return skips getData.
        // finish does not end onCreate, so initSlider still runs.
        if(b == null){
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }
        // Bundle.getInt returns 0 when "user_id" is absent.
        userId = b.getInt("user_id");
        // Integer.valueOf throws NumberFormatException if the stored profile id is not numeric. A
        // match means the viewer opened their own profile.
        if(userId == Integer.valueOf(session.getProfileId())){
            layoutFollowStatus.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
        }
        else{
            layoutFollowStatus.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
        }
        getData();
    }

    private void initSlider(){
        nestedScrollView.setFillViewport(true);
        ProfileVisitFragmentAdapter viewPagerAdapter = new ProfileVisitFragmentAdapter(getSupportFragmentManager(), tabTitle);
        pager.setAdapter(viewPagerAdapter);
        // Every tab gets colorPrimary whatever its position.
        tabs.setCustomTabColorizer(position -> getResources().getColor(R.color.colorPrimary));
        tabs.setDistributeEvenly(true);
        // Opens on the first tab, "ACTIVITY".
        tabs.setViewPager(pager,0);
    }

    public void getData(){
        // The result arrives later through onSuccessLoad or onFailure, not as a return value.
        presenter.getData(session.getToken(),userId);
    }

    @OnClick(R.id.ivEdit)
    public void onEditClick(){
        startActivity(new Intent(getApplicationContext(), ProfileEditActivity.class));
    }

    @OnClick(R.id.btnFollow)
    public void onFollowClick(){
        // The buttons flip before the server answers. A failure with method code 13 resets them
        // from the last confirmed follow state.
        presenter.follow(session.getToken(),userId);
        btnFollow.setVisibility(View.GONE);
        btnUnFollow.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnUnFollow)
    public void onUnFollowClick(){
        // following stays unchanged until onSuccessUnFollow confirms the request.
        presenter.unFollow(session.getToken(),userId);
        btnUnFollow.setVisibility(View.GONE);
        btnFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingStart(int method) {
        switch (method){
            case 12:
                // Code 12 hides all content behind the progress bar, and other codes change
                // nothing here.
                coordinatorLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onLoadingFinish(int method) {
        Log.d(TAG, "onLoadingFinish: ");
        switch (method){
            case 12:
                // Only the progress bar is hidden here, so coordinatorLayout stays hidden until
                // onSuccessLoad shows it.
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccessLoad(ProfileVisitModel model) {
        coordinatorLayout.setVisibility(View.VISIBLE);
        profileModel = model;
        // A non-null follow object on the model means the viewer already follows this user.
        following = model.getFollow() != null;
        // The image is loaded at 200x200. On error the placeholder is set, and returning true
        // keeps Glide from replacing it.
        Glide.with(getApplicationContext()).load(model.getUserImage()).override(200, 200).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                return true;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Returning false lets Glide place the loaded image into ivUser itself.
                return false;
            }

        }).into(ivUser);
        tvUserName.setText(model.getName());
        navTitle.setText(model.getName());
        ivPremiumSign.setVisibility(model.isPremium() ? View.VISIBLE:View.GONE);
        // Uses the same null test as following, so the buttons start in step with the confirmed
        // state.
        if(model.getFollow() != null){
            btnUnFollow.setVisibility(View.VISIBLE);
            btnFollow.setVisibility(View.GONE);
        }
        else{
            btnUnFollow.setVisibility(View.GONE);
            btnFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessFollow(PostFollowResponse postFollowResponse) {
        // The buttons were already flipped in onFollowClick, so only the confirmed state changes.
        following = true;
    }

    @Override
    public void onSuccessUnFollow(PostUnFollowResponse postFollowResponse) {
        following = false;
    }

    @Override
    public void onFailure(NetworkError error, int method) {
        Log.d(TAG, "onFailure: " + error.getMessage());
        // The message is shown for every failure code, and only code 13 also restores the buttons.
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        switch (method){
            case 13:
                // A null profileModel means the profile never loaded, and the buttons are left as
                // they are. For example, if following is true and an unfollow request fails with
                // code 13, the unfollow button is shown again.
                if(profileModel != null){
                    if(following){
                        btnFollow.setVisibility(View.GONE);
                        btnUnFollow.setVisibility(View.VISIBLE);
                    }
                    else{
                        btnFollow.setVisibility(View.VISIBLE);
                        btnUnFollow.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    public int getUserVisitId(){
        return userId;
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        // A root instance has no screen below it, so back opens MainActivity instead of closing
        // the task.
        if(isTaskRoot()){
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is assigned in initView before the extras check, so it is not null here even
        // when the activity finished early.
        presenter.onUnSubscribe();
    }
}
