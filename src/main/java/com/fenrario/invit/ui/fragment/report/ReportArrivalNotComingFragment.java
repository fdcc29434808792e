/*
 * Shows a searchable, paged list with pull-to-refresh for one invitation's not-coming report,
 * using the same adapter and row model as the coming report but its own presenter and layout. A
 * type 1 request clears the list and shows progress, and onSuccessLoad then replaces the rows. A
 * type 2 request triggered by scrolling has its rows appended in onSuccessLoadMore. Shared fields
 * hold the query, invitation id and page counters used by both request paths. isFirstError stops
 * paging after a failed first page until a first load succeeds.
 */
package com.fenrario.invit.ui.fragment.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ReportArrivedModel;
import com.fenrario.invit.pattern.model.ReportArrivedResponse;
import com.fenrario.invit.pattern.presenter.ReportNotComingPresenter;
import com.fenrario.invit.pattern.view.ReportNotComingView;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.ui.adapter.ReportArrivedAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReportArrivalNotComingFragment extends Fragment implements ReportNotComingView {

    private static final String TAG = "ReportArrivalNotComingFragment";
    @Inject
    public Service service;

    @BindView(R.id.layoutSearch)
    public RelativeLayout layoutSearch;
    @BindView(R.id.etSearch)
    public MyEditText etSearch;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.stateSearchText)
    public LinearLayout stateSearchText;
    @BindView(R.id.tvStateSearchText)
    public MyTextView tvStateSearchText;
    @BindView(R.id.stateSearchProgress)
    public RelativeLayout stateSearchProgress;
    @BindView(R.id.stateSearchError)
    public RelativeLayout stateSearchError;
    @BindView(R.id.tvStateSearchError)
    public MyTextView tvStateSearchError;

    private SessionManager session;
    private ReportNotComingPresenter presenter;

    private ArrayList<ReportArrivedModel> models;
    private ReportArrivedAdapter adapter;
    private RecyclerViewScrollListener scrollListener;

    /**
     * Read from the "invitation_id" argument; it stays 0 when arguments are absent.
     */
    private int invitationId;
    /**
     * Page size sent with every request, first page and later pages alike.
     */
    private int perPage = 10;
    /**
     * Row count after the last successful load, used as the insertion offset for appended pages.
     */
    private int currentSize = 0;
    /**
     * Page number for the next type 2 request, set to the scroll listener's page + 1; for example,
     * listener page 1 gives request page 2, following the first page requested as 1.
     */
    private int currentPage = 2;
    /**
     * Set when a first-page load fails. While true, paging from scrolling is skipped and
     * later-page errors are not shown. onSuccessLoad clears it.
     */
    private boolean isFirstError = false;
    /**
     * Current query, empty until the user types; it is sent with later pages too, so paging stays
     * within the same filter.
     */
    private String search;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_arrival_not_coming, container, false);
        ((BaseApp) getActivity()).getDeps().inject(this);
        // Runs after injection on the previous line and before initView, which needs both the
        // injected service and the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        presenter = new ReportNotComingPresenter(service, this);
        session = new SessionManager(getContext());
        models = new ArrayList<>();
        search = "";
        // Without arguments a message is shown and setup ends here, before the scroll listener,
        // adapter and first load exist.
        Bundle extras = getArguments();
        if (extras == null) {
            Utils.showMessage(getContext(), getResources().getString(R.string.default_error));
            return;
        }
        invitationId = extras.getInt("invitation_id");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // onHide and onShow slide the search bar out and back in while scrolling; onLoadMore asks
        // for the next page.
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onHide() {
                Utils.hideViewBottomTop(layoutSearch);
            }

            @Override
            public void onShow() {
                Utils.showViewsTopBottom(layoutSearch);
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.d(TAG, "onLoadMore: ");
                // No later page is requested while the first page is in its error state.
                if (!isFirstError) {
                    adapter.setLoading(true);
                    adapter.setError(false);
                    ReportArrivalNotComingFragment.this.currentPage = page + 1;
                    loadMore();
                }
            }
        };

        // The adapter holds the same models list, so each change to models below is followed by a
        // notify call.
        adapter = new ReportArrivedAdapter(getContext(), models, new InfinityAdapterListener() {
            @Override
            public void onSelected(Object object) {
                Intent intent = new Intent(getContext(), ProfileVisitActivity.class);
                ReportArrivedModel report = (ReportArrivedModel) object;
                intent.putExtra("user_id", report.getUserId());
                startActivity(intent);
            }

            @Override
            public void onTryLoad() {
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                loadMore();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change stores the query and restarts at page 1, so every keystroke
                // sends a new first-page request.
                search = etSearch.getText().toString();
                loadFirst();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        loadFirst();

        // Pull-to-refresh reruns the first-page load with the current query.
        swipe.setOnRefreshListener(this::loadFirst);
    }

    /**
     * Also bound to the retry button in the progress or error state. It resets the scroll
     * listener's counters, then requests page 1 as type 1.
     */
    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), invitationId, 1, perPage, search);
    }

    /**
     * Type 2 request for currentPage, which onLoadMore sets just before calling this.
     */
    private void loadMore() {
        presenter.getData(2, session.getToken(), invitationId, currentPage, perPage, search);
    }

    /**
     * Type 1 empties the list, hides the empty and error views and shows progress; the swipe
     * spinner is stopped because the progress view takes over. Type 2 only logs, as the caller has
     * already set the adapter's loading row.
     */
    @Override
    public void onLoadingStart(int type) {
        switch (type) {
            case 1:
                Log.d(TAG, "onLoadingStart: one");
                if (swipe.isRefreshing()) swipe.setRefreshing(false);
                models.clear();
                adapter.notifyDataSetChanged();
                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
            case 2:
                Log.d(TAG, "onLoadingStart: more");
        }
    }

    @Override
    public void onLoadingFinish(int type) {
        // Hides the empty and progress views for either type; the error view is left for
        // onFailure.
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        if (type == 1 && swipe.isRefreshing()) swipe.setRefreshing(false);
    }

    /**
     * On a failed first page this sets isFirstError, shows the error view and clears the adapter's
     * loading and error rows. On a failed later page it shows the adapter's error row unless the
     * first page had failed. Both cases show the message.
     */
    @Override
    public void onFailure(NetworkError error, int type) {
        switch (type) {
            case 1:
                isFirstError = true;
                Log.d(TAG, "failure load one");
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());
                adapter.setLoading(false);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                if (!isFirstError) {
                    Log.d(TAG, "failure load more");
                    adapter.setLoading(false);
                    adapter.setError(true);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        Utils.showMessage(getContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + error.getMessage());
    }

    @Override
    public void onSuccessLoad(ReportArrivedResponse response) {
        // A successful first page lifts the paging block set by a failed one.
        isFirstError = false;
        models.clear();
        // The scroll listener is attached only for a non-empty first page, so an empty result
        // never pages and instead shows the not-found text. For example, 10 rows set currentSize
        // to 10.
        if (response.getData().size() > 0) {
            currentSize = response.getData().size();
            models.addAll(response.getData());
            adapter.notifyDataSetChanged();
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    /**
     * Clears the loading row and appends the page. For example, with currentSize 10 and 10 new
     * rows it notifies 10 insertions from 11 and sets currentSize to 20. An empty page just
     * refreshes the list to drop the loading row.
     */
    @Override
    public void onSuccessLoadMore(ReportArrivedResponse response) {
        adapter.setLoading(false);
        adapter.setError(false);
        if (response.getData().size() > 0) {
            if (models != null) {
                models.addAll(response.getData());
            }
            adapter.notifyItemRangeInserted(currentSize + 1, response.getData().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter so pending requests stop calling back into the destroyed
        // fragment.
        presenter.onUnSubscribe();
    }
}
