/*
 * Lists circles in a paged, searchable RecyclerView and opens a circle's detail screen or the
 * create screen. CirclePresenter requests carry a type. Type 1 is a fresh first page: it replaces
 * the list and updates the search state panels. Type 2 is the next page: it appends rows and sets
 * the adapter's loading and error flags. A RecyclerViewScrollListener requests more rows on scroll
 * and hides or shows the search bar; it is attached once a first page has rows. Typing, swipe
 * refresh, the retry button and onResume each restart from page 1.
 */
package com.fenrario.invit.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.fenrario.invit.pattern.model.CircleModel;
import com.fenrario.invit.pattern.model.CircleResponse;
import com.fenrario.invit.pattern.presenter.CirclePresenter;
import com.fenrario.invit.pattern.view.CircleView;
import com.fenrario.invit.ui.adapter.CircleAdapter;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class CircleActivity extends BaseApp implements CircleView {

    @Inject
    public Service service;
    private CirclePresenter presenter;
    private SessionManager session;

    @BindView(R.id.navTitle) public MyTextView navTitle;
    @BindView(R.id.navActionText) public MyTextView navActionText;
    @BindView(R.id.navImage) public ImageView navImage;
    @BindView(R.id.navAction) public RelativeLayout navAction;

    @BindView(R.id.layoutSearch)
    public RelativeLayout layoutSearch;
    @BindView(R.id.etSearch)
    public MyEditText etSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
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

    private String search;
    private String orderBy;
    private String sort;

    private CircleAdapter adapter;
    private ArrayList<CircleModel> models;
    private RecyclerViewScrollListener scrollListener;

    /**
     * perPage is the page size sent with every request. currentPage is the page that loadMore asks
     * for. It starts at 2, so a retry before any scroll asks for the page after the first, and the
     * scroll listener overwrites it before each scroll-driven load.
     */
    private int perPage = 10;
    private int currentSize = 0;
    private int currentPage = 2;

    private static final String TAG = CircleActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);
        getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    private void initToolbar() {
        navImage.setVisibility(View.GONE);
        navActionText.setVisibility(View.VISIBLE);
        navActionText.setText(getResources().getString(R.string.create));
        navTitle.setText(getResources().getString(R.string.circle));
    }

    private void initView() {
        presenter = new CirclePresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();
        search = "";
        orderBy = "title";
        sort = "ASC";

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The listener reads the adapter field when it fires, which happens only after onSuccess
        // attaches it, so assigning adapter below is early enough. A page value of 1 gives
        // currentPage 2.
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                adapter.setLoading(true);
                adapter.setError(false);
                currentPage = page + 1;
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

        adapter = new CircleAdapter(models, getApplicationContext(), new InfinityAdapterListener() {
            @Override
            public void onSelected(Object o) {
                CircleModel model = (CircleModel)o;
                Intent i = new Intent(getApplicationContext(), CircleDetailActivity.class);
                i.putExtra("circle_id", model.getCircleId());
                startActivity(i);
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search = etSearch.getText().toString();
                loadFirst();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        loadFirst();
        // Swipe refresh reuses loadFirst, so it also resets the scroll listener's paging state.
        swipe.setOnRefreshListener(this::loadFirst);
    }

    // Request type 1 loads the first page, type 2 appends the next page
    @OnClick(R.id.btnStateSearchProgressTop) public void loadFirst(){
        // Resetting the scroll listener makes its page count start over, matching the request for
        // page 1 below.
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), 1, perPage, search, orderBy, sort);
    }

    private void loadMore(){
        presenter.getData(2, session.getToken(), currentPage, perPage, search, orderBy, sort);
    }

    @OnClick(R.id.navActionText) public void onActionClick() {
        startActivity(new Intent(getApplicationContext(), CircleCreateActivity.class));
    }

    @Override
    public void onLoadingStart(int type) {
        // Only a first-page load clears the rows and shows the progress panel. A next-page load
        // keeps the rows and relies on the adapter flags set before the request.
        if(type == 1){
            if(swipe.isRefreshing()){
                swipe.setRefreshing(false);
            }
            models.clear();
            adapter.notifyDataSetChanged();

            //Initialize Linear Layout State Search
            stateSearchText.setVisibility(View.GONE);
            stateSearchProgress.setVisibility(View.VISIBLE);
            stateSearchError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingFinish(int type) {
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        stateSearchError.setVisibility(View.GONE);

        if(type == 1 && swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(NetworkError error, int type) {
        // A first-page failure shows the error panel with its message and leaves both adapter
        // flags cleared. A next-page failure sets the adapter's error flag, which onTryLoad later
        // clears. Every type, including unknown ones, passes the message to Utils.showMessage and
        // logs the raw message.
        switch (type) {
            case 1:
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());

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

        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + error.getMessage());
    }

    @Override
    public void onSuccess(CircleResponse response) {
        // A first-page result replaces the list. currentSize becomes the row count plus one; for
        // example, 10 rows give 11. The scroll listener is attached here only when this page has
        // rows.
        models.clear();
        if(response.getModels().size() > 0){
            currentSize = response.getModels().size() + 1;
            models.addAll(response.getModels());
            adapter.notifyDataSetChanged();

            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();

            // An empty first page shows the not-found text in the search state panel.
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onLoadMore(CircleResponse response) {
        adapter.setLoading(false);
        adapter.setError(false);

        // An empty next page appends nothing; it only refreshes the adapter, whose flags were just
        // cleared.
        if(response.getModels().size() > 0){
            if(models != null)
                models.addAll(response.getModels());

            // Notifies the range just appended, then sets currentSize to the new model count.
            adapter.notifyItemRangeInserted(models.size() - response.getModels().size() + 1, response.getModels().size());
            // For example, with 10 rows already shown and 10 appended, the notified range starts
            // at 20 - 10 + 1 = 11 and covers 10 items, and currentSize becomes 20.
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.navBack) @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, such as coming back from a detail screen or the create
        // screen, reloads from page 1 with the current search text.
        loadFirst();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
