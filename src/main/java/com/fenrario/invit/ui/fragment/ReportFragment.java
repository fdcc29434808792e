/*
 * Shows a searchable, paged list of invitation reports with pull-to-refresh and infinite scroll.
 * initView wires the presenter, adapter, scroll listener and search box, then loads page 1. Every
 * request goes through the presenter with load type 1 (first page) or 2 (next page). The
 * presenter's callbacks switch on that type to toggle the progress, empty and error panels and to
 * replace or append rows in the shared models list. isFirstError links the two paths: after a
 * first-page failure, scroll-triggered paging is blocked until a first page succeeds.
 */
package com.fenrario.invit.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.fenrario.invit.pattern.model.InvitationModel;
import com.fenrario.invit.pattern.model.InvitationResponse;
import com.fenrario.invit.pattern.presenter.ReportPresenter;
import com.fenrario.invit.pattern.view.ReportView;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.ui.adapter.ReportAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReportFragment extends Fragment implements ReportView {


    /**
     * perPage is the page size for every request. currentPage starts at 2 because page 1 always
     * comes from loadFirst. It keeps the last requested page, so a retry asks for the same page
     * again.
     */
    private int perPage = 10, currentSize = 0, currentPage = 2;
    private static final String TAG = "ReportFragment";
    @BindView(R.id.etSearch)
    public MyEditText etSearch;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @Inject
    public Service service;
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

    /**
     * Set when a first-page load fails and cleared on any first-page success. While it is true,
     * the scroll listener skips loading and next-page failures leave the adapter alone.
     */
    private boolean isFirstError = false;
    private ReportAdapter adapter;
    private ArrayList<InvitationModel> models;
    private ReportPresenter presenter;

    @BindView(R.id.layoutSearch)
    public RelativeLayout layoutSearch;


    private RecyclerViewScrollListener scrollListener;

    public ReportFragment() { }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, group, false);
        ButterKnife.bind(this, view);
        ((BaseApp) getActivity()).getDeps().inject(this);
        // Must run after the bind and inject calls above: it builds the presenter from the
        // injected service and touches the bound views.
        initView();
        return view;
    }


    private SessionManager session;
    private String search, orderBy, sort;
    private void initView() {

        presenter = new ReportPresenter(service, this);
        session = new SessionManager(getContext());

        models = new ArrayList<>();
        // Query parameters sent with every request. Only search changes, from the search box; the
        // order stays newest id first.
        search = "";
        orderBy = "id";
        sort = "DESC";

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());

        // Fires onLoadMore when scrolling nears the end of the list. It is attached to the
        // RecyclerView only after a non-empty first page arrives.
        scrollListener = new RecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.d(TAG, "onLoadMore: ");
                if (!isFirstError) {
                    adapter.setLoading(true);
                    adapter.setError(false);
                    // The listener's page number is turned into the page to request. For example,
                    // a page value of 2 requests page 3.
                    currentPage = page+1;
                    loadMore();
                }

            }

            @Override
            public void onHide() {
                // Hides layoutSearch when the listener reports onHide, and shows it again on
                // onShow.
                Utils.hideViewBottomTop(layoutSearch);
            }

            @Override
            public void onShow() {
                Utils.showViewsTopBottom(layoutSearch);
            }
        };




        // Tapping a row opens ReportDetailActivity with the invitation's id under "invitation_id".
        adapter = new ReportAdapter(models, getContext(), new InfinityAdapterListener() {
            @Override
            public void onSelected(Object item) {
                InvitationModel model = (InvitationModel) item;
                Intent intent = new Intent(getContext(), ReportDetailActivity.class);
                intent.putExtra("invitation_id", model.getId());
                startActivity(intent);
            }

            @Override
            public void onTryLoad() {
                // Retry from the adapter's error footer: it shows the loading footer again and
                // re-requests currentPage, the page that just failed.
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                loadMore();
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text reloads page 1 with the new filter, so each keystroke
                // sends a request.
                search = etSearch.getText().toString();
                loadFirst();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //load data after all view are ready
        loadFirst();

        //set refresh listener
        swipe.setOnRefreshListener(this::loadFirst);

    }

    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), 1, perPage, search, orderBy, sort);
    }

    private void loadMore() {
        // Load type 2 tells the callbacks to append rather than replace.
        presenter.getData(2, session.getToken(), currentPage, perPage, search, orderBy, sort);

    }

    @Override
    public void onLoadingStart(int loadType) {
        // On a first-page load, the list is emptied right away and the full-screen progress panel
        // is shown, with the swipe spinner hidden. Next-page loads only log here, because the
        // adapter footer already shows progress.
        switch (loadType) {
            case 1:
                Log.d(TAG, "onLoadingStart: one");
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                models.clear();
                adapter.notifyDataSetChanged();
                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
            case 2:
                Log.d(TAG, "onLoadingStart: more");
                break;
        }
    }

    @Override
    public void onLoadingFinish(int loadType) {
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        switch (loadType) {
            case 1:
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                break;
            case 2:
                break;
        }

    }

    @Override
    public void onFailure(NetworkError e, int loadType) {
        switch (loadType) {
            case 1:
                isFirstError = true;
                Log.d(TAG, "failure load one");
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(e.getAppErrorMessage());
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
        Utils.showMessage(getContext(), e.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + e.getMessage());
    }

    @Override
    public void onSuccess(InvitationResponse list) {
        // A first-page success replaces the list and clears any earlier first-page error.
        isFirstError = false;
        models.clear();
        if (list.getData().size() > 0) {
            currentSize = list.getData().size() + 1;
            models.addAll(list.getData());
            adapter.notifyDataSetChanged();
            // Infinite scroll is attached only when results exist, so an empty search never
            // triggers paging.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            // With no rows, the "not found" text panel is shown instead.
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onLoadMore(InvitationResponse response) {
        adapter.setLoading(false);
        adapter.setError(false);
        //notify data on the same list
        if (response.getData().size() > 0) {
            if (models != null) {
                models.addAll(response.getData());
            }
            // Start position of the new rows. For example, 10 rows plus 10 new gives a size of 20,
            // so insertion is reported from 11 for 10 items.
            adapter.notifyItemRangeInserted(models.size() - response.getData().size() + 1, response.getData().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending subscriptions when the fragment is destroyed.
        presenter.onUnSubscribe();
    }
}
