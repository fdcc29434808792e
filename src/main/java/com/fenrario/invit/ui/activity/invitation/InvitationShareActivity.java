/*
 * Shows a loaded invitation and offers three ways to pass it on: inviting people through another
 * screen, sending a shortened link through the system chooser, and posting to Facebook as a link,
 * a downloaded video or a loaded image, depending on the invitation's file type. onCreate injects
 * the service, binds the views, builds the presenter and dialogs, reads the invitation id from the
 * intent and asks the presenter for the data. The presenter reports back through the loading,
 * failure and success callbacks. The model field stays null until onSuccess runs, and the click
 * handlers read it. Facebook share results come back through onActivityResult, which passes them
 * to the shared callback manager.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationDetailShareModel;
import com.fenrario.invit.pattern.presenter.InvitationSharePresenter;
import com.fenrario.invit.pattern.view.InvitationShareView;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.utils.DownloadFile;
import com.fenrario.invit.utils.DownloadView;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;
import com.fenrario.invit.utils.urlshortener.UrlShortener;
import com.fenrario.invit.utils.urlshortener.UrlShortenerListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;

import javax.inject.Inject;

public class InvitationShareActivity extends BaseApp implements InvitationShareView {

    private static final String TAG = "InvitationShareActivity";

    /**
     * Holds the invitation details from the last successful load. It is null until onSuccess runs,
     * so the invite and link-share clicks return early while it is unset.
     */
    private InvitationDetailShareModel model;
    private InvitationSharePresenter presenter;
    /**
     * progressDialog is a blocking spinner used for the data load and for URL shortening.
     * progressDialogDownload is a cancelable horizontal bar used only for the video download.
     */
    private ProgressDialog progressDialog, progressDialogDownload;

    /**
     * Read from the launching intent's "invitation_id" extra. It is sent with the session token
     * when the data load, and it is appended to the card URL.
     */
    private int invitationId;
    private SessionManager session;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.navAction)
    public RelativeLayout navAction;
    @BindView(R.id.layout)
    public LinearLayout layout;

    @Inject public Service service;

    /**
     * Created in setShareFacebook and fed in onActivityResult. Both share dialogs register their
     * callbacks with it.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Kept in a field because Picasso holds its targets only weakly. A target held in a local
     * variable could be collected before the bitmap arrives.
     */
    private Target target;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_share);
        // Injection has to come before initView, because the presenter is built from service.
        // Binding has to come before initToolbar, which uses navTitle and navAction.
        getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();

        setShareFacebook();
    }

    private void initToolbar() {
        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.invitation_share_title));
    }

    private void initView() {
        // The presenter gets this activity as its view, so it can call onLoadingStart,
        // onLoadingFinish, onSuccess and onFailure.
        presenter = new InvitationSharePresenter(service, this);
        session = new SessionManager(this);

        progressDialog = new ProgressDialog(this);
        progressDialogDownload = new ProgressDialog(this);

        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        Drawable iconDownload = getResources().getDrawable(R.drawable.ic_download_invit);
        iconDownload.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY));

        progressDialogDownload.setIcon(getResources().getDrawable(R.drawable.ic_download_invit));
        progressDialogDownload.setMessage(getResources().getString(R.string.downloading_please_wait));
        // A determinate bar with a maximum of 100. The values passed to onDownloadProgress are
        // drawn against that range, and the user can cancel the dialog.
        progressDialogDownload.setIndeterminate(false);
        progressDialogDownload.setMax(100);
        progressDialogDownload.setCancelable(true);
        progressDialogDownload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        Bundle extra = getIntent().getExtras();
        // Without extras there is no invitation id. A generic error is shown and the activity
        // finishes before getData can run.
        if (extra == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }

        // Bundle.getInt returns 0 when the key is absent but other extras exist, and 0 is then
        // sent as the id.
        invitationId = extra.getInt("invitation_id");

        getData();
    }

    private void setShareFacebook() {

        // Facebook
        callbackManager = CallbackManager.Factory.create();

        shareDialog = new ShareDialog(this);

        // The callback only logs. It has to be registered with callbackManager so that results
        // delivered through onActivityResult reach it.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d(TAG, "onSuccess");
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "onError");
            }
        });
    }

    public void getData() {
        presenter.getData(session.getToken(), invitationId);
    }

    @Override
    public void onLoadingStart() {
        // The isShowing guard stops show from being called on a dialog that is already visible
        // when a second load or shortening starts.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void onLoadingFinish() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onFailure(NetworkError error) {
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        Log.d(TAG, error.getMessage());
    }

    @Override
    public void onSuccess(InvitationDetailShareModel detailShareModel) {
        // Storing the model is what enables the click handlers. Making the action layout visible
        // lets the user reach them.
        this.model = detailShareModel;
        layout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.layoutInvite)
    public void onInviteClick() {
        // Clicks made before the load has finished do nothing.
        if (model == null) return;
        Intent inviteIntent = new Intent(getApplicationContext(), InvitationCreateInviteActivity.class);
        inviteIntent.putExtra("references_model", new ArrayList<>());
        inviteIntent.putExtra("invitation_id", model.getId());
        inviteIntent.putExtra("bundle_id", model.getBundleId());
        startActivity(inviteIntent);
    }

    @OnClick(R.id.layoutShare)
    public void onShareClick() {
        if (model == null) return;

        // The link carries the model's encrypted id. It is shortened before it is shared.
        String invitationUrl = "http://system.eventhost.example/invitation/direct/" + model.getIdEncrypt();

        // The shortener runs after execute and reports through these callbacks. Its start and
        // finish reuse the same spinner that the data load uses.
        new UrlShortener(invitationUrl, new UrlShortenerListener() {

            @Override
            public void onUrlShortStart() {
                if (!progressDialog.isShowing()) progressDialog.show();
            }

            @Override
            public void onUrlShortFinish() {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }

            @Override
            public void onUrlShortFailure(String errorMessage) {
                Log.d(TAG, "onUrlShortFailure: " + errorMessage);
                Utils.showMessage(getApplicationContext(), errorMessage);
            }

            @Override
            public void onUrlShortSuccess(String shortUrl) {

                // A plain-text send wrapped in a chooser, so the user picks the app. The text is
                // the title, a newline and the short URL.
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");

                waIntent.putExtra(Intent.EXTRA_TEXT, model.getTitle() + " \n" + shortUrl);
                waIntent.putExtra(Intent.EXTRA_SUBJECT, "Hi, please join to my event.\n" + model.getTitle());
                startActivity(Intent.createChooser(waIntent, "Share"));

            }
        }).execute();
    }

    @OnClick(R.id.layoutShareFacebook)
    public void onShareFacebookClick() {
        Log.d(TAG, model.getFileType());
        // The Facebook share form is chosen by the model's file-type string. Any value other than
        // the three cases does nothing.
        switch (model.getFileType()) {
            case "cards":
                setShareCard();
                break;
            case "videos":
                setShareVideos();
                break;
            case "images":
                setShareImage();
                break;
        }
    }

    private void setShareCard() {

        ShareLinkContent linkContent;

        String title = model.getTitle();


        // When there is no end time, the fixed text is used in its place. Example: "19:00 -
        // 21:00<br>" followed by the formatted start date. If the date cannot be parsed,
        // timePlace holds only the times.
        String timePlace = model.getTimeStart() + " - " + (model.getTimeEnd() == null ? "Selesai" : model.getTimeEnd());
        try {
            timePlace += "<br>" + Utils.displayDate(model.getDateStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The card URL starts with the card id, and the parameters below are added to it. For
        // example, a time of "19:00 - 21:00<br>" is encoded by Uri.encode as
        // "19%3A00%20-%2021%3A00%3Cbr%3E". The download flag and the numeric invitation id are
        // appended without encoding.
        String url = "http://apiv2.eventhost.example/card/show?id=" + model.getCardId();

        // Values are URL-encoded before they are appended.
        url += "&title=" + Uri.encode(title);
        url += "&time=" + Uri.encode(timePlace);
        url += "&venue=" + Uri.encode(model.getVenue());
        url += "&download=false";
        url += "&invitation_id=" + invitationId;

        // The title is used both as the quote and as the content title. The content is shown
        // through the shareDialog field, whose callback was registered in setShareFacebook.
        linkContent = new ShareLinkContent.Builder()
                .setQuote(model.getTitle())
                .setContentTitle(model.getTitle())
                .setContentDescription(model.getDescription())
                .setContentUrl(Uri.parse(url))
                .build();

        shareDialog.show(linkContent);
    }

    private void setShareVideos() {
        // Facebook video sharing here uses a local file, so the video is downloaded first and
        // shared only in onDownloadFinish. Progress updates move the download bar.
        new DownloadFile(model.getFileName(), new DownloadView() {
            @Override
            public void onDownloadStart() {
                progressDialogDownload.show();
            }

            @Override
            public void onDownloadFailure(Exception error) {
                // The bar is dismissed on failure so it does not stay on screen, and the exception
                // message is shown.
                progressDialogDownload.dismiss();
                Utils.showMessage(getApplicationContext(), error.getMessage());
            }

            @Override
            public void onDownloadProgress(Integer total) {
                progressDialogDownload.setProgress(total);
            }

            @Override
            public void onDownloadFinish(File videoFile) {
                progressDialogDownload.dismiss();
                ShareVideo shareVideo = new ShareVideo.Builder()
                        .setLocalUrl(Uri.fromFile(videoFile))
                        .build();

                ShareVideoContent video = new ShareVideoContent.Builder()
                        .setVideo(shareVideo)
                        .setContentTitle(model.getTitle())
                        .setContentDescription(model.getDescription())
                        .build();

                shareDialog.show(video);
            }
        }).execute();
    }

    private void setShareImage() {

        // This is a new ShareDialog local to this method, separate from the field. Its callback is
        // registered below with the same callbackManager.
        ShareDialog shareDialog = new ShareDialog(this);

        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                SharePhoto photo = new SharePhoto.Builder()
                        .setBitmap(bitmap)
                        .setCaption(model.getTitle())
                        .build();

                // The media content is shown only if the dialog reports it can show media content;
                // otherwise the loaded bitmap is dropped silently.
                if (ShareDialog.canShow(ShareMediaContent.class)) {
                    ShareMediaContent shareMediaContent = new ShareMediaContent.Builder()
                            .addMedium(photo)
                            .build();
                    shareDialog.show(shareMediaContent);
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // Picasso loads the model's file name as the image source and delivers the bitmap to the
        // stored target, or calls onBitmapFailed.
        Picasso.with(getApplicationContext())
                .load(model.getFileName())
                .into(target);

        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d(TAG, "onSuccess");
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "onError");
            }
        });
    }

    @OnClick(R.id.tvFinish)
    public void onFinishClick() {
        // The finish button takes the same path as back.
        onBackPressed();
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        // When this activity is the root of its task, going back would leave the app, so
        // MainActivity is started before this one finishes. Otherwise the default back handling
        // runs and finish is also called.
        if (isTaskRoot()) {
            Intent sign = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(sign);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Facebook callbacks fire. callbackManager must already
        // exist, which setShareFacebook ensures in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dialogs that are still showing are dismissed before the window goes away. The presenter
        // is unsubscribed so pending requests stop calling back into this activity.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (progressDialogDownload != null && progressDialogDownload.isShowing())
            progressDialogDownload.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
