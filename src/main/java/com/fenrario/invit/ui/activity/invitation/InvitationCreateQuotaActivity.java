/*
 * Takes the guest count and a bundle choice for the draft, previews its picture or video, and
 * sends it through InvitationCreatePresenter. selectBundle keeps bundleId, the three radio
 * buttons, the trial panel and the bundle text in step. The toolbar action and tvInvite both run
 * send and differ only in inviteAfterCreate. onSuccess reads that flag together with the cost the
 * server returns to pick the next screen. The presenter's loading callbacks show and hide a
 * non-cancelable progress dialog, which onDestroy also dismisses.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationCreateDataModel;
import com.fenrario.invit.pattern.model.InvitationCreateModel;
import com.fenrario.invit.pattern.presenter.InvitationCreatePresenter;
import com.fenrario.invit.pattern.view.InvitationCreateQuotaView;
import com.fenrario.invit.ui.activity.payment.InvitationPaymentDetailActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Last step of creating an invitation: the guest quota and the bundle (1 free, 2 QR system, 3
 * premium), then the draft from "create_model" is sent. A paid invitation goes on to its payment
 * detail; a free one to sharing, or straight to inviting guests when tvInvite was used.
 */
public class InvitationCreateQuotaActivity extends BaseApp implements InvitationCreateQuotaView {

    private static final String TAG = InvitationCreateQuotaActivity.class.getSimpleName();

    /**
     * Set through getDeps().inject(this) in onCreate. It has to be set before initView, because
     * the presenter is built from it.
     */
    @Inject
    public Service service;

    @BindView(R.id.navTitle) public MyTextView navTitle;
    @BindView(R.id.navActionText) public MyTextView navActionText;
    @BindView(R.id.navImage) public ImageView navImage;
    @BindView(R.id.contentImage) public ImageView contentImage;
    @BindView(R.id.contentVideo) public VideoView contentVideo;
    @BindView(R.id.etQuota) public MyEditText etQuota;
    @BindView(R.id.rbFree) public RadioButton rbFree;
    @BindView(R.id.rbQrSystem) public RadioButton rbQrSystem;
    @BindView(R.id.rbPremium) public RadioButton rbPremium;
    @BindView(R.id.layoutDescType) public RelativeLayout layoutDescType;
    @BindView(R.id.tvRp) public MyTextView tvRp;
    @BindView(R.id.closeDesc) public MyTextView closeDesc;
    @BindView(R.id.tvDescType) public MyTextView tvDescType;
    @BindView(R.id.layoutCardPrice) public RelativeLayout layoutCardPrice;
    @BindView(R.id.tvTitlePremiumCardTemplate) public MyTextView tvTitlePremiumCardTemplate;
    @BindView(R.id.tvPremiumCardPrice) public MyTextView tvPremiumCardPrice;
    @BindView(R.id.layoutPriceType) public RelativeLayout layoutPriceType;
    @BindView(R.id.tvSubtotalTitle) public MyTextView tvSubtotalTitle;
    @BindView(R.id.tvSubtotalPrice) public MyTextView tvSubtotalPrice;
    @BindView(R.id.layoutPriceTotal) public RelativeLayout layoutPriceTotal;
    @BindView(R.id.tvTotalTitle) public MyTextView tvTotalTitle;
    @BindView(R.id.tvTotalPrice) public MyTextView tvTotalPrice;
    @BindView(R.id.layoutTrial) public LinearLayout layoutTrial;
    @BindView(R.id.tvTimeLeftValue) public MyTextView tvTimeLeftValue;

    private InvitationCreatePresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;
    private InvitationCreateDataModel createDataModel;
    /**
     * Starts at free to match the selectBundle(1) call in initView; send copies the current value
     * into the draft.
     */
    private int bundleId = 1;
    /**
     * Set by onInviteClick so that a free invitation opens the invite screen once it is created.
     */
    private boolean inviteAfterCreate = false;

    /**
     * The order matters: the layout must exist before ButterKnife binds the views, and injection
     * must come before initView builds the presenter from service.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_create_quota);
        getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    private void initToolbar() {
        navImage.setVisibility(View.GONE);
        navActionText.setVisibility(View.VISIBLE);
        navActionText.setText(getResources().getString(R.string.next));
        navTitle.setText(getResources().getString(R.string.create_invitation_title));
    }

    private void initView() {
        presenter = new InvitationCreatePresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // Not cancelable, so the back key cannot close the dialog while a create request is still
        // running.
        progressDialog.setCancelable(false);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            createDataModel = (InvitationCreateDataModel) b.getSerializable("create_model");
        }
        // Missing extras or a missing "create_model" leave createDataModel null. The screen then
        // reports an error and closes, and the return keeps the rest of initView from touching the
        // null draft.
        if (createDataModel == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }

        // The preview shows the content picked on the create screen; a card has none here.
        contentImage.setVisibility(View.GONE);
        contentVideo.setVisibility(View.GONE);
        // Any type other than "images" or "videos" keeps both previews hidden.
        switch (createDataModel.getType()) {
            case "images":
                // The draft holds the picture as Base64 text. If the bytes do not form a bitmap,
                // decodeByteArray returns null and the image view stays blank.
                byte[] image = Base64.decode(createDataModel.getImage(), Base64.DEFAULT);
                contentImage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
                contentImage.setVisibility(View.VISIBLE);
                break;
            case "videos":
                // b cannot be null here, since createDataModel could only be read from it. A
                // "video_uri" extra takes priority over the stored file path.
                String videoUri = b.getString("video_uri");
                contentVideo.setVideoURI(videoUri != null ? Uri.parse(videoUri)
                        : Uri.fromFile(new File(createDataModel.getVideoPath())));
                contentVideo.setVisibility(View.VISIBLE);
                contentVideo.start();
                break;
            default:
                break;
        }

        // The prices are the server's; it answers them as the cost of the created invitation.
        layoutCardPrice.setVisibility(View.GONE);
        layoutPriceType.setVisibility(View.GONE);
        layoutPriceTotal.setVisibility(View.GONE);
        layoutDescType.setVisibility(View.GONE);
        // Sets the radio buttons, trial panel and description for the default free bundle.
        selectBundle(1);
    }

    /**
     * Only ids 1 to 3 are passed, and for each of them exactly one radio button ends up checked.
     * The trial panel, with the session's remaining trial time, shows only for free. Example:
     * selectBundle(2) checks rbQrSystem, unchecks the other two, hides layoutTrial and sets the QR
     * text.
     */
    private void selectBundle(int id) {
        bundleId = id;
        rbFree.setChecked(id == 1);
        rbQrSystem.setChecked(id == 2);
        rbPremium.setChecked(id == 3);

        if (id == 1) {
            layoutTrial.setVisibility(View.VISIBLE);
            tvTimeLeftValue.setText(String.valueOf(session.getTrialTimeLeft()));
        } else {
            layoutTrial.setVisibility(View.GONE);
        }

        // The text goes into tvDescType, which stays out of sight until tvRp opens layoutDescType.
        switch (id) {
            case 1:
                tvDescType.setText("Free: guests get the invitation and answer it, without a QR code.");
                break;
            case 2:
                tvDescType.setText("QR System: every guest gets a QR code that is scanned at arrival.");
                break;
            case 3:
                tvDescType.setText("Premium: QR codes, and a photo of every guest taken at arrival.");
                break;
        }
    }

    /**
     * Each radio click goes through selectBundle, which sets all three check states, so the tapped
     * button never leaves another one checked.
     */
    @OnClick(R.id.rbFree)
    public void onRadioFreeClick() {
        selectBundle(1);
    }

    @OnClick(R.id.rbQrSystem)
    public void onRadioQrClick() {
        selectBundle(2);
    }

    @OnClick(R.id.rbPremium)
    public void onRadioPremiumClick() {
        selectBundle(3);
    }

    @OnClick(R.id.tvRp)
    public void onRpClick() {
        layoutDescType.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.closeDesc)
    public void onCloseDescClick() {
        layoutDescType.setVisibility(View.GONE);
    }

    @OnClick(R.id.navAction)
    public void onNextClick() {
        // Both click handlers set the flag before send, because the reply arrives later in
        // onSuccess, which reads it. A later tap overwrites it.
        inviteAfterCreate = false;
        send();
    }

    @OnClick(R.id.tvInvite)
    public void onInviteClick() {
        inviteAfterCreate = true;
        send();
    }

    /**
     * Checks the quota, writes quota and bundle into the shared draft, and hands the draft to the
     * presenter with the session token.
     */
    private void send() {
        int quota;
        try {
            // Blank, non-numeric or out-of-range text throws and becomes 0. For example, "" and
            // "12a" both give 0 and are rejected; " 150 " trims to 150 and is sent; "-3" parses
            // but fails the check below.
            quota = Integer.parseInt(etQuota.getText().toString().trim());
        } catch (NumberFormatException e) {
            quota = 0;
        }
        if (quota < 1) {
            etQuota.setError("Enter the number of guests");
            return;
        }
        // The draft is changed in place, so a send after a failed one carries the latest quota and
        // bundle.
        createDataModel.setQuota(quota);
        createDataModel.setBundleId(bundleId);

        // A picture travels inside the data as Base64; a video goes as its own file part.
        MultipartBody.Part media = null;
        // Only a video draft with a file path adds a "media" part; every other draft passes null
        // there.
        if ("videos".equals(createDataModel.getType()) && createDataModel.getVideoPath() != null) {
            File video = new File(createDataModel.getVideoPath());
            RequestBody body = RequestBody.create(MediaType.parse("video/*"), video);
            media = MultipartBody.Part.createFormData("media", video.getName(), body);
        }
        presenter.createInvitation(session.getToken(), createDataModel, null, media);
    }

    @Override
    public void onLoadingStart() {
        // The isShowing checks mean repeated start or finish calls never show or dismiss the
        // dialog twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onLoadingFinish() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(InvitationCreateModel data) {
        Intent intent;
        // Cost is checked first, so any positive costTotal leads to payment whatever
        // inviteAfterCreate says. With a cost of 0, the set flag opens the invite screen with an
        // empty references list; otherwise sharing opens.
        if (data.getCostTotal() > 0) {
            // Nothing is shared before the invitation is paid.
            intent = new Intent(getApplicationContext(), InvitationPaymentDetailActivity.class);
            // The payment screen reads this value as "invitationId", unlike the "invitation_id"
            // key the other two screens take.
            intent.putExtra("invitationId", data.getId());
        } else if (inviteAfterCreate) {
            intent = new Intent(getApplicationContext(), InvitationCreateInviteActivity.class);
            intent.putExtra("references_model", new ArrayList<>());
            intent.putExtra("invitation_id", data.getId());
        } else {
            intent = new Intent(getApplicationContext(), InvitationShareActivity.class);
            intent.putExtra("invitation_id", data.getId());
        }
        startActivity(intent);
        // Closing this screen keeps back from returning to a draft that has already been sent.
        finish();
    }

    @Override
    public void onFailure(NetworkError error) {
        // The draft and the form stay as they are, so the user can correct them and send again.
        Log.d(TAG, "onFailure: " + error.getMessage());
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
    }

    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        // Also bound to navBack, so the toolbar arrow behaves like the back key.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so its window is not left attached to
        // a destroyed screen.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        // presenter is null only if initView never ran.
        if (presenter != null) {
            presenter.OnUnSubscribe();
        }
    }
}
