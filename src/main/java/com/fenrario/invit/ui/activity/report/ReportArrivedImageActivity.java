/*
 * Shows ReportArrivedImageModel items for one invitation in a three-column grid, loaded page by
 * page. The invitation id comes from the intent, and a missing bundle or an id of 0 closes the
 * screen through onAttachError. loadFirst requests page 1 under action code 1 and loadMore a later
 * page under code 2, both without a search filter. The ReportArrivedImageView callbacks then
 * switch on that code to update the progress, empty and error panels or the adapter's footer.
 * Tapping an item opens a viewer with the whole model.
 */
package com.fenrario.invit.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.fenrario.invit.pattern.model.ReportArrivedImageModel;
import com.fenrario.invit.pattern.model.ReportArrivedImageResponse;
import com.fenrario.invit.pattern.presenter.ReportArrivedImagePresenter;
import com.fenrario.invit.pattern.view.ReportArrivedImageView;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.ui.adapter.ReportArrivedImageAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReportArrivedImageActivity extends BaseApp implements ReportArrivedImageView {

    @Inject
    public Service service;
    private static final String TAG = ReportArrivedImageActivity.class.getSimpleName();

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

    private SessionManager session;

    private ArrayList<ReportArrivedImageModel> models;
    private ReportArrivedImageAdapter adapter;
    private ReportArrivedImagePresenter presenter;

    private RecyclerViewScrollListener scrollListener;

    /**
     * Page size sent with every request.
     */
    private int perPage = 10;
    /**
     * Number of items held; onSuccessLoadMore uses it as the base of the inserted range.
     */
    private int currentSize = 0;
    /**
     * Page for the next loadMore; onLoadMore sets it to the listener's page plus one.
     */
    private int currentPage = 2;

    private int invitationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_arrived_image);
        getDeps().inject(this);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.arrival_image));
    }

    private void initView() {
        presenter = new ReportArrivedImagePresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();

        // Starts at 0, so a missing bundle and a missing or zero id are all treated as no
        // invitation.
        invitationId = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            invitationId = bundle.getInt("invitation_id");
        } else {
            onAttachError();
            return;
        }

        // Bundle.getInt returns 0 for an absent key, so this also catches extras without
        // invitation_id.
        if (invitationId == 0) {
            onAttachError();
            return;
        }

        // Three columns per row; the lookup below lets some rows span all of them.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter is read at layout time, after it is assigned below; header and
                // footer take all 3 spans on a row of their own, and each image takes 1, giving
                // three per row.
                if (adapter.isPositionHeader(position)) {
                    return 3;
                }
                if (adapter.isPositionFooter(position)) {
                    return 3;
                }
                return 1;
            }
        });

        scrollListener  = (new RecyclerViewScrollListener(layoutManager){
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Shows the footer spinner and requests the listener's page plus one; no earlier
                // failure blocks this.
                adapter.setLoading(true);
                adapter.setError(false);
                currentPage = page + 1;
                loadMore();
            }

            // Both are left empty; nothing on this screen is hidden while scrolling.
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        });
        adapter = new ReportArrivedImageAdapter(models, getApplicationContext(), new InfinityAdapterListener() {
            @Override
            public void onSelected(Object item) {
                Intent intent = new Intent(getApplicationContext(), ReportArrivedImageShowActivity.class);
                // The whole model is passed, so putExtra accepts it only because
                // ReportArrivedImageModel is Parcelable or Serializable.
                intent.putExtra("model", ((ReportArrivedImageModel) item));
                startActivity(intent);
            }

            @Override
            public void onTryLoad() {
                // Load error View
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();

                // Retries currentPage, which only onLoadMore changes, so the failed page is asked
                // for again.
                loadMore();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadFirst();
        //OnSwipeListener
        swipe.setOnRefreshListener(this::loadFirst);

    }

    /**
     * Shows the default error toast and closes; callers return right after, so no grid setup or
     * request follows.
     */
    public void onAttachError() {
        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
        finish();
    }

    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        // Resets the scroll listener, then asks for page 1 with a null search, since this screen
        // has no search field.
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), invitationId, 1, perPage, null);
    }

    public void loadMore() {
        // Same request under action code 2 for currentPage.
        presenter.getData(2, session.getToken(), invitationId, currentPage, perPage, null);
    }

    @Override
    public void onLoadingStart(int loadAction) {

        // Only code 1 changes the screen; a load-more start keeps the footer spinner that
        // onLoadMore already set.
        if (loadAction ==  1) {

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
        }


    }

    @Override
    public void onLoadingFinish(int loadAction) {
        // Ocultar Alert, ProgressBar
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        // This also hides the error panel, so an error shown earlier is cleared when a load
        // finishes.
        stateSearchError.setVisibility(View.GONE);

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
            case 1:

                // A page-1 failure shows the full-screen error with its message, and neither
                // footer state is shown.
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());

                adapter.setLoading(false);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // A load-more failure keeps the grid and flags the footer as errored instead.
                adapter.setLoading(false);
                adapter.setError(true);
                adapter.notifyDataSetChanged();
                break;
        }


        // Every failure also shows a toast.
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + error.getMessage());
    }

    @Override
    public void onSuccessLoad(ReportArrivedImageResponse model) {
        models.clear();
        if (model.getData().size() > 0) {
            // For example, a full page of 10 images sets currentSize to 10.
            currentSize = model.getData().size();
            models.addAll(model.getData());
            adapter.notifyDataSetChanged();
            // Attached only after a non-empty first page, so an empty grid never asks for more.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            // With no items, the emptied grid is shown with the not-found text.
            adapter.notifyDataSetChanged();

            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }

    }

    @Override
    public void onSuccessLoadMore(ReportArrivedImageResponse model) {
        adapter.setLoading(false);
        adapter.setError(false);
        if (model.getData().size() > 0) {
            if (models != null) {
                models.addAll(model.getData());
            }
            // The range starts at currentSize + 1, so 10 held and 10 received notifies 10 items
            // from position 11, after which currentSize becomes 20.
            adapter.notifyItemRangeInserted(currentSize + 1, model.getData().size());
            currentSize = models.size();
        } else {
            // An empty page only refreshes the adapter, so the footer spinner turned off above
            // goes away.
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
        // intent checks.
        presenter.onUnSubscribe();
    }

}
