/*
 * Shows a paged list of comments for one invitation and lets the user post a new one. Network
 * calls go through InvitationCommentPresenter, and results come back through the
 * InvitationCommentView callbacks below. onCreate injects the Service, binds the views, then
 * initView reads the invitation id, wires the RecyclerView, its scroll listener and the adapter,
 * and requests page 1. Each request carries an int key, and the callbacks switch on that key to
 * decide which UI state to change. The models list is shared with the adapter, so every change to
 * it is followed by an adapter notification.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.app.ProgressDialog;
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
import com.fenrario.invit.pattern.model.CommentModel;
import com.fenrario.invit.pattern.model.CommentPostModel;
import com.fenrario.invit.pattern.model.CommentResponse;
import com.fenrario.invit.pattern.presenter.InvitationCommentPresenter;
import com.fenrario.invit.pattern.view.InvitationCommentView;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.ui.adapter.InvitationCommentAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Implements the presenter's view callbacks: onLoadingStart, onLoadingFinish, onFailure,
 * onSuccessLoad, onLoadMore and onSuccessSend.
 */
public class InvitationCommentActivity extends BaseApp implements InvitationCommentView {
    private static final String TAG = InvitationCommentActivity.class.getSimpleName();

    /**
     * Filled by getDeps().inject(this) in onCreate, which must run before initView passes it to
     * the presenter.
     */
    @Inject
    public Service service;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.navAction)
    public RelativeLayout navAction;
    @BindView(R.id.etComment)
    public MyEditText etComment;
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

    private InvitationCommentPresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;
    private InvitationCommentAdapter adapter;
    private RecyclerViewScrollListener scrollListener;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled in
     * place, never reassigned.
     */
    private ArrayList<CommentModel> models;

    /**
     * Page size sent with every getData request, for both the first page and later pages.
     */
    private int perPage = 10;
    private int currentSize = 0;

    /**
     * Page number used by loadMore. The scroll listener overwrites it before each request, while a
     * retry from onTryLoad resends whatever page was last set.
     */
    private int currentPage = 2;
    private int invitationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_comment);
        // Injection has to come before initView, which builds the presenter from service.
        getDeps().inject(this);
        // Binding has to come before initView, which touches the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The presenter is created before the extras check, so onDestroy can still unsubscribe it
        // when the activity finishes early below.
        presenter = new InvitationCommentPresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        models = new ArrayList<>();

        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.comments));

        Bundle extras = getIntent().getExtras();
        // Without extras there is no invitation id to load, so the user sees the default error and
        // the screen closes without building the list.
        if (extras == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
        } else {
            // Bundle.getInt returns 0 when the key is absent.
            invitationId = extras.getInt("invitation_id");

            LinearLayoutManager lm = new LinearLayoutManager(this);
            // This listener is attached to the RecyclerView only after a non-empty first page
            // arrives in onSuccessLoad.
            scrollListener = new RecyclerViewScrollListener(lm) {

                @Override
                public void onHide() {
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onLoadMore(int curPage, int totalItemsCount, RecyclerView view) {
                    adapter.setLoading(true);
                    adapter.setError(false);
                    // Requests the page after the one the listener reports; for example, a curPage
                    // of 1 asks for page 2.
                    currentPage = curPage + 1;
                    loadMore();
                }
            };

            // onTryLoad is the retry path after a failed next-page request. It resets the footer
            // flags, redraws, then calls loadMore with the unchanged currentPage.
            adapter = new InvitationCommentAdapter(models, getApplicationContext(), new InfinityAdapterListener() {
                @Override
                public void onTryLoad() {
                    adapter.setLoading(true);
                    adapter.setError(false);
                    adapter.notifyDataSetChanged();
                    loadMore();
                }

                @Override
                public void onSelected(Object data) {

                }
            });
            recyclerView.setLayoutManager(lm);
            recyclerView.setAdapter(adapter);
            loadFirst();

            // Pull-to-refresh reloads from page 1 through the same path as the initial load.
            swipe.setOnRefreshListener(this::loadFirst);
        }

    }

    /**
     * Reloads from scratch: it resets the scroll listener, then asks the presenter for page 1 with
     * key 1, whose callbacks clear and refill the list.
     */
    public void loadFirst() {
        int page = 1;
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), invitationId, page, perPage);
    }

    /**
     * Key 2 makes failures and results update the adapter footer instead of the full-screen state
     * views.
     */
    private void loadMore() {
        presenter.getData(2, session.getToken(), invitationId, currentPage, perPage);
    }


    @OnClick(R.id.tvCommentSend)
    public void sendData() {
        String comment = etComment.getText().toString();
        // Only an empty string is rejected; text is not trimmed, so whitespace alone is sent.
        if (comment.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.error_input_comment));
            etComment.setError(getResources().getString(R.string.error_input_comment));
        } else {
            Log.d(TAG, "Comment add");
            presenter.postData(session.getToken(), invitationId, comment);
        }
    }

    // key: 1 = first page, 2 = next page, 13 = posting a comment
    @Override
    public void onLoadingStart(int key) {
        Log.d(TAG, "onLoadingStart");
        // Key 2 has no case here because the scroll listener or onTryLoad already set the
        // adapter's loading flag.
        switch (key) {
            case 13:
                if (!progressDialog.isShowing())
                    progressDialog.show();
                break;

            case 1:
                // The swipe spinner is stopped because the full-screen progress layout shown below
                // takes over.
                if (swipe.isRefreshing())
                    swipe.setRefreshing(false);
                models.clear();
                adapter.notifyDataSetChanged();

                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public void onLoadingFinish(int key) {
        // All three state layouts are hidden for every key, including 2 and 13.
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        stateSearchError.setVisibility(View.GONE);

        switch (key) {
            case 13:
                if (progressDialog.isShowing()) progressDialog.dismiss();
                break;

            case 1:
                if (swipe.isRefreshing())
                    swipe.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onFailure(NetworkError error, int key) {
        // A first-page failure shows the full-screen error. A next-page failure flags the
        // adapter's error state so that onTryLoad can retry it. Every key, including 13, also
        // shows a toast.
        switch (key) {
            case 1:
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());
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
    public void onSuccessLoad(CommentResponse response) {
        // Replaces the whole list. An empty response shows the not-found text and leaves the
        // scroll listener unattached, so load-more never fires for an empty list.
        models.clear();
        if (response.getData().size() > 0) {
            currentSize = response.getData().size() + 1;

            models.addAll(response.getData());
            adapter.notifyDataSetChanged();
            // setOnScrollListener replaces any earlier listener, so repeated refreshes do not
            // stack listeners.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onLoadMore(CommentResponse response) {
        // The loading and error flags are cleared first so the footer stops showing progress. An
        // empty page only triggers a full redraw.
        adapter.setLoading(false);
        adapter.setError(false);
        if (response.getData().size() > 0) {
            int start = models.size();
            if (models != null)
                models.addAll(response.getData());
            adapter.notifyItemRangeInserted(start + 1, response.getData().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessSend(CommentPostModel item) {
        Log.d(TAG, "onSuccessSend");
        CommentModel model = new CommentModel();
        model.setId(item.getId());
        model.setUserId(item.getUserId());
        model.setUserName(item.getUserName());
        model.setUserImage(item.getUserImage());
        model.setCreatedAt(item.getCreatedAt());
        model.setText(item.getText());

        etComment.setText("");
        models.add(model);
        adapter.notifyItemInserted(models.size());
        currentSize = models.size();
    }

    /**
     * Also bound to the navBack view by the view binding.
     */
    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity. The presenter is unsubscribed afterwards.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
