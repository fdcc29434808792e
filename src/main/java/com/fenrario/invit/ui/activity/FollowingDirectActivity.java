/*
 * Shows the owner of an invitation passed in through the "model" extra and lets the user follow
 * them or go home. Following takes one of two paths depending on the invitation's private flag. A
 * private invitation (flag 1) only follows the user and then opens RequestingDirectActivity. Any
 * other value follows and adds the invitation in one presenter call, then opens
 * InvitationDetailActivity. A non-cancelable progress dialog covers each presenter request, and
 * starting without extras sends the user to MainActivity.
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
import com.fenrario.invit.pattern.model.InvitationAddDirectModel;
import com.fenrario.invit.pattern.model.InvitationFromUrlCheckModel;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.presenter.FollowingDirectPresenter;
import com.fenrario.invit.pattern.view.FollowingDirectView;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class FollowingDirectActivity extends BaseApp implements FollowingDirectView {
    private static final String TAG = FollowingDirectActivity.class.getSimpleName();
    private ProgressDialog progressDialog;
    private InvitationFromUrlCheckModel model;
    private FollowingDirectPresenter presenter;
    private SessionManager session;

    @BindView(R.id.ivUser)
    public CircleImageView ivUser;
    @BindView(R.id.tvName)
    public MyTextView tvName;
    @BindView(R.id.tvMessage)
    public MyTextView tvMessage;
    @BindView(R.id.btnFollow)
    public MyButton btnFollow;
    @BindView(R.id.btnCancel)
    public MyButton btnCancel;

    /**
     * Injected in onCreate before initView builds the presenter with it.
     */
    @Inject
    Service service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following_direct);
        getDeps().inject(this);
        ButterKnife.bind(this);
        // initView can finish the activity and return early without a model, so setData still runs
        // and guards on null.
        initView();
        setData();
    }

    private void initView() {
        presenter = new FollowingDirectPresenter(service, this);
        session = new SessionManager(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // Not cancelable, so the user cannot dismiss it while a request runs; onLoadingFinish
        // dismisses it.
        progressDialog.setCancelable(false);

        Bundle bundle = getIntent().getExtras();
        // With no extras there is no invitation to show: the user gets an error toast and
        // MainActivity, and model stays null.
        if (bundle == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // If the extras lack "model", this yields null, and the null guards in setData and
        // onFollowClick take over.
        model = (InvitationFromUrlCheckModel) bundle.getSerializable("model");
    }

    private void setData() {
        // Nothing to show when the activity was started without an invitation
        if (model == null)
            return;

        // The image is requested at 200 by 200, with the placeholder shown while it loads.
        Glide.with(getApplicationContext()).load(model.getUserImage()).override(200, 200).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // On a load error the placeholder is set directly; returning false still lets
                // Glide run its own failure handling.
                ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).placeholder(getResources().getDrawable(R.drawable.placeholder)).into(ivUser);
        tvName.setText(model.getUserName());
    }

    @OnClick(R.id.btnFollow)
    public void onFollowClick() {
        // Nothing to follow when the activity was started without an invitation
        if (model == null)
            return;

        // A flag of 1 takes the follow-only path, answered by onSuccessFollow; any other value
        // follows and adds the invitation, answered by onSuccess.
        if (model.getPrivateInvitation() == 1) {
            presenter.follow(session.getToken(), model.getUserId());
        } else {
            presenter.followAndAddInvite(session.getToken(), model.getId(), model.getUserId());
        }
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoadingStart() {
        // The guards keep a repeated start from showing the dialog twice and a repeated finish
        // from dismissing a dialog that is not showing.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onLoadingFinish() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onFailure(NetworkError networkError) {
        // The dialog is left to onLoadingFinish, and the screen stays open so the user can try
        // again.
        Log.d(TAG, "onFailure: " + networkError.getMessage());

        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
    }

    @Override
    public void onSuccess(InvitationAddDirectModel response) {
        // Invitation added, go to invitation detail
        Intent intent = new Intent(getApplicationContext(), InvitationDetailActivity.class);
        // The invitation id travels under "timelineId".
        intent.putExtra("timelineId", model.getId());
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccessFollow(PostFollowResponse response) {
        // The private path passes the invitation's title and id on to the request screen.
        Intent intent = new Intent(getApplicationContext(), RequestingDirectActivity.class);
        intent.putExtra("title", model.getTitle());
        intent.putExtra("invitation_id", model.getId());
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in its task, back opens MainActivity instead of closing
        // the task.
        if (isTaskRoot()) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();

        // The presenter unsubscribes last.
        presenter.onUnSubscribe();
    }
}
