/*
 * Shows the signed-in user's following list as a paged, searchable RecyclerView with
 * pull-to-refresh and a follow/unfollow toggle on each row. The activity builds a
 * FollowingPresenter over the injected Service and acts as its FollowingView. loadFirst and
 * loadMore ask the presenter for pages and tag each request as type 1 (a fresh first page) or type
 * 2 (the next page); the presenter's callbacks then update the shared models list, the adapter and
 * the search state panels. Search text, order and sort go with every page request, so each edit of
 * the search box restarts from page 1. The isFirstError flag ties the two types together: a failed
 * first page stops scroll paging until a first page succeeds again.
 */
package com.fenrario.invit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.fenrario.invit.pattern.model.FollowingModel;
import com.fenrario.invit.pattern.model.FollowingResponse;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;
import com.fenrario.invit.pattern.presenter.FollowingPresenter;
import com.fenrario.invit.pattern.view.FollowingView;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.adapter.FollowingAdapter;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class FollowingActivity extends BaseApp implements FollowingView {
    private static final String TAG = FollowingActivity.class.getSimpleName();
    private FollowingPresenter presenter;
    private ArrayList<FollowingModel> models;
    private FollowingAdapter adapter;
    private RecyclerViewScrollListener scrollListener;
    /**
     * Set when a first-page request fails and cleared when one succeeds; while true, scroll paging
     * and page-2 error footers are suppressed.
     */
    private boolean isFirstError = false;
    /**
     * Page size sent with both first-page and next-page requests.
     */
    private int perPage = 10;
    /**
     * Holds the first-page count plus one after a first load (10 rows give 11), then the full list
     * size after each appended page.
     */
    private int currentSize = 0;
    /**
     * Page fetched by loadMore. The scroll listener overwrites it with page + 1, and the starting
     * value 2 is what an onTryLoad retry requests if no scroll has set it yet.
     */
    private int currentPage = 2;
    private SessionManager session;
    /**
     * Query parameters sent with every page request; initView starts them as an empty search
     * ordered by name ascending.
     */
    private String search;
    private String orderBy, sort;

    @BindView(R.id.navAction)
    public RelativeLayout navAction;
    @BindView(R.id.navTitle)
    public MyTextView navTitle;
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
    /**
     * Filled by getDeps().inject in onCreate, and it must be set before initView hands it to the
     * presenter.
     */
    @Inject
    public Service service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following);
        // Injection must come before initView, which passes service to the presenter. Binding must
        // come before initToolbar and initView, which touch the bound views.
        getDeps().inject(this);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.following));
    }

    private void initView() {
        presenter = new FollowingPresenter(service, this);
        session = new SessionManager(this);

        models = new ArrayList<>();
        search = "";
        orderBy = "name";
        sort = "ASC";

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // Page events from the scroller become type-2 requests, and the scroll direction hides or
        // shows the search bar.
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // After a failed first page there is nothing to page past, so scrolling requests
                // nothing more.
                if (!isFirstError) {
                    adapter.setLoading(true);
                    adapter.setError(false);

                    // currentPage becomes one past the listener's page (page 1 requests page 2)
                    // and is kept for retries through onTryLoad.
                    currentPage = page + 1;
                    loadMore();
                }
            }

            @Override
            public void onHide() {
                Utils.hideViewBottomTop(layoutSearch);
            }

            @Override
            public void onShow() {
                Utils.showViewsTopBottom(layoutSearch);
            }
        };

        adapter = new FollowingAdapter(models, getApplicationContext(), new OnPeopleSelected() {
            @Override
            public void onFollowClick(Object object, int position) {
                FollowingModel model = (FollowingModel) object;

                // The row's current follow state decides the call, and the position is passed
                // through so the result callbacks can redraw just that row.
                if (model.isFollowing())
                    presenter.unFollow(session.getToken(), model, position);
                else
                    presenter.follow(session.getToken(), model, position);
            }

            @Override
            public void onLayoutClick(Object object) {
                FollowingModel model = (FollowingModel) object;

                Intent intent = new Intent(getApplicationContext(), ProfileVisitActivity.class);
                intent.putExtra("user_id", model.getFollowingId());
                startActivity(intent);
            }

            @Override
            public void onTryLoad() {
                // Retry after a page-2 failure: the footer goes back to loading and the same
                // currentPage is requested again.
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
                // Every keystroke reloads page 1 with the whole current text.
                search = etSearch.getText().toString();

                loadFirst();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Initial load; swipe refresh below reuses the same first-page path.
        loadFirst();

        swipe.setOnRefreshListener(this::loadFirst);
    }

    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        // Resetting the scroll listener lets paging start over for the new first page.
        scrollListener.resetState();
        // Type 1 marks a fresh list: onLoadingStart clears models, and onFailure treats a failure
        // as a first-page error.
        presenter.getData(1, session.getToken(), 1, perPage, search, orderBy, sort);
    }

    private void loadMore() {
        // Type 2 appends: results arrive through onLoadMore, and failures show in the adapter
        // footer.
        presenter.getData(2, session.getToken(), currentPage, perPage, search, orderBy, sort);
    }

    @Override
    public void onLoadingStart(int requestType) {
        switch (requestType) {
            // A fresh first page empties the list at once and shows the full-screen progress,
            // hiding stale text and error panels; type 2 relies on the adapter footer instead.
            case 1:
                if (swipe.isRefreshing())
                    swipe.setRefreshing(false);

                models.clear();
                adapter.notifyDataSetChanged();

                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadingFollowStart(FollowingModel model, int position) {
        model.setLoading(true);

        adapter.updateModel(model, position);
    }

    @Override
    public void onLoadingFinish(int requestType) {
        // Text and progress panels are hidden for both types; the error panel stays as onFailure
        // left it until the next type-1 start.
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);

        switch (requestType) {
            case 1:
                if (swipe.isRefreshing())
                    swipe.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onLoadingFollowFinish(FollowingModel model, int position) {
        model.setLoading(false);

        adapter.updateModel(model, position);
    }

    @Override
    public void onFailure(NetworkError networkError, int requestType) {
        switch (requestType) {
            case 1:
                // Marks the first page as failed, which blocks scroll paging and page-2 footers
                // until onSuccess clears the flag.
                isFirstError = true;

                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(networkError.getAppErrorMessage());

                // The footer is switched off entirely because the full-screen error panel takes
                // its place.
                adapter.setLoading(false);
                adapter.setError(false);

                adapter.notifyDataSetChanged();
                break;
            case 2:
                // Only shown when the first page loaded: the footer switches from loading to error
                // so onTryLoad can retry.
                if (!isFirstError) {
                    adapter.setLoading(false);
                    adapter.setError(true);

                    adapter.notifyDataSetChanged();
                }
                break;
        }

        // Both request types also show the message as a toast.
        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + networkError.getMessage());
    }

    @Override
    public void onFailureFollow(NetworkError networkError, FollowingModel model, int position) {
        Log.d(TAG, "onFailureFollow: " + networkError.getMessage());

        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());

        model.setLoading(false);

        adapter.updateModel(model, position);
    }

    @Override
    public void onSuccess(FollowingResponse response) {
        isFirstError = false;

        // A first page replaces the list rather than adding to it.
        models.clear();

        // A non-empty result fills the list and attaches the scroll listener so paging can begin.
        // An empty result shows the not-found text and attaches nothing, leaving paging off.
        if (response.getModels().size() > 0) {
            currentSize = response.getModels().size() + 1;

            models.addAll(response.getModels());
            adapter.notifyDataSetChanged();

            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();

            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onLoadMore(FollowingResponse response) {
        // Loading and error footer states are cleared whether or not the page has rows.
        adapter.setLoading(false);
        adapter.setError(false);

        if (response.getModels().size() > 0) {
            if (models != null)
                models.addAll(response.getModels());

            // With a first page of 10 and a next page of 10, this notifies 10 rows inserted from
            // position 11, after the header and the first page. currentSize then becomes 20.
            adapter.notifyItemRangeInserted(models.size() - response.getModels().size() + 1, response.getModels().size());

            currentSize = models.size();
        } else {
            // An empty page adds nothing, but the full refresh still redraws the footer now that
            // loading is off.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessFollow(PostFollowResponse response, FollowingModel model, int position) {
        // The toggle flips only after the server confirms, and updateModel redraws the row at the
        // saved position.
        model.setFollowing(true);

        adapter.updateModel(model, position);
    }

    @Override
    public void onSuccessUnFollow(PostUnFollowResponse response, FollowingModel model, int position) {
        model.setFollowing(false);

        adapter.updateModel(model, position);
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        // Reached both from the system back key and from the navBack button.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter unsubscribes once the activity itself has been destroyed.
        presenter.onUnSubscribe();
    }
}
