/*
 * Starts the app. It applies the saved language, goes through the camera and then the storage
 * permission requests, waits for a splash delay, and then sends the user to login, verification,
 * the main menu or an invitation screen. The path of an opening link is read into pathSegments and
 * prefixUrl, and only the invitation prefix is acted on. A logged-out user goes to LoginActivity
 * with the link data. For a logged-in user, SplashScreenPresenter refreshes the token, and
 * onSuccess then asks for verification, checks the linked invitation, or shows MainActivity. The
 * invitation check result picks the screen to open, or makes a further checkHasInvitation call.
 */
package com.fenrario.invit.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationAddDirectModel;
import com.fenrario.invit.pattern.model.InvitationFromUrlCheckModel;
import com.fenrario.invit.pattern.model.TokenModel;
import com.fenrario.invit.pattern.presenter.SplashScreenPresenter;
import com.fenrario.invit.pattern.view.SplashScreenView;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SplashScreenActivity extends BaseApp implements SplashScreenView {
    private static final String TAG = SplashScreenActivity.class.getSimpleName();
    /**
     * The two request codes are distinct so onRequestPermissionsResult can tell which step of the
     * permission chain answered.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CAMERA = 100;
    private static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 101;

    @Inject
    public Service service;

    private SessionManager session;
    private SplashScreenPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * First segment of the opening link's path, or empty when there is none; empty means no link
     * action in handlerProcess or onSuccess.
     */
    private String prefixUrl;
    private String title;
    private int invitationId;
    private int userId;
    private int privateSign;
    private int timer;
    /**
     * Starts empty so that the size checks below hold when no link opened the activity.
     */
    private List<String> pathSegments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ButterKnife.bind(this);
        getDeps().inject(this);
        // initView may reach handlerProcess at once, but that method only posts its work to the
        // handler, so urlHandler here still fills prefixUrl and pathSegments before the posted
        // code reads them, even with a 0 ms delay.
        initView();
        urlHandler();
    }

    private void initView() {
        session = new SessionManager(this);
        presenter = new SplashScreenPresenter(service, this);
        prefixUrl = "";
        pathSegments = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // Defaults to en so that the Locale below is never built from a null language.
        if (session.getLanguage() == null) {
            session.setLanguage("en");
        }

        // Only the locale is set on a fresh Configuration, and updating the resources with it
        // makes later getString calls use the saved language.
        Configuration conf = new Configuration();
        conf.locale = new Locale(session.getLanguage());
        getResources().updateConfiguration(conf, null);

        // The 2000 ms delay applies only on first open, and handlerProcess clears the flag, so
        // later launches continue after 0 ms.
        timer = session.isFirstOpen() ? 2000 : 0;

        setPermissionCamera();
    }

    private void showMainMenu() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void urlHandler() {
        Intent data = getIntent();
        if (data != null && data.getData() != null) {
            // For a link path /invitation/direct/abc the segments are [invitation, direct, abc]
            // and prefixUrl becomes invitation.
            pathSegments = data.getData().getPathSegments();
            if (pathSegments.size() > 0)
                prefixUrl = pathSegments.get(0);
        }
    }

    @TargetApi(23)
    private void setPermissionCamera() {
        // If the camera is not granted and no rationale is needed, the system request is shown and
        // onRequestPermissionsResult carries on. If it is already granted, or a rationale would be
        // shown, the code goes straight to the storage check without asking.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_READ_CAMERA);
            } else {
                setPermissionStorage();
            }
        } else {
            setPermissionStorage();
        }
    }

    @TargetApi(23)
    private void setPermissionStorage() {
        // Same pattern as the camera step, except that every path ends in handlerProcess rather
        // than the storage check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_STORAGE);
            } else {
                handlerProcess();
            }
        } else {
            handlerProcess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Either outcome moves the chain on: the camera answer leads to the storage check and the
        // storage answer to handlerProcess, so the splash proceeds with or without the
        // permissions. Other request codes are ignored.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setPermissionStorage();
                } else {
                    setPermissionStorage();
                }
                return;
            }

            case MY_PERMISSIONS_REQUEST_READ_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handlerProcess();
                } else {
                    handlerProcess();
                }
            }
        }
    }

    public void handlerProcess() {
        Log.d(TAG, "handlerProcess: ");
        // Continue after the splash delay (only non-zero on first open)
        new Handler().postDelayed(() -> {

            // Cleared before routing so that only this launch waits the first-open delay.
            session.setIsFirstOpen(false);

            // Check user login
            // If User is not logged in, go to Login activity
            if (!session.isLoggedIn()) {
                Intent login = new Intent(getApplicationContext(), LoginActivity.class);
                // For the invitation prefix, getUrlData turns the link into urlData; any other
                // prefix starts login with no urlData.
                if (!prefixUrl.isEmpty()) {
                    switch (prefixUrl) {
                        case "invitation":
                            login.putExtra("urlData", getUrlData((pathSegments.size() > 1 && pathSegments.get(1) != null) ? pathSegments.get(1) : ""));
                            break;
                    }
                }
                startActivity(login);
                finish();
            } else {
                // The answer comes back in onSuccess or in onFailureGetToken.
                presenter.refreshToken(session.getToken());
            }
        }, timer);
    }


    private void setActionUrl() {

        String urlData;
        // Only the invitation prefix starts a request, and its result comes to
        // onSuccessCheckInvitation or onFailure.
        switch (prefixUrl) {
            case "invitation":
                urlData = getUrlData((pathSegments.size() > 1 && pathSegments.get(1) != null) ? pathSegments.get(1) : "");
                presenter.checkInvitation(session.getToken(), urlData);
                break;
        }

        com.fenrario.invit.utils.Log.d(TAG, "PREFIX: " + prefixUrl);
        com.fenrario.invit.utils.Log.d(TAG, "pathSegments: " + pathSegments.toString());
    }

    /**
     * Returns the third segment only when the given code is direct, and empty otherwise. For
     * [invitation, direct, abc] it gives abc, while [invitation, other, abc] or [invitation,
     * direct] give empty.
     */
    private String getUrlData(String code) {
        switch (code) {
            case "direct":
                return (pathSegments.size() > 2 && pathSegments.get(2) != null) ? pathSegments.get(2) : "";
        }

        return "";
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
    public void onFailure(NetworkError networkError) {
        String msg = networkError.getAppErrorMessage();
        Log.d(TAG, "onFailure: " + msg);

        // A message equal to invitation not found, in any letter case, gets its own toast; every
        // failure then ends in MainActivity.
        if (msg.equalsIgnoreCase("invitation not found")) {
            Toast.makeText(this, "Invitation has been deleted", Toast.LENGTH_LONG).show();
        } else {
            Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
        }

        showMainMenu();
    }

    @Override
    public void onFailureGetToken(NetworkError networkError) {
        // Unlike onFailure, a failed token refresh shows the message but does not navigate
        // anywhere.
        Log.d(TAG, "onFailure: " + networkError.getAppErrorMessage());
        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
    }

    @Override
    public void onSuccess(TokenModel model) {

        // The token and the verified flag are saved before branching, so they are stored even when
        // the next step is the verification screen.
        session.setToken(model.getToken());
        session.setIsVerified(model.isVerified());

        if (!model.isVerified()) {
            startActivity(new Intent(getApplicationContext(), VerificationActivity.class));
            finish();
            return;
        }

        // With a link path, setActionUrl takes over; without one, MainActivity opens.
        if (!prefixUrl.isEmpty()) {
            setActionUrl();
        } else {
            showMainMenu();
        }
    }

    @Override
    public void onSuccessCheckInvitation(InvitationFromUrlCheckModel data) {
        // Kept in fields because onSuccessCheckHasInvitation later reads invitationId instead of
        // taking it from its own argument.
        title = data.getTitle();
        invitationId = data.getId();
        userId = data.getUserId();
        privateSign = data.getPrivateInvitation();

        // Pending and Rejected both open RequestingDirectActivity with the title, id and message,
        // and Accepted opens InvitationDetailActivity. Any other status is decided by ownership,
        // follow state and privateSign.
        switch (data.getRequestStatus()) {
            case "Pending":
                Intent intent = new Intent(getApplicationContext(), RequestingDirectActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("invitation_id", invitationId);
                intent.putExtra("message", data.getMessage());
                startActivity(intent);
                finish();
                break;
            case "Rejected":
                Intent rejectedIntent = new Intent(getApplicationContext(), RequestingDirectActivity.class);
                rejectedIntent.putExtra("title", title);
                rejectedIntent.putExtra("invitation_id", invitationId);
                rejectedIntent.putExtra("message", data.getMessage());
                startActivity(rejectedIntent);
                finish();
                break;
            case "Accepted":
                Intent invitationIntent = new Intent(getApplicationContext(), InvitationDetailActivity.class);
                invitationIntent.putExtra("timelineId", invitationId);
                startActivity(invitationIntent);
                finish();
                break;
            default:

                // The stored profile id is parsed as an integer and compared with the invitation's
                // owner, whose own invitation opens the detail screen with direct_sign. For
                // others, a privateSign of 1 sends a follower to RequestingDirectActivity without
                // a message and a non-follower to FollowingDirectActivity with the whole model.
                // Any other privateSign value calls checkHasInvitation.
                if (Integer.valueOf(session.getProfileId()) != userId) {
                    if (data.isFollowed()) {
                        if (privateSign == 1) {
                            Intent privateIntent = new Intent(getApplicationContext(), RequestingDirectActivity.class);
                            privateIntent.putExtra("title", title);
                            privateIntent.putExtra("invitation_id", invitationId);
                            startActivity(privateIntent);
                            finish();
                        } else {
                            presenter.checkHasInvitation(session.getToken(), data.getId(), data.getUserId());
                        }
                    } else {
                        if (privateSign == 1) {
                            Intent follow = new Intent(getApplicationContext(), FollowingDirectActivity.class);
                            follow.putExtra("model", data);
                            startActivity(follow);
                            finish();
                        } else {
                            presenter.checkHasInvitation(session.getToken(), data.getId(), data.getUserId());
                        }
                    }
                } else {
                    Intent detail = new Intent(getApplicationContext(), InvitationDetailActivity.class);
                    detail.putExtra("timelineId", invitationId);
                    detail.putExtra("direct_sign", true);
                    startActivity(detail);
                    finish();
                }

                break;
        }
    }

    @Override
    public void onSuccessCheckHasInvitation(InvitationAddDirectModel data) {
        // Opens the detail screen for the invitationId saved by onSuccessCheckInvitation.
        Intent detail = new Intent(getApplicationContext(), InvitationDetailActivity.class);
        detail.putExtra("timelineId", invitationId);
        detail.putExtra("direct_sign", true);
        startActivity(detail);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, and the presenter is unsubscribed
        // afterwards so late responses do not reach this activity.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
