/*
 * Shows notifications in a vertical list that NotificationPresenter fills ten rows per page,
 * sending the session token with every request. loadFirst asks for page 1 as type 1 and loadMore
 * asks for currentPage as type 2. The presenter answers through the NotificationView callbacks:
 * onSuccess replaces the list and onLoadMore appends to it. The scroll listener is attached only
 * after a non-empty first page and from then on drives loadMore. Tapping a row marks it read and,
 * for category ids 6 to 10, opens a matching detail screen.
 */
package com.fenrario.invit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fenrario.invit.pattern.model.NotificationModel;
import com.fenrario.invit.pattern.model.NotificationReadModel;
import com.fenrario.invit.pattern.model.NotificationResponse;
import com.fenrario.invit.pattern.presenter.NotificationPresenter;
import com.fenrario.invit.pattern.view.NotificationView;
import com.fenrario.invit.ui.activity.circle.CircleDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestConfirmActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.ui.adapter.NotificationAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class NotificationActivity extends BaseApp implements NotificationView {
    private static final String TAG = NotificationActivity.class.getSimpleName();

    @BindView(R.id.navAction)
    public RelativeLayout navAction;
    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @Inject
    public Service service;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.stateSearchError)
    public RelativeLayout stateSearchError;
    @BindView(R.id.stateSearchProgress)
    public RelativeLayout stateSearchProgress;
    @BindView(R.id.stateSearchText)
    public LinearLayout stateSearchText;
    @BindView(R.id.tvStateSearchText)
    public MyTextView tvStateSearchText;
    @BindView(R.id.tvStateSearchProgressTop)
    public MyTextView tvStateSearchProgressTop;
    @BindView(R.id.tvStateSearchError)
    public MyTextView tvStateSearchError;

    private NotificationPresenter presenter;
    private SessionManager session;
    /**
     * The same list object is handed to the adapter, so clearing or adding to it changes what the
     * adapter shows once it is notified.
     */
    private ArrayList<NotificationModel> models;
    private RecyclerViewScrollListener scrollListener;
    private NotificationAdapter adapter;
    /**
     * currentPage is overwritten by the scroll listener before every next-page request.
     * currentSize is the row count recorded after each load.
     */
    private int perPage = 10, currentSize = 0, currentPage = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Injection must run before initView, which passes service to the presenter; binding must
        // follow setContentView so the bound views exist in the layout.
        getDeps().inject(this);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        navTitle.setText(getResources().getString(R.string.title_notification));
        navAction.setVisibility(View.GONE);
    }

    private void initView() {
        presenter = new NotificationPresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Only onSuccess attaches this listener to the RecyclerView, so scrolling cannot start a
        // next-page request until a first page with rows has arrived.
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Puts the adapter into its loading state and clears any earlier error before the
                // request goes out.
                adapter.setLoading(true);
                adapter.setError(false);
                // The listener's page number is shifted by one, so page 1 from the listener makes
                // loadMore ask for page 2, following the page 1 that loadFirst fetched.
                currentPage = page + 1;
                loadMore();
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        };

        adapter = new NotificationAdapter(models, getApplicationContext(), new InfinityAdapterListener() {
            @Override
            public void onSelected(Object object) {
                NotificationModel model = (NotificationModel) object;
                // Every tapped row is marked read first, including rows whose category opens no
                // screen.
                readNotification(model.getId());

                Intent activity = null;
                // The category id picks both the target screen and the id put in the extra: 6
                // passes the row's user id, 7 to 10 pass its action id, and 8 and 10 both open
                // InvitationDetailActivity.
                switch (model.getCategoryId()) {
                    case 6:
                        activity = new Intent(getApplicationContext(), ProfileVisitActivity.class);
                        activity.putExtra("user_id", model.getUserId());
                        break;
                    case 7:
                        activity = new Intent(getApplicationContext(), CircleDetailActivity.class);
                        activity.putExtra("circle_id", model.getActionId());
                        break;
                    case 8:
                        activity = new Intent(getApplicationContext(), InvitationDetailActivity.class);
                        activity.putExtra("timelineId", model.getActionId());
                        break;
                    case 9:
                        activity = new Intent(getApplicationContext(), InvitationRequestConfirmActivity.class);
                        activity.putExtra("request_id", model.getActionId());
                        break;
                    case 10:
                        activity = new Intent(getApplicationContext(), InvitationDetailActivity.class);
                        activity.putExtra("timelineId", model.getActionId());
                        break;
                    default:
                        activity = null;
                }

                // Any other category leaves activity null, so the tap only marks the row read.
                if (activity != null) {
                    startActivity(activity);
                }
            }

            @Override
            public void onTryLoad() {
                // A retry does not touch currentPage, so it repeats the request for the page last
                // asked for; the full redraw makes the adapter's loading state visible first.
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                loadMore();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadFirst();

        // Pull-to-refresh takes the same path as the first load, so it empties the list and starts
        // again from page 1.
        swipe.setOnRefreshListener(this::loadFirst);
    }

    /**
     * Runs on start and on pull-to-refresh; type 1 is what onLoadingStart and onFailure treat as a
     * full reload of the screen.
     */
    public void loadFirst() {
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), 1, perPage);
    }

    /**
     * Type 2 failures end in the adapter's error state rather than the full-screen error view.
     */
    private void loadMore() {
        presenter.getData(2, session.getToken(), currentPage, perPage);
    }

    public void readNotification(int id) {
        presenter.readData(session.getToken(), id);
    }

    @Override
    public void onLoadingStart(int type) {
        // Only a type 1 load resets the screen: the swipe spinner gives way to the full-screen
        // progress view, old rows are cleared and the empty and error views are hidden. Type 2
        // loads rely on the loading state the caller set on the adapter.
        if (type == 1) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            models.clear();
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.GONE);
            stateSearchProgress.setVisibility(View.VISIBLE);
            stateSearchError.setVisibility(View.GONE);
            tvStateSearchProgressTop.setText(getResources().getString(R.string.loadind_data));
        }
    }

    @Override
    public void onLoadingFinish(int type) {
        // All three state views are hidden whatever the type; only type 1 also stops the swipe
        // spinner.
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        stateSearchError.setVisibility(View.GONE);
        if (type == 1) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailure(NetworkError error, int type) {
        // A failed first page shows the full-screen error with its message, while a failed next
        // page puts the adapter into its error state, from which onTryLoad can retry. Every type
        // also shows the message and logs it.
        switch (type) {
            case 1:
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());
                break;
            case 2:
                adapter.setLoading(false);
                adapter.setError(true);
                adapter.notifyDataSetChanged();
                break;
        }
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + error.getMessage());
    }

    @Override
    public void onSuccess(NotificationResponse response) {
        // Replaces rather than appends, so whatever the list held before is dropped.
        models.clear();
        if (response.getData().size() > 0) {
            // currentSize becomes one more than the rows received, e.g. 10 rows give 11;
            // onLoadMore later sets it to the plain row count.
            currentSize = response.getData().size() + 1;
            models.addAll(response.getData());
            adapter.notifyDataSetChanged();
            // setOnScrollListener replaces any listener set by an earlier success instead of
            // adding a second one.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            // An empty first page shows the not-found text in place of rows.
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onLoadMore(NotificationResponse response) {
        // Loading and error are both cleared first, so the adapter leaves its loading state
        // whether or not rows came back.
        adapter.setLoading(false);
        adapter.setError(false);
        // Example: with 10 rows shown and 10 more received, models grows to 20 and rows are
        // announced as inserted at adapter positions 11 to 20.
        if (response.getData().size() > 0) {
            if (models != null) {
                models.addAll(response.getData());
            }
            // The new rows start right after the header and the rows already in the list.
            adapter.notifyItemRangeInserted(models.size() - response.getData().size() + 1, response.getData().size());
            // currentSize now holds the plain row count, 20 in that example.
            currentSize = models.size();
        } else {
            // An empty next page adds nothing; the full redraw only takes the loading state off
            // the screen.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessSend(NotificationReadModel readModel) {

    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        // Both the system back key and the navBack view, bound through @OnClick, come here; finish
        // runs after the default handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initView during onCreate, so it is set by the time the activity
        // is torn down.
        presenter.onUnSubscribe();
    }
}
