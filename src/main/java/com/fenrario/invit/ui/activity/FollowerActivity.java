/*
 * Shows a searchable, paged list of followers, each with a button to follow or unfollow them back.
 * loadFirst asks the presenter for page 1 as load type 1, and scrolling asks for later pages
 * through loadMore as type 2. The presenter answers with that same type in onLoadingStart,
 * onLoadingFinish and onFailure, and delivers results to onSuccess or onLoadMore. The models list
 * is shared with the adapter, so each change to it is followed by a notify call. Follow requests
 * carry the row's model and position through the presenter, so the matching callback updates just
 * that row.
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
import com.fenrario.invit.pattern.model.FollowerModel;
import com.fenrario.invit.pattern.model.FollowerResponse;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;
import com.fenrario.invit.pattern.presenter.FollowerPresenter;
import com.fenrario.invit.pattern.view.FollowerView;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.adapter.FollowerAdapter;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class FollowerActivity extends BaseApp implements FollowerView {

    private static final String TAG = FollowerActivity.class.getSimpleName();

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

    @Inject
    public Service service;

    private FollowerAdapter adapter;
    private SessionManager session;
    private ArrayList<FollowerModel> models;
    private FollowerPresenter presenter;
    private RecyclerViewScrollListener scrollListener;

    /**
     * Query filters sent with every page request; initView fixes the order to name ascending, and
     * only search changes.
     */
    private String
            search,
            orderBy,
            sort;

    /**
     * perPage applies to every request. currentSize tracks how many items the adapter has been
     * told about. currentPage is the page loadMore asks for, and onLoadMore overwrites it before
     * use.
     */
    private int
            perPage = 10,
            currentSize = 0,
            currentPage = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follower);
        getDeps().inject(this);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.follower));
    }

    private void initView() {
        presenter = new FollowerPresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();

        search = "";
        orderBy = "name";
        sort = "ASC";

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Marks the adapter as loading and clears its error flag before the next page is
                // requested.
                adapter.setLoading(true);
                adapter.setError(false);
                // The listener's page is shifted up by one; for example, page 1 from the listener
                // requests page 2.
                currentPage = (page + 1);
                loadMore();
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

        adapter = new FollowerAdapter(models, getApplicationContext(), new OnPeopleSelected() {
            @Override
            public void onFollowClick(Object o, int position) {
                FollowerModel model = (FollowerModel) o;
                // The current follow-back flag picks the request, and the success callbacks below
                // flip it.
                if (model.isFollowBack()) {
                    presenter.unFollow(session.getToken(), model, position);
                } else {
                    presenter.follow(session.getToken(), model, position);
                }
            }

            @Override
            public void onLayoutClick(Object o) {
                Intent i = new Intent(getApplicationContext(), ProfileVisitActivity.class);
                i.putExtra("user_id", ((FollowerModel) o).getUserId());
                startActivity(i);
            }

            @Override
            public void onTryLoad() {
                // Retries with the unchanged currentPage, so the page that failed is requested
                // again.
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
                // Each text change starts a new first-page load with the whole field text; there
                // is no delay between keystrokes.
                search = etSearch.getText().toString();

                loadFirst();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Initial load; pull-to-refresh below reuses the same method.
        loadFirst();

        swipe.setOnRefreshListener(this::loadFirst);
    }

    /**
     * Also bound to the retry button in the layout. Resetting the scroll listener restarts its
     * paging before page 1 is requested.
     */
    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), 1, perPage, search, orderBy, sort);
    }

    private void loadMore() {
        presenter.getData(2, session.getToken(), currentPage, perPage, search, orderBy, sort);
    }

    @Override
    public void onLoadingStart(int loadType) {
        // Only a first-page load empties the list and shows the progress panel. Type 2 leaves the
        // list to the adapter's loading flag.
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
    public void onLoadingFollowStart(FollowerModel model, int position) {
        model.setLoading(true);
        adapter.updateModel(model, position);
    }

    @Override
    public void onLoadingFinish(int loadType) {
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        stateSearchError.setVisibility(View.GONE);

        if (loadType == 1) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadingFollowFinish(FollowerModel model, int position) {
        model.setLoading(false);
        adapter.updateModel(model, position);
    }

    @Override
    public void onFailure(NetworkError networkError, int loadType) {
        // A type 1 failure shows the error panel. A type 2 failure sets the adapter's error flag
        // so onTryLoad can retry. Any other type only shows the message and logs it.
        switch (loadType) {
            case 1:
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(networkError.getAppErrorMessage());

                adapter.setLoading(false);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                adapter.setLoading(false);
                adapter.setError(true);
                adapter.notifyDataSetChanged();
                break;
        }
        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + networkError.getMessage());
    }

    @Override
    public void onFailureFollow(NetworkError networkError, FollowerModel model, int position) {
        Log.d(TAG, "onFailureFollow: " + networkError.getMessage());
        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
        model.setLoading(false);
        adapter.updateModel(model, position);
    }

    @Override
    public void onSuccess(FollowerResponse response) {
        // A first-page result replaces the list instead of adding to it.
        models.clear();

        if (response.getModels().size() > 0) {
            currentSize = response.getModels().size();

            models.addAll(response.getModels());
            adapter.notifyDataSetChanged();

            // The scroll listener is attached only when the first page has items, so an empty
            // result never triggers loadMore.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            // Empty result: the cleared list is redrawn and the not-found text is shown.
            adapter.notifyDataSetChanged();

            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    /**
     * Adds the next page to the list. For example, 10 loaded plus 10 new gives currentSize 20 for
     * the next insert. An empty page only clears the loading state and redraws.
     */
    @Override
    public void onLoadMore(FollowerResponse response) {
        adapter.setLoading(false);
        adapter.setError(false);

        if (response.getModels().size() > 0) {
            if (models != null) {
                models.addAll(response.getModels());
            }
            adapter.notifyItemRangeInserted(currentSize + 1, response.getModels().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessFollow(PostFollowResponse response, FollowerModel model, int position) {
        model.setFollowBack(true);
        adapter.updateModel(model, position);
    }

    @Override
    public void onSuccessUnFollow(PostUnFollowResponse response, FollowerModel model, int position) {
        model.setFollowBack(false);
        adapter.updateModel(model, position);
    }

    /**
     * Also bound to the back arrow in the layout; finish ensures the activity closes.
     */
    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unsubscribing stops presenter callbacks from reaching this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
