/*
 * Shows one invitation's detail and lets the viewer answer it: yes, maybe with a proposed date and
 * time, or no with a reason. It also opens related screens and, for the owner, offers edit, delete
 * and share. onCreate binds the views, injects dependencies, reads the id from the launch extras
 * and asks ResponsePresenter for the detail, which reports back through the ResponseView callbacks
 * in this class. onSuccessLoadDetail stores the model that nearly every other method reads, fills
 * the media area with a card page, image or looping video, picks the visible action button and
 * works out expiry. The screen switches between a detail panel and a response panel, and
 * onBackPressed walks back through those panels before leaving.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ConfirmationModel;
import com.fenrario.invit.pattern.model.InvitationDeleteModel;
import com.fenrario.invit.pattern.model.InvitationDetailModel;
import com.fenrario.invit.pattern.model.ListDialogModel;
import com.fenrario.invit.pattern.model.TimelineResponseModel;
import com.fenrario.invit.pattern.presenter.ResponsePresenter;
import com.fenrario.invit.pattern.view.ResponseView;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.QRCodeActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.TextureVideoView;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.dialog.ListDialog;
import com.fenrario.invit.utils.text.ExpandableTextView;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the ResponseView of its own ResponsePresenter, so loading, failure and success callbacks
 * all arrive here and drive the view state.
 */
public class InvitationDetailActivity extends BaseApp implements ResponseView {
    @BindView(R.id.videoLayout) public FrameLayout videoLayout;
    @BindView(R.id.cropTextureView) public TextureVideoView cropTextureView;
    @BindView(R.id.layoutDetail) public RelativeLayout layoutDetail;
    @BindView(R.id.navImage) public ImageView navImage;
    @BindView(R.id.tvTime) public MyTextView tvTime;
    @BindView(R.id.navTitle) public MyTextView navTitle;
    @BindView(R.id.navActionText) public MyTextView navActionText;
    @BindView(R.id.errorWarningTitle) public MyTextView errorWarningTitle;
    @BindView(R.id.ivPremiumSign) public ImageView ivPremiumSign;
    @BindView(R.id.btnConfirmYes) public LinearLayout btnConfirmYes;
    @BindView(R.id.btnConfirmNo) public LinearLayout btnConfirmNo;
    @BindView(R.id.btnConfirmMaybe) public LinearLayout btnConfirmMaybe;
    @BindView(R.id.ivContent) public ImageView ivContent;
    @BindView(R.id.layoutTopName) public LinearLayout layoutTopName;
    @BindView(R.id.tvUserName) public MyTextView tvUserName;
    @BindView(R.id.tvDescription) public ExpandableTextView tvDescription;
    @BindView(R.id.ivUser) public CircleImageView ivUser;
    @BindView(R.id.dateStartDisplay) public MyTextView dateStartDisplay;
    @BindView(R.id.timeStartEnd) public MyTextView timeStartEnd;
    @BindView(R.id.tvVenue) public MyTextView tvVenue;
    @BindView(R.id.layoutTime) public LinearLayout layoutTime;
    @BindView(R.id.layoutComment) public LinearLayout layoutComment;
    @BindView(R.id.btnReport) public MyButton btnReport;
    @BindView(R.id.btnResponse) public MyButton btnResponse;
    @BindView(R.id.btnQrCode) public MyButton btnQrCode;
    @BindView(R.id.btnRequest) public MyButton btnRequest;
    @BindView(R.id.btnRequestStatus) public MyButton btnRequestStatus;
    @BindView(R.id.btnViewQrCode) public MyButton btnViewQrCode;
    @BindView(R.id.btnMaybe) public MyButton btnMaybe;
    @BindView(R.id.layoutErrorConnection) public View layoutErrorConnection;
    @BindView(R.id.layoutMain) public RelativeLayout layoutMain;

    @BindView(R.id.layoutResponseDiv) public RelativeLayout layoutResponseDiv;
    @BindView(R.id.layoutResponse) public View layoutResponse;
    @BindView(R.id.layoutResponseYes) public View layoutResponseYes;
    @BindView(R.id.layoutResponseMaybe) public View layoutResponseMaybe;
    @BindView(R.id.layoutResponseNo) public View layoutResponseNo;
    @BindView(R.id.tvResponseNoSuccess) public MyTextView tvResponseNoSuccess;
    @BindView(R.id.tvResponseMaybeSuccess) public MyTextView tvResponseMaybeSuccess;
    @BindView(R.id.tvCommentCount) public MyTextView tvCommentCount;
    @BindView(R.id.layoutResponseSelect) public LinearLayout layoutResponseSelect;
    @BindView(R.id.layoutResponseOther) public LinearLayout layoutResponseOther;
    @BindView(R.id.etOtherReason) public MyEditText etOtherReason;
    @BindView(R.id.webview) public WebView webView;
    @BindView(R.id.ivTopList) public ImageView ivTopList;
    @BindView(R.id.tvTitle) public MyTextView tvTitle;
    @BindView(R.id.ivGallery) public ImageView ivGallery;
    @BindView(R.id.scDescription) public ScrollView scDescription;
    @BindView(R.id.tvDescriptionLarge) public MyTextView tvDescriptionLarge;
    @BindView(R.id.videoPreview) public VideoView videoPreview;
    /**
     * Set by getDeps().inject in onCreate, which must run before initView builds the presenter
     * from it.
     */
    @Inject public Service service;
    private static final String TAG = InvitationDetailActivity.class.getSimpleName();
    private ProgressDialog progressDialog;
    /**
     * Created in initView with this activity as its view; every network call of the screen goes
     * through it.
     */
    private ResponsePresenter presenter;
    private SessionManager session;
    /**
     * Read once in setValue and used for the detail and "yes" calls; delete, maybe and no read the
     * session token again at call time.
     */
    private String token;
    /**
     * id is the timelineId launch extra, 0 when there are no extras, and is what detail requests
     * and most child screens receive. invitationRefId is the response record id, set only by
     * setResponseView and sent with every confirmation.
     */
    private int id, invitationRefId;
    /**
     * Null until the first detail load succeeds; handlers that read it without a check assume a
     * load has completed.
     */
    private InvitationDetailModel model;
    /**
     * Set by onFailure and cleared by a successful detail load; onBackPressed reads it to leave
     * the screen from the response panel instead of returning to the detail panel.
     */
    private boolean hasError = false;
    /**
     * Written by disableResponse after each detail load; onTopListClick leaves out the Share entry
     * while it is true.
     */
    private boolean isShareExpired = false;

    /**
     * The full description sits in scDescription, whose text setData fills; these two handlers
     * only hide and show it.
     */
    @OnClick(R.id.btnCloseDescription)
    public void onCloseDescriptionClick(){
        scDescription.setVisibility(View.GONE);
    }
    @OnClick(R.id.btnDescription)
    public void onBtnDescriptionClick(){
        scDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initView and setValue touch them, injection
        // must precede initView because the presenter needs service, and setValue must precede
        // getData because getData sends token and id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_detail);
        ButterKnife.bind(this);
        getDeps().inject(this);
        initView();
        setValue();
        getData();

    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initView(){
        presenter = new ResponsePresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        // Tints the gallery icon white through a color filter.
        ivGallery.setColorFilter(getResources().getColor(R.color.white));
        // JavaScript is enabled for the card page, and wide viewport plus overview mode with an
        // initial scale of 1 make the page zoom out to the screen width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.setInitialScale(1);
        webView.buildDrawingCache();
        // Installing any WebViewClient keeps navigation inside this WebView instead of handing
        // URLs to a browser. The field is assigned when the activity is constructed, so it is
        // already non-null here.
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Its callbacks only pass through or do nothing; its effect comes from being installed on the
     * WebView.
     */
    private WebViewClient webViewClient = new WebViewClient()
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    private void setValue(){
        // Bundle.getInt returns 0 when timelineId is absent, and with no extras id keeps its
        // default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            id = bundle.getInt("timelineId");
        token = session.getToken();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // The header starts with image, elapsed time and finish text hidden. The finish text is
        // shown again after a successful answer, and navTitle later receives the elapsed time.
        navImage.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        navTitle.setText("");
        navActionText.setVisibility(View.GONE);
        navActionText.setText(getResources().getString(R.string.finish));
    }

    /**
     * Bound to the error layout, so tapping the connection error retries the same request; also
     * called from onCreate and onResume.
     */
    @OnClick(R.id.layoutErrorConnection)
    public void getData(){ presenter.getDetail(token, id); }

    private void setWebView(){
        webView.setVisibility(View.VISIBLE);
        ivContent.setVisibility(View.GONE);
        Log.d(TAG, "setWebView");
        // The card page gets title, time, venue and invitation id as query parameters. The time
        // carries an HTML "<br>" between the hours and the date. A fixed label stands in when
        // there is no end time, and the value holds only the hours if the date cannot be
        // formatted.
        String title = model.getTitle();
        String time = model.getTimeStart() + " - ";
        String venue = model.getVenue();
        String cardUrl = "http://api.cardservice.example/card/show?id="+model.getCardId();
        cardUrl = cardUrl+"&title="+Uri.encode(title);
        // Example: timeStart "09:00" and timeEnd "12:00" give "09:00 - 12:00", then "<br>" and the
        // display date are appended; Uri.encode turns brackets and spaces into percent escapes.
        time += ((model.getTimeEnd() == null) ? "Selesai" : model.getTimeEnd());
        try {
            time += "<br>" + Utils.displayDate(model.getDateStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cardUrl = cardUrl+"&time="+Uri.encode(time);
        cardUrl = cardUrl+"&venue="+Uri.encode(venue);
        cardUrl = cardUrl + "&download=false";
        // invitation_id takes the launch extra id, not model.getId().
        cardUrl = cardUrl + "&invitation_id=" + id;

        webView.loadUrl(cardUrl);
    }

    private void setData(){
        // The top list icon is hidden when none of the comment, gallery and venue flags is set,
        // the same condition onTopListClick needs before it shows its dialog.
        if (!model.isShowComment() && !model.isShowGallery() && !model.isShowVenue()){
            ivTopList.setVisibility(View.GONE);
        }
        if (model.isPremium())
            ivPremiumSign.setVisibility(View.VISIBLE);

        // A string switch throws NullPointerException on null, so getFileType must be non-null. An
        // unrecognized type leaves the media views as the layout set them. "cards" shows the card
        // page, "images" loads into ivContent, and "videos" plays in videoPreview with
        // cropTextureView hidden.
        switch (model.getFileType()){
            case "cards" :
                webView.setVisibility(View.VISIBLE);
                ivContent.setVisibility(View.GONE);
                videoPreview.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                setWebView();
                break;
            case "images" :
                webView.setVisibility(View.GONE);
                ivContent.setVisibility(View.VISIBLE);
                videoPreview.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                // On a failed load the placeholder is set and the listener returns true; on
                // success it returns false so Glide sets the center-cropped image itself.
                Glide.with(getApplicationContext()).load(model.getFileName()).centerCrop().listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        ivContent.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivContent);
                break;
            case "videos" :
                webView.setVisibility(View.GONE);
                ivContent.setVisibility(View.GONE);
                videoPreview.setVisibility(View.VISIBLE);
                cropTextureView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                // The MediaController gives videoPreview its play, pause and seek controls.
                MediaController mc = new MediaController(InvitationDetailActivity.this);
                videoPreview.setMediaController(mc);
                setVideo();
                break;
                default:break;
        }

        // The avatar is loaded at 100x100. On failure the placeholder is set, and returning true
        // keeps Glide from replacing it.
        Glide.with(getApplicationContext()).load(model.getImage()).override(100, 100).centerCrop().listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                return true;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).into(ivUser);

        // These flags only hide views and nothing here shows them again, so the layout must start
        // them visible.
        if (!model.isShowDate()) dateStartDisplay.setVisibility(View.GONE);
        if (!model.isShowTime()) timeStartEnd.setVisibility(View.GONE);
        if (!model.isShowVenue()) tvVenue.setVisibility(View.GONE);
        // Both tvTime and navTitle show the elapsed time, so hiding the created-at value hides
        // both.
        if (!model.isShowCreatedAt()) {
            tvTime.setVisibility(View.GONE);
            navTitle.setVisibility(View.GONE);
        }
        tvUserName.setText(model.getName());
        // The clock icon string is placed before the elapsed time, separated by a space.
        tvTime.setText(new StringBuilder((getResources().getString(R.string.ic_clock))+ " "+model.getTimeElapse()));
        tvDescription.setText(model.getDescription());
        tvDescriptionLarge.setText(model.getDescription());
        navTitle.setText(model.getTimeElapse());
        tvCommentCount.setText(String.valueOf(model.getComment()));
        // Fills title, date, time and venue, and switches back to the detail panel.
        setDetailView();

        // Chooses the one action button: owners get Report; invited guests who answered "yes" get
        // the QR button; other invited guests get Response; uninvited viewers get Request, or
        // Request status once they have requested. setVisibleButton hides the other four each
        // time.
        if (model.isOwner()) {
            setVisibleButton(btnReport);
        } else {
            // bundleId 1 hides the QR entry points for non-owners. The check is repeated on
            // btnQrCode after setVisibleButton, because that call has just made it visible.
            if (model.getBundleId() == 1){
                btnViewQrCode.setVisibility(View.GONE);
            }
            if (model.isInvite()) {
                // Only "yes" counts as confirmed; null, "maybe" and "no" all lead to the Response
                // button, so the guest can still change the answer.
                if (model.getResponse().getConfirmation() != null && model.getResponse().getConfirmation().equals("yes")) {
                    setVisibleButton(btnQrCode);
                    if (model.getBundleId() == 1){
                        btnQrCode.setVisibility(View.GONE);
                    }
                } else {
                    setVisibleButton(btnResponse);
                }
            } else {
                if (!model.isHasRequestResponse()) {
                    setVisibleButton(btnRequest);
                } else {
                    setVisibleButton(btnRequestStatus);
                    // The status text is shown exactly as the model holds it.
                    btnRequestStatus.setText(model.getRequestStatus());
                }
            }
        }
    }

    private void setVideo(){
        // Returns without effect before a detail load. Otherwise it starts playing the model's
        // file name at once.
        if (model == null) return;
        Uri uri=Uri.parse(model.getFileName());
        videoPreview.setVideoURI(uri);
        videoPreview.requestFocus();
        videoPreview.start();
        // Rewinding and restarting on completion makes the video loop until stopPlayback runs in
        // onPause, onStop, onDestroy or on back.
        videoPreview.setOnCompletionListener(mp -> {
            mp.seekTo(0);
            mp.start();
        });
    }

    /**
     * Decides whether the invitation has expired and sets isShareExpired, which onTopListClick
     * reads to drop the Share entry. One-time invitations end with their start day. Others end at
     * dateEnd plus timeEnd (or the end of dateEnd when timeEnd is missing) when dateEnd is
     * present, and otherwise with the start day. If parsing
     * fails, isShareExpired keeps its previous value and the buttons are left as they are.
     */
    private void disableResponse(InvitationDetailModel model){
        // The pattern has no separator because a yyyy-MM-dd date is concatenated directly with
        // HH:mm. SimpleDateFormat is lenient by default, so "24:00" rolls over to 00:00 of the
        // next day: an invitation dated day D expires at the start of day D+1.
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.ENGLISH);
        Date now = Calendar.getInstance().getTime();
        try {
            Date date ;
            if (model.isOneTime()){
                // Reads this.model, which onSuccessLoadDetail has just set to the same object
                // passed in.
                date = dateFormat.parse(this.model.getDateStart().concat("24:00"));
            } else {
                if (model.getDateEnd() != null) {
                    date = dateFormat.parse(this.model.getDateEnd().concat(this.model.getTimeEnd() != null ? this.model.getTimeEnd() : "24:00"));
                } else {
                    date = dateFormat.parse(this.model.getDateStart().concat("24:00"));
                }
            }
            // Once the end has passed, Request and Response are hidden on top of whatever setData
            // chose. Nothing here makes them visible again.
            if (date != null)
            if (date.before(now)){
                btnRequest.setVisibility(View.GONE);
                btnResponse.setVisibility(View.GONE);
                isShareExpired = true;
            } else {
                isShareExpired = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivTopList)
    public void onTopListClick(){
        // Entry ids: 1 Edit, 2 Delete, 5 Request List and 6 Share are for owners only; 3 Comment,
        // 4 Gallery, 7 Open Location and 8 calendar follow the visibility flags. The handler below
        // dispatches on these ids, so both must change together.
        ArrayList<ListDialogModel> models = new ArrayList<>();
        if (model.isOwner()){
            models.add(new ListDialogModel(1, "Edit", null));
            // Delete carries the invitation id as a string in its data, which is parsed back to an
            // int when the delete is confirmed.
            models.add(new ListDialogModel(2, "Delete", String.valueOf(id)));
            models.add(new ListDialogModel(5, "Request List", null));
            if (!isShareExpired)
            models.add(new ListDialogModel(6, "Share", null));
        }
        if (model != null){
            if (model.isShowComment()){
                models.add(new ListDialogModel(3, "Comment", null));
            }
            if (model.isShowGallery()){
                models.add(new ListDialogModel(4, "Gallery", null));
            }
            if (model.isShowVenue()){
                models.add(new ListDialogModel(7, "Open Location", null));
                models.add(new ListDialogModel(8, "Sync to Google Calendar", null));
            }
        }
        // Inside this lambda, model is the chosen ListDialogModel and shadows the field.
        // this.model still reaches the invitation, because a lambda does not rebind this.
        ListDialog listDialog = new ListDialog(this, models, object -> {
            ListDialogModel model = (ListDialogModel) object;
            Log.d(TAG, "onTopListClick: ");
            Intent intent = null;
            // Cases 1, 3, 4, 5, 6 and 7 only build an intent, which the code after the switch
            // starts with invitation_id. Cases 2 and 8 do their own work and leave intent null.
            switch (model.getId()){
                case 1 :
                    intent = new Intent(getApplicationContext(), InvitationEditActivity.class);
                    break;
                case 2 :
                    final DialogCustom dialog;
                    dialog = new DialogCustom(InvitationDetailActivity.this);
                    dialog.setTitle(getResources().getString(R.string.information));
                    dialog.setMessage(getResources().getString(R.string.confirm_delete_invitation));
                    // The delete request is sent only on the positive button; its result arrives
                    // in onSuccessDelete.
                    dialog.setPositiveButton(getResources().getString(R.string.confirm_yes), dialog1 -> {
                        presenter.delete(session.getToken(), Integer.parseInt(model.getData()));
                        dialog1.dismiss();
                    });
                    dialog.setNegativeButton(getResources().getString(R.string.confirm_cancel), dialog2 -> dialog2.dismiss());
                    dialog.show();
                    break;
                case 3 :
                    intent = new Intent(getApplicationContext(), InvitationCommentActivity.class);
                    break;
                case 4 :
                    intent = new Intent(getApplicationContext(), InvitationGalleryActivity.class);
                    break;
                case 5:
                    intent = new Intent(getApplicationContext(), InvitationRequestListActivity.class);
                    break;
                case 6:
                    intent = new Intent(getApplicationContext(), InvitationShareActivity.class);
                    // Share receives the whole model as an extra besides the id added after the
                    // switch.
                    intent.putExtra("model", this.model);
                    break;
                case 7:
                    // Builds a maps URL with a loc: query at the model's latitude and longitude;
                    // ACTION_VIEW lets any app that handles that URL open it.
                    String urlAddress = "http://maps.google.com/maps?q=loc:"+this.model.getLatitude()+","+this.model.getLongitude();
                    intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlAddress));
                    break;
                case 8:
                    // Opens a prefilled insert-event screen; the user confirms the event in the
                    // calendar app.
                    Intent calendarIntent = new Intent(Intent.ACTION_INSERT);
                    calendarIntent.setData(CalendarContract.Events.CONTENT_URI);
                    calendarIntent.setType("vnd.android.cursor.item/event");
                    calendarIntent.putExtra(CalendarContract.Events.TITLE, this.model.getTitle());
                    calendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, this.model.getVenue());
                    calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, this.model.getDescription());
                    Calendar timeStart;
                    Calendar timeEnd;
                    // dateStart must be yyyy-MM-dd and timeStart HH:mm. Other shapes throw from
                    // the array indexing or from Integer.valueOf.
                    String[] splitDateStart = this.model.getDateStart().split("-");
                    String[] splitTimeStart = this.model.getTimeStart().split(":");
                    int dateDay = Integer.valueOf(splitDateStart[2]);
                    int dateMonth = Integer.valueOf(splitDateStart[1]);
                    int dateYear = Integer.valueOf(splitDateStart[0]);
                    int timeHour = Integer.valueOf(splitTimeStart[0]);
                    int timeMinute = Integer.valueOf(splitTimeStart[1]);
                    // Calendar months are zero-based, so "07" becomes 6. The default end uses hour
                    // 24, which lenient GregorianCalendar normalizes to midnight at the start of
                    // the next day. For example, start "19:30" gives a begin of 19:30 and an end
                    // at 00:00 of the following day.
                    timeStart = new GregorianCalendar(dateYear, dateMonth-1, dateDay, timeHour, timeMinute);
                    timeEnd = new GregorianCalendar(dateYear, dateMonth-1, dateDay, 24, 0);
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, timeStart.getTimeInMillis());
                    // Without a usable end date/time the event ends at midnight of the start day
                    if (this.model.getDateEnd() != null && this.model.getTimeEnd() != null
                            && !this.model.getDateEnd().equalsIgnoreCase("0000-00-00") && !this.model.getTimeEnd().equalsIgnoreCase("Closed")){
                        // The end date and time are split the same way, so they must follow the
                        // same formats.
                        String[] splitDateEnd = this.model.getDateEnd().split("-");
                        String[] splitTimeEnd = this.model.getTimeEnd().split(":");
                        int dateDayC = Integer.valueOf(splitDateEnd[2]);
                        int dateMonthC = Integer.valueOf(splitDateEnd[1]);
                        int dateYearC = Integer.valueOf(splitDateEnd[0]);
                        int timeHourC = Integer.valueOf(splitTimeEnd[0]);
                        int timeMinuteC = Integer.valueOf(splitTimeEnd[1]);
                        timeEnd = new GregorianCalendar(dateYearC, dateMonthC-1, dateDayC, timeHourC, timeMinuteC);
                    }
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, timeEnd.getTimeInMillis());
                    startActivity(calendarIntent);
                    break;
            }
            // Shared launch for the navigation entries; all of them receive the launch id as
            // invitation_id.
            if (intent != null){
                intent.putExtra("invitation_id", id);
                startActivity(intent);
            }

        });
        // The dialog opens only when at least one of the comment, gallery or venue flags is set.
        // With none set, the owner entries are built but not shown.
        if (model.isShowComment() || model.isShowGallery() || model.isShowVenue())
            listDialog.show();
    }

    @OnClick(R.id.btnViewQrCode)
    public void onViewQrCodeClick(){

        // Opens the QR screen with the launch id, not model.getId().
        Intent intent = new Intent(getApplicationContext(), QRCodeActivity.class);
        intent.putExtra("invitation_id", id);
        startActivity(intent);
    }

    @OnClick(R.id.btnGallery)
    public void onGalleryClick(){
        Intent intent = new Intent(getApplicationContext(), InvitationGalleryActivity.class);
        intent.putExtra("invitation_id", id);
        startActivity(intent);
    }

    @OnClick(R.id.btnComment)
    public void onCommentClick(){
        Intent intent = new Intent(getApplicationContext(), InvitationCommentActivity.class);
        intent.putExtra("invitation_id", id);
        startActivity(intent);
    }

    @OnClick(R.id.btnReport)
    public void onReportClick(){
        Intent intent = new Intent(getApplicationContext(), ReportDetailActivity.class);
        // Without a loaded model, a message is shown instead. On success the report screen
        // replaces this one, because finish follows the launch.
        if (model != null) {
            intent.putExtra("invitation_id", id);
            startActivity(intent);
            finish();
        } else {
            Utils.showMessage(getApplicationContext(),getResources().getString(R.string.invitation_id_null));
        }
    }

    @OnClick(R.id.btnResponse)
    public void onResponseClick(){
        // Besides showing the panel, this sets invitationRefId, which the confirm handlers send.
        setResponseView();
    }

    @OnClick(R.id.btnRequest)
    public void onRequestClick(){
        Intent intent = new Intent(getApplicationContext(), InvitationRequestActivity.class);
        // Passes model.getId() rather than the launch id; requires a loaded model.
        intent.putExtra("invitation_id", model.getId());
        startActivity(intent);
    }

    @OnClick(R.id.btnQrCode)
    public void onQrCodeClick(){
        Intent intent = new Intent(getApplicationContext(), QRCodeActivity.class);
        intent.putExtra("invitation_id", model.getId());
        startActivity(intent);
    }

    @OnClick(R.id.btnConfirmYes)
    public void onConfirmYesClick(){
        // invitationRefId comes from setResponseView, which opens the panel holding this button.
        // The result arrives in onSuccessConfirmationYes or onFailureConfirm.
        presenter.confirmYes(token ,invitationRefId);
        Log.d(TAG, "onConfirmYesClick: "+invitationRefId);
    }

    @OnClick(R.id.btnConfirmMaybe)
    public void onConfirmMaybeClick(){
        // Replaces the choice layout with the maybe panel. It shows the time-picking row and hides
        // success text left from an earlier answer.
        layoutDetail.setVisibility(View.GONE);
        layoutResponseMaybe.setVisibility(View.VISIBLE);
        layoutResponse.setVisibility(View.GONE);
        layoutTime.setVisibility(View.VISIBLE);
        tvResponseMaybeSuccess.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnConfirmNo)
    public void onConfirmNoClick(){
        // Opens the no panel on the fixed reason list, with the free-text field and earlier
        // success text hidden.
        layoutDetail.setVisibility(View.GONE);
        layoutResponseNo.setVisibility(View.VISIBLE);
        layoutResponse.setVisibility(View.GONE);
        layoutResponseSelect.setVisibility(View.VISIBLE);
        layoutResponseOther.setVisibility(View.GONE);
        tvResponseNoSuccess.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivUser)
    public void clickPhoto(){
        clickProfile();
    }

    @OnClick(R.id.btnMaybe)
    public void onMaybeTimeClick(){
        // Both pickers start at the current date and time.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // DatePicker months are zero-based, hence monthOfYear+1.
                    final String date = Utils.formatSendDate(dayOfMonth, monthOfYear+1, year);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                            (view1, hourOfDay, minute1) -> {
                                // %02d pads to two digits: hour 9 and minute 5 give "09:05". Date
                                // and time are sent joined by one space, and the picker runs in
                                // 24-hour mode.
                                String time = String.format("%02d", hourOfDay)+":"+String.format("%02d", minute1);
                                presenter.confirmMaybe(session.getToken(), invitationRefId, date + " " + time);
                            }, hour, minute, true);
                    timePickerDialog.show();
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @OnClick(R.id.btnConfirmNoHaveASchedule)
    public void onConfirmNoHaveASchedule(){
        // Each fixed reason is sent as its English text through confirmNo.
        confirmNo("Already have a schedule");
    }
    @OnClick(R.id.btnConfirmNoFar)
    public void onConfirmNoFar(){
        confirmNo("So far from home");
    }
    @OnClick(R.id.btnConfirmNoHaveATime)
    public void onConfirmNoHaveATime(){
        confirmNo("Not have a time");
    }

    @OnClick(R.id.btnConfirmNoOther)
    public void onConfirmNoOther(){
        // Swaps the reason list for the free-text field; onBackPressed swaps them back.
        layoutResponseSelect.setVisibility(View.GONE);
        layoutResponseOther.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.btnConfirmNoSubmit)
    public void onConfirmNoSubmit(){
        String reason = etOtherReason.getText().toString();
        // Only an empty field is rejected; whitespace-only text passes because it is not trimmed.
        if (reason.isEmpty())
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.error_input_reason));
        else
            confirmNo(reason);
    }

    @OnClick(R.id.layoutTopName)
    public void clickProfile(){
        Intent intent = new Intent(this, ProfileVisitActivity.class);
        // Needs a loaded model for the user id.
        intent.putExtra("user_id", model.getUserId());
        startActivity(intent);
    }

    public void confirmNo(String reason){
        // The reply arrives in onSuccessConfirmationNo or onFailureConfirm.
        presenter.confirmNo(session.getToken(), invitationRefId, reason);
    }

    private void setDetailView() {
        // Hides the whole response area. Called from setData after each load and from
        // onBackPressed.
        layoutDetail.setVisibility(View.VISIBLE);
        layoutResponseDiv.setVisibility(View.GONE);
        tvTitle.setText(model.getTitle());
        dateStartDisplay.setText(model.getDateStartDisplay());
        // A null end time shows the finish string instead, e.g. "09:00 - " followed by that
        // string.
        timeStartEnd.setText(new StringBuilder(model.getTimeStart() +" - "+(model.getTimeEnd() == null ? getResources().getString(R.string.finish) : model.getTimeEnd())));
        tvVenue.setText(model.getVenue());
    }

    private void setResponseView(){
        layoutDetail.setVisibility(View.GONE);
        layoutResponseDiv.setVisibility(View.VISIBLE);
        // Reads the response id before any confirm button can be pressed, so getResponse must be
        // non-null here.
        invitationRefId = model.getResponse().getId();
        TimelineResponseModel modelResponse = model.getResponse();
        // Unanswered, "maybe" and "no" all show the choice layout, so the answer can be changed;
        // "yes" shows the confirmed layout. Any other value leaves the four layouts as they were.
        if (modelResponse.getConfirmation() == null){
            setVisibleResponse(layoutResponse);
        } else {
            switch (modelResponse.getConfirmation()) {
                case "maybe":
                    setVisibleResponse(layoutResponse);
                    break;
                case "no":
                    setVisibleResponse(layoutResponse);
                    break;
                case "yes":
                    setVisibleResponse(layoutResponseYes);
                    break;
            }
        }
    }

    @Override
    public void onLoadingStart() {
        // Hides the retry overlay at each load start. The progress dialog is shown only if not
        // already showing, so overlapping requests share one dialog.
        layoutErrorConnection.setVisibility(View.GONE);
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
        // A failed load shows a message and the error overlay, whose tap calls getData again.
        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
        Log.d(TAG, "onFailure: "+networkError.getMessage());
        layoutErrorConnection.setVisibility(View.VISIBLE);
        errorWarningTitle.setText(networkError.getAppErrorMessage());
        hasError = true;
    }

    @Override
    public void onFailureConfirm(NetworkError networkError) {
        // Confirmation failures only show a message; the panel stays open so the answer can be
        // sent again.
        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
        Log.d(TAG, "onFailureConfirm: "+networkError.getMessage());
    }

    @Override
    public void onSuccessLoadDetail(InvitationDetailModel model) {
        // The field is stored before setData and disableResponse read it. disableResponse runs
        // after setData so its hiding of Request and Response wins, and layoutMain is revealed
        // only once everything is filled.
        this.model = model;
        hasError = false;
        setData();
        disableResponse(model);
        layoutMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessConfirmationYes(ConfirmationModel model) {
        // The finish text appears after any successful answer and acts as Back.
        navActionText.setVisibility(View.VISIBLE);
        setVisibleResponse(layoutResponseYes);
        btnResponse.setVisibility(View.GONE);
        btnViewQrCode.setVisibility(View.VISIBLE);
        // bundleId 1 hides the QR button again after it was just made visible.
        if (this.model.getBundleId() == 1){
            btnViewQrCode.setVisibility(View.GONE);
        }
        Log.d(TAG, "onSuccessConfirmationYes: "+this.model.getBundleId());
    }
    @Override
    public void onSuccessConfirmationMaybe(ConfirmationModel model) {
        navActionText.setVisibility(View.VISIBLE);
        setVisibleResponse(layoutResponseMaybe);
        // Hides the picker row and shows the maybe confirmation text.
        layoutTime.setVisibility(View.GONE);
        tvResponseMaybeSuccess.setVisibility(View.VISIBLE);
    }
    @Override
    public void onSuccessConfirmationNo(ConfirmationModel model) {
        navActionText.setVisibility(View.VISIBLE);
        setVisibleResponse(layoutResponseNo);
        // Hides both the reason list and the free-text field and shows the no confirmation text.
        layoutResponseSelect.setVisibility(View.GONE);
        layoutResponseOther.setVisibility(View.GONE);
        tvResponseNoSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessDelete(InvitationDeleteModel model) {
        // context_id 1, 2 and 3 select the main_timeline, my_timeline and visit_timeline broadcast
        // actions; any other value sends a broadcast that carries only the extra. The broadcast
        // and finish happen only after OK is pressed.
        Bundle bundle = getIntent().getExtras();
        int key = bundle.getInt("context_id");
        final DialogCustom dialog = new DialogCustom(this);
        dialog.setMessage(model.getMessage());
        dialog.setPositiveButton(getResources().getString(R.string.confirm_ok), dialog11 -> {
            dialog11.dismiss();
            Intent intent = new Intent();
            if (key == 1) {
                intent.setAction("main_timeline");
            } else if (key == 2) {
                intent.setAction("my_timeline");
            } else if (key == 3) {
                intent.setAction("visit_timeline");
            }
            intent.putExtra("context_id", key);
            sendBroadcast(intent);
            finish();
        });
        dialog.show();
    }

    private void setVisibleResponse(View view){
        // Shows exactly one of the four response layouts. A view with any other id changes
        // nothing.
        switch (view.getId()){
            case R.id.layoutResponse :
                layoutResponse.setVisibility(View.VISIBLE);
                layoutResponseYes.setVisibility(View.GONE);
                layoutResponseMaybe.setVisibility(View.GONE);
                layoutResponseNo.setVisibility(View.GONE);
                break;
            case R.id.layoutResponseMaybe :
                layoutResponse.setVisibility(View.GONE);
                layoutResponseYes.setVisibility(View.GONE);
                layoutResponseMaybe.setVisibility(View.VISIBLE);
                layoutResponseNo.setVisibility(View.GONE);
                break;
            case R.id.layoutResponseNo :
                layoutResponse.setVisibility(View.GONE);
                layoutResponseYes.setVisibility(View.GONE);
                layoutResponseMaybe.setVisibility(View.GONE);
                layoutResponseNo.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutResponseYes :
                layoutResponseYes.setVisibility(View.VISIBLE);
                layoutResponse.setVisibility(View.GONE);
                layoutResponseMaybe.setVisibility(View.GONE);
                layoutResponseNo.setVisibility(View.GONE);
                break;
        }
    }

    private void setVisibleButton(View view){
        // Shows one of the five action buttons and hides the rest. Request is visible only when
        // model.isEnableRequest() holds, so that case also needs a loaded model.
        switch (view.getId()){
            case R.id.btnReport :
                btnReport.setVisibility(View.VISIBLE);
                btnResponse.setVisibility(View.GONE);
                btnQrCode.setVisibility(View.GONE);
                btnRequest.setVisibility(View.GONE);
                btnRequestStatus.setVisibility(View.GONE);
                break;
            case R.id.btnResponse :
                btnReport.setVisibility(View.GONE);
                btnResponse.setVisibility(View.VISIBLE);
                btnQrCode.setVisibility(View.GONE);
                btnRequest.setVisibility(View.GONE);
                btnRequestStatus.setVisibility(View.GONE);
                break;
            case R.id.btnQrCode :
                btnReport.setVisibility(View.GONE);
                btnResponse.setVisibility(View.GONE);
                btnQrCode.setVisibility(View.VISIBLE);
                btnRequest.setVisibility(View.GONE);
                btnRequestStatus.setVisibility(View.GONE);
                break;
            case R.id.btnRequest :
                btnReport.setVisibility(View.GONE);
                btnResponse.setVisibility(View.GONE);
                btnQrCode.setVisibility(View.GONE);
                btnRequest.setVisibility(model.isEnableRequest() ? View.VISIBLE : View.GONE);
                btnRequestStatus.setVisibility(View.GONE);
                break;
            case R.id.btnRequestStatus :
                btnReport.setVisibility(View.GONE);
                btnResponse.setVisibility(View.GONE);
                btnQrCode.setVisibility(View.GONE);
                btnRequest.setVisibility(View.GONE);
                btnRequestStatus.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Restarts a video stopped in onPause, then reloads the detail on every resume. That
        // includes the first start after onCreate, and returning from comment or gallery screens
        // refreshes the counts.
        if (videoPreview != null && model != null && "videos".equals(model.getFileType())) setVideo();
        getData();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Playback stops in both onPause and onStop; onResume restarts it through setVideo.
        if (videoPreview != null) videoPreview.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (videoPreview != null) videoPreview.stopPlayback();
        super.onStop();
    }

    @OnClick(R.id.navActionText)
    public void onFinishClick(){
        // Delegates to onBackPressed, so the finish text walks the same panel steps as Back.
        onBackPressed();
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed(){
        // Back steps: free-text reason returns to the reason list; the maybe or no panel returns
        // to the choices and the detail panel; the response panel returns to detail, or leaves if
        // the last load failed; the detail panel leaves. When leaving as the task root,
        // MainActivity is started in place of simply closing.
        if (layoutResponseMaybe.getVisibility() == View.VISIBLE || layoutResponseNo.getVisibility() == View.VISIBLE){
            if (layoutResponseOther.getVisibility() == View.VISIBLE){
                layoutResponseSelect.setVisibility(View.VISIBLE);
                layoutResponseOther.setVisibility(View.GONE);
            } else {
                layoutResponseMaybe.setVisibility(View.GONE);
                layoutResponseNo.setVisibility(View.GONE);
                // layoutResponse is restored so the next Response tap shows the choices again.
                layoutResponse.setVisibility(View.VISIBLE);
                setDetailView();
            }
        } else if (layoutResponseDiv.getVisibility() == View.VISIBLE){
            if (hasError){
                super.onBackPressed();
                finish();
            } else {
                setDetailView();
            }
        } else {
            if (isTaskRoot()) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            } else {
                if (videoPreview != null) videoPreview.stopPlayback();
                if (cropTextureView != null) cropTextureView.stop();
                Bundle bundle = getIntent().getExtras();
                // getBoolean returns false when direct_sign is absent, so MainActivity is started
                // only when the flag was sent.
                if (bundle.getBoolean("direct_sign"))
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                super.onBackPressed();
                finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction avoids leaking the dialog's window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (videoPreview != null) videoPreview.stopPlayback();
        // The presenter is notified before super.onDestroy runs.
        presenter.onUnsubscribe();
        super.onDestroy();

    }

}
