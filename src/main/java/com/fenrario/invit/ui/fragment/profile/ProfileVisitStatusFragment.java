/*
 * Shows a paged timeline of the visited user's invitations, with pull-to-refresh, next-page
 * loading on scroll, and an empty, progress or error state. onCreateView binds the views, injects
 * the Service, builds the presenter, adapter and scroll listener, loads page 1 and registers a
 * "visit_timeline" receiver. The presenter answers through the ProfileVisitStatusView callbacks
 * with a type code, and the fragment uses it to pick a reaction. Type 1 replaces the whole list.
 * Type 2 appends to it. The shared models list is handed to the adapter once, so every change to
 * it must be followed by a notify call on the adapter.
 */
package com.fenrario.invit.ui.fragment.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.TimelineDataModel;
import com.fenrario.invit.pattern.model.TimelineModel;
import com.fenrario.invit.pattern.presenter.ProfileVisitStatusPresenter;
import com.fenrario.invit.pattern.view.ProfileVisitStatusView;
import com.fenrario.invit.ui.activity.QRCodeActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.adapter.TimelineProfileVisitAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as the view for ProfileVisitStatusPresenter, which calls back into the overridden methods
 * below.
 */
public class ProfileVisitStatusFragment extends Fragment implements ProfileVisitStatusView {

    private static final String TAG = ProfileVisitStatusFragment.class.getSimpleName();

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.layoutEmptyTimeline)
    public RelativeLayout layoutEmptyTimeline;
    @BindView(R.id.stateSearchProgress)
    public RelativeLayout stateSearchProgress;
    @BindView(R.id.stateSearchError)
    public RelativeLayout stateSearchError;
    @BindView(R.id.tvStateSearchError)
    public MyTextView tvStateSearchError;
    @BindView(R.id.btnCreateInvitation)
    public MyButton btnCreateInvitation;
    @BindView(R.id.tvTitle)
    public MyTextView tvTitle;

    /**
     * Filled by the injector during onCreateView and then passed to the presenter in initView.
     */
    @Inject
    public Service service;

    private RecyclerViewScrollListener scrollListener;
    private SessionManager session;
    private TimelineProfileVisitAdapter adapter;
    private ArrayList<TimelineDataModel> models;
    private ProfileVisitStatusPresenter presenter;
    private BroadcastReceiver receiver;

    /**
     * Taken from the host activity and sent with every request, so all pages belong to the same
     * visited user.
     */
    private int userId;
    /**
     * The page size for the first load, for next-page loads and for reloads triggered by the
     * receiver.
     */
    private int perPage = 10;
    private int currentSize = 0;
    /**
     * Overwritten by the scroll listener as page + 1 before each next-page load, and reused
     * unchanged when a failed load is retried.
     */
    private int currentPage = 2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_status, container, false);
        ButterKnife.bind(this, view);
        ((BaseApp) getActivity()).getDeps().inject(this);

        initView();
        setBroadcastData();
        return view;
    }

    private void initView() {
        presenter = new ProfileVisitStatusPresenter(service, this);
        session = new SessionManager(getContext());
        models = new ArrayList<>();

        btnCreateInvitation.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.this_user_have_not_invitation));

        // The host must be a ProfileVisitActivity, otherwise this cast throws.
        userId = ((ProfileVisitActivity) getActivity()).getUserVisitId();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        scrollListener = new RecyclerViewScrollListener(manager) {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                adapter.setLoading(true);
                adapter.setError(false);
                // If the listener passes page 1, the request asks for page 2, the one after the
                // first load.
                currentPage = page + 1;
                loadMore();
            }
        };

        adapter = new TimelineProfileVisitAdapter(models, getContext(), new TimelineProfileVisitAdapter.TimelineAction() {
            @Override
            public void onSelectedLayout(Object item) {
                TimelineDataModel model = (TimelineDataModel) item;
                Intent intent = new Intent(getContext(), InvitationDetailActivity.class);
                // context id 3 marks this profile visit screen
                intent.putExtra("context_id", 3);
                intent.putExtra("timelineId", model.getId());
                startActivity(intent);
            }

            @Override
            public void onSelected(Object item) {
                TimelineDataModel model = (TimelineDataModel) item;
                Intent intent;
                // An invite with a response opens the QR code screen and an invite without one
                // opens the detail screen. A non-invite opens the detail screen once it has a
                // request response, otherwise the request screen.
                if (model.isInvite()) {
                    if (model.hasResponse()) {
                        intent = new Intent(getContext(), QRCodeActivity.class);
                        intent.putExtra("invitation_id", model.getId());
                    } else {
                        intent = new Intent(getContext(), InvitationDetailActivity.class);
                        intent.putExtra("invitation_id", model.getId());
                    }
                } else if (model.hasRequestResponse()) {
                    intent = new Intent(getContext(), InvitationDetailActivity.class);
                    intent.putExtra("invitation_id", model.getId());
                } else {
                    intent = new Intent(getContext(), InvitationRequestActivity.class);
                    intent.putExtra("invitation_id", model.getId());
                }
                intent.putExtra("timelineId", model.getId());
                startActivity(intent);
            }

            @Override
            public void onTryLoad() {
                // Retries currentPage as it was left after the failure, and redraws the whole list
                // so the adapter shows its loading flag again.
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                loadMore();
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The first load and every pull-to-refresh take the same path, which resets paging before
        // asking for page 1.
        loadFirst();
        swipe.setOnRefreshListener(this::loadFirst);
    }

    private void setBroadcastData() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The context_id reads as 0 when the key is missing, which takes the plain reload
                // branch.
                int contextId = intent.getExtras().getInt("context_id");
                // A change reported by this screen reloads page 1 here and forwards the same
                // context id to the main and own timeline receivers. Any other id only reloads
                // this list.
                if (contextId == 3) {
                    presenter.getData(1, session.getToken(), userId, 1, perPage);
                    Intent mainTimelineIntent = new Intent();
                    mainTimelineIntent.setAction("main_timeline");
                    mainTimelineIntent.putExtra("context_id", contextId);
                    context.sendBroadcast(mainTimelineIntent);
                    Intent myTimelineIntent = new Intent();
                    myTimelineIntent.setAction("my_timeline");
                    myTimelineIntent.putExtra("context_id", contextId);
                    context.sendBroadcast(myTimelineIntent);
                } else {
                    presenter.getData(1, session.getToken(), userId, 1, perPage);
                }
            }
        };
        IntentFilter filters = new IntentFilter("visit_timeline");
        // Registered once per created view and removed in onDestroyView, so each view lifetime has
        // a matching unregister.
        getContext().registerReceiver(receiver, filters);
    }

    // load type 1 is the first load, 2 is loading the next page
    public void loadFirst() {
        // Resetting first makes the listener count pages from the start again, so the next scroll
        // load follows page 1.
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), userId, 1, perPage);
    }

    private void loadMore() {
        presenter.getData(2, session.getToken(), userId, currentPage, perPage);
    }

    @Override
    public void onLoadingStart(int type) {
        // Only a first load clears the list and shows the full-screen progress. A next-page load
        // keeps the rows and relies on the adapter's loading flag.
        if (type == 1) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            models.clear();
            adapter.notifyDataSetChanged();
            layoutEmptyTimeline.setVisibility(View.GONE);
            stateSearchProgress.setVisibility(View.VISIBLE);
            stateSearchError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingFinish(int type) {
        // Clears all three state layouts for either type. onSuccess and onFailure can show the
        // empty or error layout again.
        layoutEmptyTimeline.setVisibility(View.GONE);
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
        // A first-load failure uses the full-screen error layout. A next-page failure sets the
        // adapter's error flag so the list keeps its rows. Other type values only get the toast
        // and the log line.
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

        Utils.showMessage(getContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + error.getMessage());
    }

    @Override
    public void onSuccess(TimelineModel model) {
        Log.d(TAG, "onSuccess");

        // The previous rows are dropped even when the new page is empty.
        models.clear();
        if (model.getData().size() > 0) {
            // For example, 10 items give a currentSize of 11.
            currentSize = model.getData().size() + 1;
            models.addAll(model.getData());
            adapter.notifyDataSetChanged();
            // The scroll listener is attached only after a non-empty first page, so an empty
            // timeline never triggers next-page loads.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            layoutEmptyTimeline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(TimelineModel model) {
        adapter.setLoading(false);
        adapter.setError(false);

        // A non-empty page is appended after the existing rows. An empty page only refreshes the
        // row at currentSize + 1 so it redraws with the loading and error flags off.
        if (model.getData().size() > 0) {
            int insertStart = models.size();
            if (models != null) {
                models.addAll(model.getData());
            }
            // Example: with 10 items shown and 10 new items, this notifies 10 insertions starting
            // at position 11, after the header. After that, currentSize becomes 20.
            adapter.notifyItemRangeInserted(insertStart + 1, model.getData().size());
            currentSize = models.size();
        } else {
            adapter.notifyItemChanged(currentSize + 1);
        }
    }

    @Override
    public void onDestroyView() {
        // The null check, together with clearing the field afterwards, keeps a second call from
        // unregistering the receiver again.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops pending presenter work from calling back into a destroyed
        // fragment.
        presenter.onUnSubscribe();
    }
}
