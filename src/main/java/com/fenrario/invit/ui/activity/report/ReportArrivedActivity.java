/*
 * Shows a paged, searchable list of arrivals for one invitation, whose id comes from the launching
 * intent. loadFirst asks the presenter for page 1 with action code 1, and loadMore asks for a
 * later page with code 2. The ReportArrivedView callbacks switch on that code to drive the
 * progress, empty and error panels or the adapter's loading and retry footer. Typing in the search
 * box, swiping to refresh and the retry button all restart from page 1. The scroll listener that
 * asks for further pages is attached only after a first non-empty result.
 */
package com.fenrario.invit.ui.activity.report;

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
import com.fenrario.invit.pattern.model.ReportArrivedModel;
import com.fenrario.invit.pattern.model.ReportArrivedResponse;
import com.fenrario.invit.pattern.presenter.ReportArrivedPresenter;
import com.fenrario.invit.pattern.view.ReportArrivedView;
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

public class ReportArrivedActivity extends BaseApp implements ReportArrivedView {

    @Inject
    public Service service;
    private static final String TAG = ReportArrivedImageActivity.class.getSimpleName();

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

    private SessionManager session;

    /**
     * Passed to the adapter at creation; the callbacks clear and extend this same list and then
     * notify the adapter.
     */
    private ArrayList<ReportArrivedModel> models;
    private ReportArrivedAdapter adapter;
    private ReportArrivedPresenter presenter;

    private RecyclerViewScrollListener scrollListener;

    /**
     * Page size sent with every request.
     */
    private int perPage = 10;
    private int currentSize = 0;
    /**
     * Page to request on the next loadMore; onLoadMore overwrites it with the listener's page plus
     * one, so page 1 gives 2.
     */
    private int currentPage = 2;
    /**
     * Empty until the user types; sent with both page-1 and later-page requests.
     */
    private String search;
    private int invitationId;
    /**
     * Set when a page-1 load fails and cleared on page-1 success; while it is set,
     * scroll-triggered loads are skipped and load-more failures do not show the retry footer.
     */
    private boolean isFirstError = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_arrived);
        // service must be injected here, before initView hands it to the presenter.
        getDeps().inject(this);
        // Binding follows setContentView so that the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        initToolbar();

        initView();
    }

    private void initToolbar() {
        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.arrival_people));
    }

    private void initView() {
        presenter = new ReportArrivedPresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();
        search = "";
        // Without extras there is no invitation id, so the screen shows an error and closes; the
        // return also skips creating the scroll listener and the first load.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }
        // Bundle.getInt returns 0 when the key is absent.
        invitationId = bundle.getInt("invitation_id");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        scrollListener  = (new RecyclerViewScrollListener(layoutManager){
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.d(TAG, "onLoadMore: ");
                // After a failed first load, scrolling requests nothing until page 1 loads again.
                if (!isFirstError) {
                    adapter.setLoading(true);
                    adapter.setError(false);
                    currentPage = page + 1;
                    loadMore();
                }
            }

            @Override
            public void onHide() {
                // Hides the search bar when the listener calls onHide; onShow brings it back.
                Utils.hideViewBottomTop(layoutSearch);
            }

            @Override
            public void onShow() {
                Utils.showViewsTopBottom(layoutSearch);
            }
        });
        adapter = new ReportArrivedAdapter(getApplicationContext(), models, new InfinityAdapterListener() {
            @Override
            public void onSelected(Object item) {
                // Opens the detail screen, passing the tapped item's id under the same
                // invitation_id key that this activity reads.
                Intent intent = new Intent(getApplicationContext(), ReportDetailActivity.class);
                intent.putExtra("invitation_id", ((ReportArrivedModel) item).getId());
                startActivity(intent);
            }

            @Override
            public void onTryLoad() {
                // Load error View
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();

                // Retries currentPage, which only onLoadMore changes, so the failed page is asked
                // for again; unlike onLoadMore, this path ignores isFirstError.
                loadMore();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // EditText onChange
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reloads page 1 on every text change, so each keystroke issues a new request with
                // the full field text.
                search = etSearch.getText().toString();

                loadFirst();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });


        // The first request goes out only after the adapter, the layout manager and the text
        // watcher are in place.
        loadFirst();
        //OnSwipeListener
        swipe.setOnRefreshListener(this::loadFirst);
    }

    /**
     * Also the click handler of the retry button; it resets the scroll listener and then requests
     * page 1 with the current search text.
     */
    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), invitationId, 1, perPage, search);
    }

    private void loadMore() {
        // Requests currentPage with the same search text under action code 2.
        presenter.getData(2, session.getToken(), invitationId, currentPage, perPage, search);
    }

    @Override
    public void onLoadingStart(int loadAction) {
        switch (loadAction) {
            // Code 1 stops the swipe spinner, because the centred progress view takes over, and
            // empties the list before the new page arrives.
            case 1:
                Log.d(TAG, "onLoadingStart: one");
                // SwipeRefresh onTouch true ? false
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                // Ocultar Alert, Mostrar ProggressBar, ClearList
                models.clear();
                adapter.notifyDataSetChanged();
                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
            // Code 2 changes nothing here, because the footer spinner is already set before
            // loadMore is called.
            case 2:
                Log.d(TAG, "onLoadingStart: more");
                break;
        }

    }

    @Override
    public void onLoadingFinish(int loadAction) {
        // Ocultar Alert, ProgressBar
        stateSearchText.setVisibility(View.GONE);
        // The error panel is left alone, so a shown error stays until onLoadingStart with code 1
        // hides it.
        stateSearchProgress.setVisibility(View.GONE);

        // si SwipeRefresh onTouch true ? false
        if (loadAction == 1) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailure(NetworkError error, int loadAction) {
        switch (loadAction) {
            // A page-1 failure shows the full-screen error with its message and clears both footer
            // states, since there is no list to extend.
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
                // After a failed first load, load-more failures are not shown in the footer.
                if (!isFirstError) {
                    Log.d(TAG, "failure load more");
                    adapter.setLoading(false);
                    adapter.setError(true);
                    adapter.notifyDataSetChanged();
                }
                break;
        }


        // A toast is shown for every failure, whatever the code.
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + error.getMessage());
    }

    @Override
    public void onSuccessLoad(ReportArrivedResponse model) {
        // A page-1 success clears the first-error block, so scrolling can trigger loads again.
        isFirstError = false;
        models.clear();
        if (model.getData().size() > 0) {
            // Holds the count plus one, so 10 items give 11; onSuccessLoadMore later sets it to
            // the plain list size.
            currentSize = model.getData().size() + 1;
            models.addAll(model.getData());
            adapter.notifyDataSetChanged();
            // Attached only when there is data, so an empty result cannot trigger further pages;
            // setOnScrollListener replaces any listener set before.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            // On an empty result, the cleared list is shown with the not-found message.
            adapter.notifyDataSetChanged();

            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }

    }

    @Override
    public void onSuccessLoadMore(ReportArrivedResponse model) {
        adapter.setLoading(false);
        adapter.setError(false);
        if (model.getData().size() > 0) {
            // Position read before adding, so 10 held and 10 received notifies 10 items starting
            // at position 11.
            int start = models.size();
            if (models != null) {
                models.addAll(model.getData());
            }
            adapter.notifyItemRangeInserted(start + 1, model.getData().size());
            currentSize = models.size();
        } else {
            // An empty page only refreshes the adapter, so the footer spinner that was just turned
            // off goes away.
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
        // The presenter exists even when initView closed early, because it is created before the
        // intent check.
        presenter.onUnSubscribe();
    }

}
