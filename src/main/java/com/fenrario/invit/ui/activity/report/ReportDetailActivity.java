/*
 * Shows the report for one invitation: its date, title, description and response counts, and a
 * paged list of guests filtered by response status. The invitation id comes from the launching
 * intent. loadData asks InvitationDetailPresenter for the detail, and onSuccessLoad fills the
 * header, decides which actions the bundle allows, then requests page one of the list. The
 * presenter answers through the InvitationDetailView callbacks with a type code: 1 is the first
 * list page, 2 is a later page and 11 is the detail layouts. While pendingPayment is true, most
 * actions show a payment dialog instead of opening their screens.
 */
package com.fenrario.invit.ui.activity.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationCreateUserReferenceModel;
import com.fenrario.invit.pattern.model.InvitationDeleteModel;
import com.fenrario.invit.pattern.model.InvitationDetailModel;
import com.fenrario.invit.pattern.model.InvitationRsvpModel;
import com.fenrario.invit.pattern.model.InvitationRsvpResponse;
import com.fenrario.invit.pattern.presenter.InvitationDetailPresenter;
import com.fenrario.invit.pattern.view.InvitationDetailView;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationReminderActivity;
import com.fenrario.invit.ui.activity.payment.InvitationPaymentDetailActivity;
import com.fenrario.invit.ui.activity.payment.PaymentPendingActivity;
import com.fenrario.invit.ui.activity.payment.PaymentPendingUnProcessActivity;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.ui.adapter.ReportRsvpAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.ExpandableTextView;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

import java.text.ParseException;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and owns the models list that the adapter displays, so each change
 * to models is followed by an adapter notify call.
 */
public class ReportDetailActivity extends BaseApp implements InvitationDetailView {

    private static final String TAG = "ReportDetailActivity";

    @Inject public Service service;

    @BindView(R.id.layoutWarning) public View layoutWarning;

    @BindView(R.id.navAction) public RelativeLayout navAction;
    @BindView(R.id.navTitle) public MyTextView navTitle;

    @BindView(R.id.layoutProgress) public RelativeLayout layoutProgress;
    @BindView(R.id.layoutReportContent) public RelativeLayout layoutReportContent;
    @BindView(R.id.tvTitle) public MyTextView tvTitle;
    @BindView(R.id.tvDescription) public ExpandableTextView tvDescription;
    @BindView(R.id.tvDateDay) public MyTextView tvDateDay;
    @BindView(R.id.tvDateMonth) public MyTextView tvDateMonth;
    @BindView(R.id.tvDateDayDisplay) public MyTextView tvDateDayDisplay;
    @BindView(R.id.tvPaymentStatus) public MyTextView tvPaymentStatus;

    @BindView(R.id.confirmAcceptedCount) public MyTextView confirmAcceptedCount;
    @BindView(R.id.confirmAcceptedCountDesc) public MyTextView confirmAcceptedCountDesc;
    @BindView(R.id.confirmIgnoredCount) public MyTextView confirmIgnoredCount;
    @BindView(R.id.confirmIgnoredCountDesc) public MyTextView confirmIgnoredCountDesc;
    @BindView(R.id.confirmNotResponseCount) public MyTextView confirmNotResponseCount;
    @BindView(R.id.confirmNotResponseCountDesc) public MyTextView confirmNotResponseCountDesc;

    @BindView(R.id.tvWarningText) public MyTextView tvWarningText;

    @BindView(R.id.actionInvite) public ImageView actionInvite;
    @BindView(R.id.actionReportArrival) public ImageView actionReportArrival;
    @BindView(R.id.actionReportImage) public ImageView actionReportImage;

    @BindView(R.id.recyclerView) public RecyclerView recyclerView;

    @BindView(R.id.stateSearchText) public LinearLayout stateSearchText;
    @BindView(R.id.tvStateSearchText) public MyTextView tvStateSearchText;
    @BindView(R.id.stateSearchProgress) public RelativeLayout stateSearchProgress;
    @BindView(R.id.stateSearchError) public RelativeLayout stateSearchError;
    @BindView(R.id.tvStateSearchError) public MyTextView tvStateSearchError;

    @BindView(R.id.btnTryAgain) public MyButton btnTryAgain;

    @BindView(R.id.swipe) public SwipeRefreshLayout swipe;

    private InvitationDetailPresenter presenter;
    private SessionManager session;
    private ArrayList<InvitationRsvpModel> models;
    private ArrayList<InvitationCreateUserReferenceModel> referenceModels;
    private ReportRsvpAdapter adapter;
    private BroadcastReceiver inviteReceiver;
    private RecyclerViewScrollListener scrollListener;

    /**
     * Page size sent with both the first-page and the next-page requests.
     */
    private int perPage = 10;
    private int currentSize = 0;
    /**
     * Next page number for loadMore. It starts at 2 because loadOne always asks for page 1, and
     * onLoadMore overwrites it from the scroll listener.
     */
    private int currentPage = 2;
    private String search, orderBy, sort;
    /**
     * RSVP filter sent with every list request; its starting value is the one the accepted tab
     * sets.
     */
    private String status = "coming";
    private int invitationId;
    /**
     * Set by setPaymentInfo from isPaid. While true, the action handlers show the payment dialog
     * instead of opening their screens.
     */
    private boolean pendingPayment = false;
    /**
     * Last detail from onSuccessLoad and null until it arrives; onPaymentClick and onInviteClick
     * rely on it having arrived.
     */
    private InvitationDetailModel detailModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        // Views are bound and service is injected before initView, because initView styles bound
        // views and passes service into the presenter.
        ButterKnife.bind(this);
        getDeps().inject(this);

        // setData runs before loadData so that invitationId is read from the intent before the
        // first request uses it.
        initView();
        setData();

        loadData();

    }

    private void initView() {
        presenter = new InvitationDetailPresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();
        referenceModels = new ArrayList<>();
        // Default list query: no search text, ordered by name ascending.
        search = ""; orderBy = "name"; sort = "ASC";

        actionInvite.setColorFilter(getResources().getColor(R.color.colorPrimary));
        actionReportArrival.setColorFilter(getResources().getColor(R.color.colorPrimary));
        actionReportImage.setColorFilter(getResources().getColor(R.color.colorPrimary));


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Only onLoadMore does work here; it fetches the next page as a type 2 request.
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onLoadMore(int page, int totalItemCount, RecyclerView view) {
                adapter.setLoading(true);
                adapter.setError(false);
                // For example, page 2 from the listener makes the request ask for page 3.
                currentPage = page + 1;
                loadMore();
            }
        };

        adapter = new ReportRsvpAdapter(models, this, new InfinityAdapterListener() {
            @Override
            public void onSelected(Object item) { }

            @Override
            public void onTryLoad() {
                // try load
                adapter.setLoading(true);
                adapter.setError(false);
                // Redraws the footer row; adapter positions sit one past model indexes, matching
                // the +1 in onLoadPeopleMore's insert range.
                adapter.notifyItemChanged(models.size() + 1);

                // Retries with currentPage unchanged, so the page that failed is asked for again.
                loadMore();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Keeps the reference models broadcast under the "invite_receiver" action, and
        // onInviteClick forwards them to ReportInviteActivity.
        inviteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The old list is dropped first, so each broadcast replaces it rather than
                    // adding to it.
                    referenceModels.clear();
                    // A broadcast that has extras but no references_model shows the default error
                    // and closes this screen; a broadcast with no extras at all is ignored.
                    if (bundle.getSerializable("references_model") == null) {
                        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
                        finish();
                        return;
                    }
                    referenceModels.addAll((ArrayList<InvitationCreateUserReferenceModel>) bundle.getSerializable("references_model"));
                    Log.d(TAG, "inviteReceiver: " + referenceModels.size());
                }
            }
        };
        // Registered here and unregistered in onDestroy, so the receiver lasts for the activity's
        // lifetime.
        registerReceiver(inviteReceiver, new IntentFilter("invite_receiver"));
    }

    private void setData() {
        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.report_detail_title));

        // The launching intent must carry extras; without any, the screen shows the default error
        // and finishes.
        Bundle bundle = getIntent().getExtras();
        if(bundle == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }

        // A missing invitation_id key yields 0 from getInt.
        invitationId = bundle.getInt("invitation_id");

        // Pull-to-refresh reloads only the first list page, not the detail header.
        swipe.setOnRefreshListener(this::loadOne);
    }

    @OnClick(R.id.btnTryAgain)
    public void loadData() {
        // Resetting the scroll listener first makes paging start over for the freshly loaded
        // detail; btnTryAgain also calls this method.
        scrollListener.resetState();
        presenter.getData(session.getToken(), invitationId);
    }

    public String getStatus() {
        return status;
    }

    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadOne() {
        // Type 1 asks for page 1 with the current search, order and status filter, and
        // onLoadingStart clears the list for it.
        presenter.getRsvv(1, session.getToken(), invitationId, 1, perPage, search, orderBy, sort, status);
    }

    public void loadMore() {
        // Type 2 asks for currentPage, and onLoadPeopleMore appends the result.
        presenter.getRsvv(2, session.getToken(), invitationId, currentPage, perPage, search, orderBy, sort, status);
    }

    @OnClick(R.id.tvPaymentStatus)
    public void onPaymentClick() {
        // With a payment pending, the detail picks the screen. Existing payment entries open
        // PaymentPendingActivity; failing that, a pending update opens
        // PaymentPendingUnProcessActivity; otherwise the payment detail opens with download off.
        if (pendingPayment) {
            if (detailModel.getPayment().size() > 0) {
                Intent intent = new Intent(getApplicationContext(), PaymentPendingActivity.class);
                intent.putExtra("invitationId", invitationId);
                startActivity(intent);
                return;
            }
            if (detailModel.isPendingUpdatePayment()) {
                Intent intent = new Intent(getApplicationContext(), PaymentPendingUnProcessActivity.class);
                intent.putExtra("invitationId", invitationId);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(getApplicationContext(), InvitationPaymentDetailActivity.class);
            intent.putExtra("invitationId", invitationId);
            intent.putExtra("download", false);
            startActivity(intent);
        } else {
            showRequiredPaymentDialog();
        }
    }

    @OnClick(R.id.actionReportImage)
    public void onArrivalImageClick() {
        // The handlers below repeat this gate: while payment is pending, only the dialog is shown.
        if (pendingPayment) {
            showRequiredPaymentDialog();
            return;
        }
        Intent intent = new Intent(getApplicationContext(), ReportArrivedImageActivity.class);
        intent.putExtra("invitation_id", invitationId);
        startActivity(intent);
    }

    @OnClick(R.id.actionReportArrival)
    public void onArrivalClick() {
        if (pendingPayment) {
            showRequiredPaymentDialog();
            return;
        }
        Intent intent = new Intent(getApplicationContext(), ReportArrivedV2Activity.class);
        intent.putExtra("invitation_id", invitationId);
        startActivity(intent);
    }

    @OnClick(R.id.actionInvite)
    public void onInviteClick() {
        if (pendingPayment) {
            showRequiredPaymentDialog();
            return;
        }
        Intent intent = new Intent(getApplicationContext(), ReportInviteActivity.class);
        intent.putExtra("references_model", referenceModels);
        intent.putExtra("invitation_id", invitationId);
        // getBundleId reads detailModel, which exists only after onSuccessLoad.
        intent.putExtra("bundle_id", detailModel.getBundleId());
        startActivity(intent);
    }

    @OnClick(R.id.actionAlarm)
    public void onAlarmClick() {
        if (pendingPayment) {
            showRequiredPaymentDialog();
            return;
        }
        Intent intent = new Intent(getApplicationContext(), InvitationReminderActivity.class);
        intent.putExtra("invitation_id", invitationId);
        startActivity(intent);
    }

    @OnClick(R.id.bottomConfirmAccepted)
    public void onConfirmAccepted() {
        if (pendingPayment) {
            showRequiredPaymentDialog();
            return;
        }
        // Each tab highlights its own count and label, dims the other two, switches status and
        // reloads page one.
        confirmAcceptedCountDesc.setTextColor(getResources().getColor(R.color.selectActive));
        confirmAcceptedCount.setTextColor(getResources().getColor(R.color.selectActive));
        confirmIgnoredCountDesc.setTextColor(getResources().getColor(R.color.selectNotActive));
        confirmIgnoredCount.setTextColor(getResources().getColor(R.color.selectNotActive));
        confirmNotResponseCountDesc.setTextColor(getResources().getColor(R.color.selectNotActive));
        confirmNotResponseCount.setTextColor(getResources().getColor(R.color.selectNotActive));

        status = "coming";
        loadOne();
    }

    @OnClick(R.id.bottomConfirmIgnored)
    public void onConfirmIgnored() {
        if (pendingPayment) {
            showRequiredPaymentDialog();
            return;
        }
        confirmAcceptedCountDesc.setTextColor(getResources().getColor(R.color.selectNotActive));
        confirmAcceptedCount.setTextColor(getResources().getColor(R.color.selectNotActive));
        confirmIgnoredCountDesc.setTextColor(getResources().getColor(R.color.selectActive));
        confirmIgnoredCount.setTextColor(getResources().getColor(R.color.selectActive));
        confirmNotResponseCountDesc.setTextColor(getResources().getColor(R.color.selectNotActive));
        confirmNotResponseCount.setTextColor(getResources().getColor(R.color.selectNotActive));

        // The ignored tab filters on tentative, while its count in onSuccessLoad adds maybe and
        // unanswered responses.
        status = "tentative";

        loadOne();
    }

    @OnClick(R.id.bottomConfirmNotResponse)
    public void onConfirmNotResponseClick() {
        if (pendingPayment) {
            showRequiredPaymentDialog();
            return;
        }
        confirmAcceptedCountDesc.setTextColor(getResources().getColor(R.color.selectNotActive));
        confirmAcceptedCount.setTextColor(getResources().getColor(R.color.selectNotActive));
        confirmIgnoredCountDesc.setTextColor(getResources().getColor(R.color.selectNotActive));
        confirmIgnoredCount.setTextColor(getResources().getColor(R.color.selectNotActive));
        confirmNotResponseCountDesc.setTextColor(getResources().getColor(R.color.selectActive));
        confirmNotResponseCount.setTextColor(getResources().getColor(R.color.selectActive));

        // The not-response tab filters on not_available, and its count comes from getResponseNo.
        status = "not_available";

        loadOne();
    }

    public void showRequiredPaymentDialog() {
        Utils.showDialog(this, getResources().getString(R.string.pending_payment_message),
                dialog -> dialog.dismiss());
    }

    @Override
    public void onLoadingStart(int type) {
        // Any pull-to-refresh spinner stops as soon as a request starts, which leaves the screen's
        // own progress views to show loading.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        switch (type) {
            case 1:
                // Clearing before the new page arrives keeps rows from the previous status out of
                // view during the request.
                models.clear();
                adapter.notifyDataSetChanged();
                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
            case 11:
                // Type 11 swaps the whole report body and warning for the full-screen progress.
                layoutProgress.setVisibility(View.VISIBLE);
                layoutReportContent.setVisibility(View.GONE);
                layoutWarning.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onLoadingFinish(int type) {

        // Type 2 needs nothing here, because its loading state lives in the adapter footer set by
        // onLoadMore and onTryLoad.
        switch (type) {
            case 1:
                if(swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                stateSearchProgress.setVisibility(View.GONE);
                break;
            case 11:
                layoutProgress.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onFailure(NetworkError networkError, int type) {
        // Every failure first shows the error as a message, then the type decides which area also
        // shows it.
        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + networkError.getMessage());

        switch (type) {
            case 1:
                stateSearchText.setVisibility(View.GONE);
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(networkError.getAppErrorMessage());
                break;
            case 2:
                // A failed later page puts the footer into its error state, from which onTryLoad
                // can retry.
                adapter.setLoading(false);
                adapter.setError(true);
                adapter.notifyItemChanged(models.size() + 1);
                break;
            case 11:
                Log.d(TAG, "onFailure: on load detail");
                // A failed detail load leaves only the warning area, holding the error text.
                layoutProgress.setVisibility(View.GONE);
                layoutReportContent.setVisibility(View.GONE);
                layoutWarning.setVisibility(View.VISIBLE);
                tvWarningText.setText(networkError.getAppErrorMessage());

                break;
        }

    }

    @Override
    public void onSuccessLoad(InvitationDetailModel model) {

        detailModel = model;

        layoutReportContent.setVisibility(View.VISIBLE);
        try {
            // The bundle id decides which actions exist: 1 hides the image report, arrival report
            // and payment label and clears pendingPayment; 2 adds the arrival report; 3 adds both.
            // For 2 and 3, setPaymentInfo sets pendingPayment from isPaid. Any other id changes no
            // visibility and leaves pendingPayment as it was.
            switch (model.getBundleId()) {
                case 1:
                    actionReportImage.setVisibility(View.GONE);
                    actionReportArrival.setVisibility(View.GONE);
                    tvPaymentStatus.setVisibility(View.GONE);
                    pendingPayment = false;
                    break;
                case 2:
                    setPaymentInfo(model);
                    actionReportImage.setVisibility(View.GONE);
                    actionReportArrival.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    setPaymentInfo(model);
                    actionReportImage.setVisibility(View.VISIBLE);
                    actionReportArrival.setVisibility(View.VISIBLE);
                    break;
            }

            // The date helpers can throw ParseException. setPaymentInfo has already run by this
            // point, so a failed parse still updates pendingPayment.
            tvDateDay.setText(Utils.getDateD(model.getDateStart()));
            tvDateMonth.setText(new StringBuilder(Utils.displayDateMonth(model.getDateStart()) + " " + Utils.displayDateYYYY(model.getDateStart())));
            tvDateDayDisplay.setText(model.getTimeElapse());
            tvTitle.setText(model.getTitle());
            if(model.getDescription().isEmpty()) {
                tvDescription.setVisibility(View.GONE);
            } else {
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(model.getDescription());
            }

            confirmAcceptedCount.setText(String.valueOf(model.getResponseYes()));
            // Example: maybe 2 and null 3 show 5 on the ignored tab.
            confirmIgnoredCount.setText(String.valueOf(model.getResponseMaybe() + model.getResponseNull()));
            confirmNotResponseCount.setText(String.valueOf(model.getResponseNo()));

            // The first list page is requested only after the header fills without a parse error.
            loadOne();

        } catch (ParseException e) {
            e.printStackTrace();
            // A bad start date hides the report and puts the parse message in the warning area.
            layoutReportContent.setVisibility(View.GONE);
            layoutWarning.setVisibility(View.VISIBLE);
            tvWarningText.setText(e.getMessage());
        }
    }

    @Override
    public void onLoadPeople(InvitationRsvpResponse response) {
        // Page one replaces the whole list.
        models.clear();
        if (response.getData().size() > 0) {
            currentSize = response.getData().size() + 1;

            models.addAll(response.getData());

            adapter.notifyDataSetChanged();

            // The scroll listener is attached only after a non-empty first page, so infinite
            // loading cannot start on an empty list; setting it again replaces the earlier one.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            // An empty page still notifies the adapter so the cleared rows disappear, and then the
            // no-response text is shown.
            adapter.notifyDataSetChanged();

            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.no_response));

        }

    }

    private void setPaymentInfo(InvitationDetailModel model) {
        tvPaymentStatus.setText(getResources().getString(R.string.pending_payment));
        // isPaid alone decides both whether the label shows and the pendingPayment gate used by
        // the action handlers.
        if (model.isPaid()) {
            tvPaymentStatus.setVisibility(View.GONE);
            pendingPayment = false;
        } else {
            tvPaymentStatus.setVisibility(View.VISIBLE);
            pendingPayment = true;
        }
    }

    @Override
    public void onLoadPeopleMore(InvitationRsvpResponse response) {
        // Clearing the loading and error states first returns the footer to normal, whatever the
        // page held.
        adapter.setLoading(false);
        adapter.setError(false);

        if (response.getData().size() > 0) {
            if (models != null) {
                models.addAll(response.getData());
            }

            // Inserted rows start one past the old last model index. For example, 10 models plus
            // 10 new ones gives 20, so the range starts at 11 with a count of 10.
            adapter.notifyItemRangeInserted(models.size() - response.getData().size() + 1, response.getData().size());
            currentSize = models.size();

        } else {
            // An empty page adds no rows but redraws, so the footer drops its loading state.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessDelete(InvitationDeleteModel model) {
        // unused
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        // When this screen is the root of its task, MainActivity is opened first so that going
        // back lands in the app's main screen instead of leaving the app.
        if (isTaskRoot()) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initView before the base teardown; the
        // presenter's onUnSubscribe runs last.
        unregisterReceiver(inviteReceiver);
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
