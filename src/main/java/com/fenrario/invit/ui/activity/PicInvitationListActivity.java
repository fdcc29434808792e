/*
 * Lets the user pick an invitation from a two-column grid searched by the text in etSearch, then
 * opens ScannerActivity with the chosen invitation id. loadFirst asks for page 1 as type 1 and
 * loadMore asks for currentPage as type 2, both sending the current search text.
 * PicInvitationListPresenter answers through the PicInvitationListView callbacks, where onSuccess
 * replaces the grid and onLoadMore appends to it. Each text change, pull-to-refresh or tap on
 * btnStateSearchProgressTop restarts from page 1. isFirstError, set when a first page fails, stops
 * scroll-driven paging until a first page succeeds.
 */
package com.fenrario.invit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.fenrario.invit.pattern.model.PicInvitationListModel;
import com.fenrario.invit.pattern.model.PicInvitationListResponse;
import com.fenrario.invit.pattern.presenter.PicInvitationListPresenter;
import com.fenrario.invit.pattern.view.PicInvitationListView;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.ui.adapter.PicInvitationListAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class PicInvitationListActivity extends BaseApp implements PicInvitationListView {
    private static final String TAG = PicInvitationListActivity.class.getSimpleName();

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
    @BindView(R.id.tvStateSearchError)
    public MyTextView tvStateSearchError;
    @BindView(R.id.etSearch)
    public MyEditText etSearch;
    @BindView(R.id.layoutSearch)
    public RelativeLayout layoutSearch;

    private PicInvitationListPresenter presenter;
    private SessionManager session;
    private ArrayList<PicInvitationListModel> models;
    private RecyclerViewScrollListener scrollListener;
    private PicInvitationListAdapter adapter;
    private int perPage = 10, currentSize = 0, currentPage = 2;
    /**
     * True from a failed first-page load until the next successful one; while it is true,
     * scrolling sends no requests and next-page failures leave the adapter alone.
     */
    private boolean isFirstError = false;

    /**
     * Holds the whole text of etSearch and goes with every page request.
     */
    private String search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_invitation_list);
        getDeps().inject(this);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.select_invitation));
    }

    private void initView() {
        presenter = new PicInvitationListPresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();
        // Set before the watcher and the first load so no request is sent with a null search.
        search = "";

        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Header and footer positions span both columns, so each sits on a row of its own
                // while every item fills one of the two. adapter is read only when the layout asks
                // for spans, after it has been assigned below.
                return (adapter.isPositionHeader(i) || adapter.isPositionFooter(i)) ? 2 : 1;
            }
        });

        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // After a failed first page, scrolling triggers nothing; otherwise page 1 from the
                // listener becomes a request for page 2.
                if (!isFirstError) {
                    adapter.setLoading(true);
                    adapter.setError(false);
                    currentPage = page + 1;
                    loadMore();
                }
            }

            @Override
            public void onHide() {
                // The listener decides when the search bar is hidden and shown again; both go
                // through Utils helpers.
                Utils.hideViewBottomTop(layoutSearch);
            }

            @Override
            public void onShow() {
                Utils.showViewsTopBottom(layoutSearch);
            }
        };

        adapter = new PicInvitationListAdapter(models, getApplicationContext(), new InfinityAdapterListener() {
            @Override
            public void onSelected(Object object) {
                PicInvitationListModel model = (PicInvitationListModel) object;
                // A tap only opens ScannerActivity with the invitation id; nothing is reloaded or
                // marked here.
                Intent activity = new Intent(getApplicationContext(), ScannerActivity.class);
                activity.putExtra("invitation_id", model.getId());
                startActivity(activity);
            }

            @Override
            public void onTryLoad() {
                // Unlike the scroll path, the retry does not check isFirstError, and it reuses the
                // currentPage of the last next-page request.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change, even of one character, reads the full field and reloads from page
                // 1, so typing three characters sends three page-1 requests.
                search = etSearch.getText().toString();
                loadFirst();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        loadFirst();

        swipe.setOnRefreshListener(this::loadFirst);
    }

    /**
     * Besides the search watcher and pull-to-refresh, clicks on btnStateSearchProgressTop reach
     * this method through ButterKnife.
     */
    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), 1, perPage, search);
    }

    /**
     * Sends the same search text as the first page, so later pages continue the same search.
     */
    private void loadMore() {
        presenter.getData(2, session.getToken(), currentPage, perPage, search);
    }

    @Override
    public void onLoadingStart(int type) {
        // For type 1 the grid is emptied, the progress view shown and the empty and error views
        // hidden; type 2 relies on the adapter's loading state.
        if (type == 1) {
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
    public void onLoadingFinish(int type) {
        // The error view is left as it is here, so this call does not hide an error that onFailure
        // has shown.
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        if (type == 1) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailure(NetworkError error, int type) {
        switch (type) {
            case 1:
                // A first-page failure sets isFirstError and keeps the adapter out of both its
                // loading and error states, so only the full-screen error reports it.
                isFirstError = true;
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());
                adapter.setLoading(false);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // A next-page failure switches the adapter to its error state only while no
                // first-page failure is recorded.
                if (!isFirstError) {
                    adapter.setLoading(false);
                    adapter.setError(true);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + error.getMessage());
    }

    @Override
    public void onSuccess(PicInvitationListResponse response) {
        // A successful first page clears isFirstError, so scrolling can load further pages again.
        isFirstError = false;
        models.clear();
        if (response.getData().size() > 0) {
            // Example: 10 items give currentSize 11, while onLoadMore later sets it to the plain
            // item count.
            currentSize = response.getData().size() + 1;
            models.addAll(response.getData());
            adapter.notifyDataSetChanged();
            // This replaces any scroll listener attached by an earlier success.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onLoadMore(PicInvitationListResponse response) {
        adapter.setLoading(false);
        adapter.setError(false);
        // Example: with 10 items shown and 10 received, models grows to 20 and positions 11 to 20
        // are announced as inserted.
        if (response.getData().size() > 0) {
            if (models != null) {
                models.addAll(response.getData());
            }
            // The new rows start right after the header and the previous items.
            adapter.notifyItemRangeInserted(models.size() - response.getData().size() + 1, response.getData().size());
            currentSize = models.size();
        } else {
            // An empty next page adds nothing; the full redraw only clears the loading state from
            // view.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        // Reached from the system back key and from the navBack view bound through @OnClick;
        // finish runs after the default handling.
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
