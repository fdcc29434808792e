/*
 * Shows the list of requests made for one invitation, fetched page by page through the presenter.
 * loadFirst asks for page 1 as load type 1, and the scroll listener calls loadMore to ask for
 * later pages as load type 2. The presenter answers through the view callbacks: onSuccessLoad
 * replaces the shared models list and onSuccessLoadMore appends to it, and each change is followed
 * by an adapter notify call. isFirstError is set by a failed first load and blocks paging until a
 * later onSuccessLoad clears it.
 */
package com.fenrario.invit.ui.activity.invitation;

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
import com.fenrario.invit.pattern.model.InvitationRequestListModel;
import com.fenrario.invit.pattern.model.InvitationRequestListResponse;
import com.fenrario.invit.pattern.presenter.InvitationRequestListPresenter;
import com.fenrario.invit.pattern.view.InvitationRequestListView;
import com.fenrario.invit.ui.adapter.InvitationRequestListAdapter;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class InvitationRequestListActivity extends BaseApp implements InvitationRequestListView {

    private static final String TAG = InvitationRequestListActivity.class.getSimpleName();

    @BindView(R.id.navAction)
    public RelativeLayout navAction;
    @BindView(R.id.navTitle)
    public MyTextView navTitle;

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

    private InvitationRequestListAdapter adapter;
    private InvitationRequestListPresenter presenter;
    private RecyclerViewScrollListener scrollListener;
    private ArrayList<InvitationRequestListModel> models;

    /**
     * Page size sent with every request, for both the first page and later pages.
     */
    private int perPage = 10;
    private int currentSize = 0;
    /**
     * Next page number to request; onLoadMore overwrites it with the listener's page plus one, so
     * a listener page of 1 requests page 2.
     */
    private int currentPage = 2;
    /**
     * True after a failed first load; while set, scroll-driven paging is skipped and load-more
     * failures leave the adapter's flags alone.
     */
    private boolean isFirstError = false;

    private int invitationId;
    private String sort;

    private SessionManager session;

    @Inject
    public Service service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_request_list);
        // Injection and binding must come before initView, because the presenter is built from
        // service and initView uses the bound views.
        getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    private void initToolbar() {
        navTitle.setText(getResources().getString(R.string.requested_list));
        navAction.setVisibility(View.GONE);
    }

    private void initView() {
        presenter = new InvitationRequestListPresenter(service, this);
        session = new SessionManager(this);

        models = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The id defaults to 0 when the extras have no "invitation_id" entry.
            invitationId = bundle.getInt("invitation_id", 0);
        } else {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
        }

        sort = "ASC";

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Only onLoadMore does work here; it marks the adapter as loading and clears its error
        // flag before fetching the next page.
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!isFirstError) {
                    adapter.setLoading(true);
                    adapter.setError(false);
                    currentPage = page + 1;
                    loadMore();
                }
            }
        };
        // The adapter shares the models list itself, so every change to models must be followed by
        // a notify call on the adapter.
        adapter = new InvitationRequestListAdapter(models, getApplicationContext(), new OnPeopleSelected() {
            @Override
            public void onLayoutClick(Object object) {

                InvitationRequestListModel model = (InvitationRequestListModel) object;

                // A tapped row opens the confirm screen with that request's id.
                Intent intent = new Intent(getApplicationContext(), InvitationRequestConfirmActivity.class);
                intent.putExtra("request_id", model.getId());
                startActivity(intent);

            }

            @Override
            public void onFollowClick(Object object, int position) {

            }

            // Retries the next page with currentPage unchanged, so the page that failed is asked
            // for again.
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

        // The first page is fetched right away, and pull-to-refresh reuses the same path.
        loadFirst();
        swipe.setOnRefreshListener(this::loadFirst);
    }

    // Load type 1 is the initial load, load type 2 is loading the next page.
    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        // Resetting the scroll listener makes it count pages again from the start, matching the
        // fresh request for page 1.
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), invitationId, 1, perPage, sort);
    }

    private void loadMore() {
        presenter.getData(2, session.getToken(), invitationId, currentPage, perPage, sort);
    }

    @Override
    public void onLoadingStart(int loadType) {
        // Only a first load empties the list and shows the full-screen progress; paging keeps the
        // current rows and relies on the adapter's loading flag set before the request.
        if (loadType == 1) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }

            models.clear();
            adapter.notifyDataSetChanged();

            stateSearchText.setVisibility(View.GONE);
            stateSearchProgress.setVisibility(View.VISIBLE);
            stateSearchError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingFinish(int loadType) {
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        // Only a first load can have been started by pull-to-refresh, so only then is the refresh
        // spinner stopped.
        if (loadType == 1) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailure(NetworkError error, int loadType) {
        switch (loadType) {
            // A failed first load shows the error panel and clears both adapter flags, so no
            // loading or error row is left in the list.
            case 1:
                isFirstError = true;
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());

                adapter.setLoading(false);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // After a failed first load, a paging failure does not change the adapter flags.
                if (!isFirstError) {
                    Log.d(TAG, "failure load more");
                    adapter.setLoading(false);
                    adapter.setError(true);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
        // The message is shown for every failure, whatever the load type.
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + error.getMessage());
    }

    @Override
    public void onSuccessLoad(InvitationRequestListResponse response) {
        // A successful first load re-enables paging.
        isFirstError = false;
        models.clear();
        if (response.getData().size() > 0) {
            currentSize = response.getData().size() + 1;
            models.addAll(response.getData());
            adapter.notifyDataSetChanged();
            // The scroll listener is attached only when the first page has rows; an empty result
            // shows the not-found text instead.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onSuccessLoadMore(InvitationRequestListResponse response) {
        adapter.setLoading(false);
        adapter.setError(false);
        if (response.getData().size() > 0) {
            if (models != null) {
                models.addAll(response.getData());
            }
            // Worked example: with 10 rows already present and 10 new ones, models.size() is 20,
            // so the range starts at 20 - 10 + 1 = 11 and covers 10 items.
            adapter.notifyItemRangeInserted(models.size() - response.getData().size() + 1, response.getData().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter to unsubscribe once the screen is being destroyed.
        presenter.onUnSubscribe();
    }
}
