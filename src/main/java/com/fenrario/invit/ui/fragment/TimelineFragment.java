/*
 * Shows the user's timeline as a paged list with pull-to-refresh and infinite scroll, and opens
 * the right screen for each tapped entry. initView builds the presenter and adapter, hands the
 * list to MainActivity and loads the first page. The presenter calls back with load type 1 (first
 * page) or 2 (next page); those callbacks replace or append rows in the shared models list and
 * update the spinner and error panels. A broadcast receiver on "main_timeline" reloads the
 * timeline while the view exists, and it is registered in onCreateView and unregistered in
 * onDestroyView.
 */
package com.fenrario.invit.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.TimelineDataModel;
import com.fenrario.invit.pattern.model.TimelineModel;
import com.fenrario.invit.pattern.presenter.TimelinePresenter;
import com.fenrario.invit.pattern.view.TimelineView;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.QRCodeActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestActivity;
import com.fenrario.invit.ui.adapter.TimelineAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class TimelineFragment extends Fragment implements TimelineView {

    private static final String TAG = "TimelineFragment";
    /**
     * currentSize tracks the number of loaded rows and gives the insert position for appended
     * pages. currentPage keeps the last requested page so a retry repeats it.
     */
    private int perPage = 10, currentSize = 0, currentPage = 2;
    @BindView(R.id.layout_error_not_found)
    public View layoutErrorNotFound;
    @BindView(R.id.layout_error)
    public View layoutErrorConnection;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.errorWarningTitle)
    public MyTextView errorWarningTitle;
    @Inject
    public Service service;
    @BindView(R.id.errorNotFoundTitle)
    public MyTextView errorNotFoundTitle;


    /**
     * Query values passed unchanged to every presenter call. The token is read from the session
     * once, in initView.
     */
    private String token, search, orderType, sortBy;

    private TimelinePresenter presenter;

    private ArrayList<TimelineDataModel> models;

    private TimelineAdapter adapter;

    private BroadcastReceiver receiver;

    public TimelineFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timeline, group, false);
        ButterKnife.bind(this, view);
        ((BaseApp) getActivity()).getDeps().inject(this);
        // Runs after bind and inject because it builds the presenter from the injected service and
        // uses the bound views. The broadcast receiver is registered only after that.
        initView();
        setBroadcastData();
        return view;
    }

    private RecyclerViewScrollListener scrollListener;
    private void initView() {

        presenter = new TimelinePresenter(service, this);
        SessionManager manager = new SessionManager(getContext());

        models = new ArrayList<>();
        token = manager.getToken();

        ((MainActivity) getActivity()).setRecyclerView(recyclerView);

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());


        // Unlike the report list, this listener has no first-error guard, so scrolling always asks
        // for the next page. Its hide/show hooks do nothing.
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                adapter.setLoading(true);
                adapter.setError(false);
                // For example, a listener page of 2 requests page 3.
                currentPage = page + 1;
                presenter.loadMore(token, currentPage, perPage, sortBy, orderType, search);
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        };



        recyclerView.setLayoutManager(layoutManager);


        adapter = new TimelineAdapter(models, getContext(), new TimelineAdapter.TimelineAction() {
            @Override
            public void onSelectedLayout(Object item, int position) {
                // Tapping the entry's layout always opens InvitationDetailActivity with context_id
                // 1 and the entry id as timelineId.
                TimelineDataModel model = (TimelineDataModel) item;
                Intent intent = new Intent(getContext(), InvitationDetailActivity.class);
                intent.putExtra("context_id", 1);
                intent.putExtra("timelineId", model.getId());
                startActivity(intent);
            }

            @Override
            public void onSelected(Object item) {
                TimelineDataModel model = (TimelineDataModel) item;
                Intent intent;
                // For an invitation with a response, bundle id 1 opens the detail screen and any
                // other bundle opens QRCodeActivity. An invitation without a response opens the
                // detail screen. A non-invitation opens the detail screen if it has a request
                // response, otherwise InvitationRequestActivity.
                if (model.isInvite()) {
                    if (model.hasResponse()) {
                        if (model.getBundleId() == 1) {
                            intent = new Intent(getContext(), InvitationDetailActivity.class);
                        } else {
                            intent = new Intent(getContext(), QRCodeActivity.class);
                        }
                        intent.putExtra("invitation_id", model.getId());
                    } else {
                        intent = new Intent(getContext(), InvitationDetailActivity.class);
                        intent.putExtra("invitation_id", model.getId());
                    }
                } else {
                    if (model.hasRequestResponse()) {
                        intent = new Intent(getContext(), InvitationDetailActivity.class);
                        intent.putExtra("invitation_id", model.getId());

                    } else {
                        intent = new Intent(getContext(), InvitationRequestActivity.class);
                        intent.putExtra("invitation_id", model.getId());
                    }
                }

                // Every branch also passes the same id as timelineId.
                intent.putExtra("timelineId", model.getId());
                startActivity(intent);
            }

            @Override
            public void onTryLoad() {
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                presenter.loadMore(token, currentPage, perPage, sortBy, orderType, search);
            }
        });

        recyclerView.setAdapter(adapter);

        //load data after all view are ready
        loadFirst();

        //set refresh listener
        swipe.setOnRefreshListener(this::loadFirst);


    }

    private void setBroadcastData() {
        // On each "main_timeline" broadcast the first page is reloaded. When context_id is 1, it
        // also sends a "my_timeline" broadcast carrying the same context_id.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getInt returns 0 when the key is absent, which falls into the reload-only
                // branch.
                int contextId = intent.getExtras().getInt("context_id");
                if (contextId == 1) {
                    presenter.getTimeline(token, perPage, sortBy, orderType, search);
                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction("my_timeline");
                    broadcastIntent.putExtra("context_id", contextId);
                    context.sendBroadcast(broadcastIntent);
                } else {
                    presenter.getTimeline(token, perPage, sortBy, orderType, search);
                }
            }
        };
        IntentFilter filter = new IntentFilter("main_timeline");
        getContext().registerReceiver(receiver, filter);
    }


    public void loadFirst() {
        // Resets the scroll listener's paging state so paging restarts after the new first page.
        // Pull-to-refresh, the reconnect button and the receiver all reload through the presenter
        // here or in the same way.
        scrollListener.resetState();
        presenter.getTimeline(token, perPage, sortBy, orderType, search);
    }

    @OnClick(R.id.tryReconnect)
    public void onTryAgain() {
        loadFirst();
    }

    @Override
    public void onLoadingStart(int loadType) {
        switch (loadType) {
            case 1:
                // A first-page load shows progress through the swipe spinner itself, turning it on
                // if a pull did not already, and hides the connection error panel.
                if (!swipe.isRefreshing()) {
                    swipe.setRefreshing(true);
                }
                layoutErrorConnection.setVisibility(View.GONE);
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onLoadingFinish(int loadType) {
        switch (loadType) {
            case 1:
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                break;
            case 2:
                // The next-page footer is removed here, after success or failure alike.
                adapter.setLoading(false);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFailure(NetworkError e, int loadType) {

        switch (loadType) {
            case 1: {
                // A first-page failure empties the list and shows the connection error panel with
                // the message. A next-page failure only flags the adapter's error footer.
                layoutErrorConnection.setVisibility(View.VISIBLE);
                models.clear();
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                errorWarningTitle.setText(e.getAppErrorMessage());
                break;
            }
            case 2: {
                adapter.setError(true);
                break;
            }
        }
        Log.d(TAG, "onFailure: " + e.getMessage());
        Utils.showMessage(getContext(), e.getAppErrorMessage());
    }


    @Override
    public void onSuccess(TimelineModel model) {
        Log.d(TAG, "onSuccess: ");
        layoutErrorConnection.setVisibility(View.GONE);
        // Rows are replaced only when the response has data. Otherwise the list is emptied and the
        // not-found panel is shown.
        if (model.getData() != null && model.getData().size() > 0) {
            if (models != null) {
                // The item count, for example 10 items gives 10.
                currentSize = model.getData().size();
                models.clear();
                models.addAll(model.getData());
                adapter.notifyDataSetChanged();
                // Infinite scroll is attached only after a non-empty first page.
                recyclerView.setOnScrollListener(scrollListener);
                layoutErrorNotFound.setVisibility(View.GONE);
            }
            Log.d(TAG, "onlist: " + models.size());
        } else {
            models.clear();
            adapter.notifyDataSetChanged();
            layoutErrorNotFound.setVisibility(View.VISIBLE);
            errorNotFoundTitle.setText(getResources().getString(R.string.not_found));
        }
    }


    @Override
    public void onLoadMore(TimelineModel model) {
        Log.d(TAG, "onLoadMore: ");
        adapter.setLoading(false);
        adapter.setError(false);
        //notify data on the same list
        if (model.getData().size() > 0) {
            if (models != null) {
                models.addAll(model.getData());
            }
            // Insert position comes from the count before appending. For example, with currentSize
            // 10 and 10 new rows, insertion is reported from 11 for 10 items, and currentSize then
            // becomes 20.
            adapter.notifyItemRangeInserted(currentSize + 1, model.getData().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
            Log.w(TAG, "onList: data null or size 0");
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        android.util.Log.d(TAG, "onResume: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches registration in onCreateView, so the receiver never outlives
        // the view; nulling it makes a repeat call skip this step.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending subscriptions when the fragment is destroyed.
        presenter.onUnsubscribe();
    }

}
