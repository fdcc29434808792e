/*
 * Shows a two-column, pageable grid of cards and returns the one the user taps. loadData asks
 * CardPresenter for page 1 with TYPE_ONE, and onSuccessLoad replaces the list. The scroll
 * listener's onLoadMore callback requests further pages with TYPE_MORE, which onLoadMore appends.
 * models is shared with CardAdapter, so each change to it is followed by an adapter notification.
 * Picking a card puts its id under "card_id" in the launching intent and finishes with RESULT_OK.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CardModel;
import com.fenrario.invit.pattern.model.CardResponse;
import com.fenrario.invit.pattern.presenter.CardPresenter;
import com.fenrario.invit.pattern.view.CardView;
import com.fenrario.invit.ui.adapter.CardAdapter;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class CardActivity extends BaseApp implements CardView {
    @BindView(R.id.navImage)
    public ImageView navImage;
    @BindView(R.id.navActionText)
    public MyTextView navActionText;
    @BindView(R.id.navTitle)
    public MyTextView navTitle;

    @BindView(R.id.layoutNotFound)
    public RelativeLayout layoutNotFound;
    @BindView(R.id.layoutErrorTop)
    public RelativeLayout layoutErrorTop;
    @BindView(R.id.errorNotFoundTitle)
    public MyTextView errorNotFoundTitle;
    @BindView(R.id.tvErrorMessage)
    public MyTextView tvErrorMessage;
    @BindView(R.id.layoutErrorConnection)
    public RelativeLayout layoutErrorConnection;
    @BindView(R.id.errorWarningTitle)
    public MyTextView errorWarningTitle;

    @BindView(R.id.layoutTop)
    public RelativeLayout layoutTop;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private static final String TAG = CardActivity.class.getSimpleName();

    /**
     * Passed to the presenter as the request type, so it can tell a first-page load from a
     * next-page load.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_MORE = 1;

    @Inject
    public Service service;

    private CardAdapter adapter;
    private CardPresenter presenter;
    private RecyclerViewScrollListener scrollListener;
    private SessionManager session;
    private ArrayList<CardModel> models;
    /**
     * One more than the number of loaded cards, and used as the adapter position where the next
     * page is inserted; for example, 10 cards give 11.
     */
    private int currentSize = 0;
    /**
     * Page number used by loadMore. It is set to the scroll listener's page plus one before each
     * scroll-triggered request, so the starting value of 2 matters only for a retry made before
     * any such request.
     */
    private int currentPage = 2;
    private int categoryId = 0;
    private int perPage = 10;
    /**
     * search, orderType and sortBy are passed unchanged to every request and stay null here, and
     * categoryId stays 0.
     */
    private String search;
    private String orderType;
    private String sortBy;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        getDeps().inject(this);

        ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    private void initToolbar() {
        navActionText.setVisibility(View.GONE);
        navImage.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.choose_card_invit));
    }

    private void initView() {
        presenter = new CardPresenter(service, this);
        session = new SessionManager(this);

        models = new ArrayList<>();
        adapter = new CardAdapter(models, this, new InfinityAdapterListener() {
            @Override
            public void onSelected(Object item) {
                // The launching intent is reused as the result, so its original extras travel back
                // together with card_id.
                CardModel model = (CardModel) item;
                Intent intent = getIntent();
                intent.putExtra("card_id", model.getId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onTryLoad() {
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                loadMore();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer positions span both columns, and each card takes one column.
                return (adapter.isPositionHeader(position) || adapter.isPositionFooter(position)) ? 2 : 1;
            }

        });
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                CardActivity.this.adapter.setLoading(true);
                CardActivity.this.adapter.setError(false);
                // For example, page 2 from the listener requests page 3.
                CardActivity.this.currentPage = page + 1;
                loadMore();
            }

            @Override
            public void onHide() {
                Utils.hideViewBottomTop(layoutTop);
            }

            @Override
            public void onShow() {
                Utils.showViewsTopBottom(layoutTop);
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh reloads from page 1 and replaces the list.
        swipe.setOnRefreshListener(this::loadData);

        loadData();
    }

    @OnClick(R.id.layoutErrorConnection)
    public void loadData() {
        // The scroll listener's state is reset before page 1 is requested, so its paging follows
        // the fresh list.
        scrollListener.resetState();
        presenter.getCard(TYPE_ONE, session.getToken(), categoryId, 1, perPage, search, orderType, sortBy);
    }

    private void loadMore() {
        presenter.getCard(TYPE_MORE, session.getToken(), categoryId, currentPage, perPage, search, orderType, sortBy);
    }

    @Override
    public void onLoadingStart(int type) {
        Utils.hideViewBottomTop(layoutErrorTop);
        // Only type 1 shows the swipe spinner, and onLoadingFinish likewise stops it only for type
        // 1.
        if (type == 1) {
            if (!swipe.isRefreshing()) {
                swipe.setRefreshing(true);
            }
        }
        layoutErrorConnection.setVisibility(View.GONE);
        layoutNotFound.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFinish(int type) {
        if (type == 1) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailure(NetworkError error, int code) {
        tvErrorMessage.setText(error.getAppErrorMessage());
        Utils.showViewsTopBottom(layoutErrorTop);
        // The top error banner hides itself 2000 ms after it appears.
        new Handler().postDelayed(() -> {
            Utils.hideViewBottomTop(layoutErrorTop);
        }, 2000);

        switch (code) {
            case 1:
                // Code 1 shows the full-screen connection error only when no cards are loaded yet.
                // Tapping that error calls loadData.
                if (models.size() < 1) {
                    layoutErrorConnection.setVisibility(View.VISIBLE);
                    errorWarningTitle.setText(error.getAppErrorMessage());
                }
                break;
            case 2:
                // Code 2 switches the adapter from its loading state to its error state and
                // redraws it.
                adapter.setLoading(false);
                adapter.setError(true);
                adapter.notifyDataSetChanged();
                break;
        }
        Log.d(TAG, error.getMessage());
    }

    @Override
    public void onSuccessLoad(CardResponse response) {
        // A null or empty response clears any cards already shown and displays the not-found
        // layout. The scroll listener is not attached in this case.
        if (response.getData() == null || response.getData().size() < 1) {
            models.clear();
            adapter.notifyDataSetChanged();
            layoutNotFound.setVisibility(View.VISIBLE);
            return;
        }

        if (models != null) {
            // currentSize is taken from the response size plus one, before the list is replaced.
            currentSize = response.getData().size() + 1;
            models.clear();
            models.addAll(response.getData());
            adapter.notifyDataSetChanged();
            // The scroll listener is attached only after the first non-empty page, so no paging
            // starts on an empty grid.
            recyclerView.setOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onLoadMore(CardResponse response) {
        adapter.setLoading(false);
        adapter.setError(false);
        if (response.getData().size() > 0) {
            if (models != null) {
                models.addAll(response.getData());
            }
            // Worked example: with currentSize 11 and 10 new cards, this notifies 10 items starting
            // at position 11.
            adapter.notifyItemRangeInserted(currentSize, response.getData().size());
            currentSize = models.size() + 1;
        } else {
            // An empty next page only triggers a redraw, so the adapter reflects its cleared
            // loading and error flags while models stays unchanged.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
