/*
 * Shows a paged list of followers the user can tick, then adds the ticked people to an invitation
 * and hands the result back to the caller by broadcast. onCreate injects the Service, binds views
 * and calls initView, which reads the existing references and invitation id from the intent
 * extras, builds the adapter and scroll listener, and asks for page 1. Requests go through the
 * presenter tagged with a request type (1 for the first page or a refresh, 2 for a next page, 13
 * for sending). The presenter answers through the view callbacks. onSuccess replaces the list,
 * onLoadMore appends to it, and onSuccessSend merges the pending references and closes the screen.
 */
package com.fenrario.invit.ui.activity.report;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.fenrario.invit.pattern.model.FollowerModel;
import com.fenrario.invit.pattern.model.FollowerResponse;
import com.fenrario.invit.pattern.model.InvitationCreateUserReferenceModel;
import com.fenrario.invit.pattern.model.InviteAddModel;
import com.fenrario.invit.pattern.presenter.ReportInvitePicListPresenter;
import com.fenrario.invit.pattern.view.ReportInvitePicListView;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.ui.adapter.ReportInvitPicListAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The models list and referencesModels are handed to the adapter as instances, so every change to
 * them is followed by a notify call for the rows to update.
 */
public class ReportInvitePicListActivity extends BaseApp implements ReportInvitePicListView {

    private static final String TAG = ReportInvitePicListActivity.class.getSimpleName();

    /**
     * Assigned from outside by the members injector during onCreate, before initView builds the
     * presenter with it.
     */
    @Inject
    public Service service;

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

    @BindView(R.id.floatingActionButton)
    public FloatingActionButton floatingActionButton;

    /**
     * The rows shown by the adapter; cleared on a first-page load and on onSuccess, and grown by
     * onLoadMore.
     */
    private ArrayList<FollowerModel> models;
    private ReportInvitPicListAdapter adapter;

    private ReportInvitePicListPresenter presenter;
    private RecyclerViewScrollListener scrollListener;
    private SessionManager session;
    private ProgressDialog progressDialog;

    /**
     * Page size sent with every request.
     */
    private int perPage = 10;
    private int currentSize = 0;
    /**
     * The page asked for by loadMore; the scroll listener sets it to the page it reports plus one,
     * so a reported page of 3 asks for page 4. A retry from the adapter reuses the last value.
     */
    private int currentPage = 2;

    private String search;
    private String orderBy, sort;
    private int invitationId;

    /**
     * Read from the intent extras in initView and passed to the adapter; it gets new entries only
     * after a send succeeds.
     */
    private ArrayList<InvitationCreateUserReferenceModel> referencesModels;
    /**
     * Built by each FAB press and merged into referencesModels only on onSuccessSend, so a failed
     * send leaves the caller's references unchanged.
     */
    private ArrayList<InvitationCreateUserReferenceModel> pendingReferences = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_invite_pic_list);
        // Injection must come before initView, which passes service to the presenter, and binding
        // must come before it too, since it touches the bound views.
        getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    private void initToolbar() {
        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.add_pic));
    }

    private void initView() {
        presenter = new ReportInvitePicListPresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        search = "";
        orderBy = "name";
        sort = "ASC";

        // Without extras the screen shows an error and closes; the return keeps the rest of setup
        // from running with no references or invitation id.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            ReportInvitePicListActivity.this.finish();
            return;
        }
        // The caller must put an ArrayList of InvitationCreateUserReferenceModel under this key;
        // the cast is not checked.
        referencesModels = (ArrayList<InvitationCreateUserReferenceModel>) bundle.getSerializable("references_model");
        invitationId = bundle.getInt("invitation_id");
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(this);
        // Drives paging and hides the FAB while scrolling one way, showing it again the other way.
        scrollListener = new RecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                // The adapter's footer is switched to its loading state before the next page is
                // requested.
                adapter.setLoading(true);
                adapter.setError(false);
                currentPage = page+1;
                loadMore();
            }

            @Override
            public void onHide() {
                floatingActionButton.hide();
            }

            @Override
            public void onShow() {
                floatingActionButton.show();
            }
        };
        // Of the three handlers, only onTryLoad acts: it puts the footer back into loading and
        // retries the same currentPage after a next-page failure.
        adapter = new ReportInvitPicListAdapter(referencesModels, models, getApplicationContext(), new OnPeopleSelected() {
            @Override
            public void onFollowClick(Object obj, int position) {

            }

            @Override
            public void onLayoutClick(Object obj) {

            }

            @Override
            public void onTryLoad() {
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                loadMore();
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The first load and pull-to-refresh both go through loadFirst, so both start again from
        // page 1.
        loadFirst();
        swipe.setOnRefreshListener(() -> ReportInvitePicListActivity.this.loadFirst());
    }

    /**
     * Also bound to the navBack click, so that button behaves like the system back key.
     */
    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ReportInvitePicListActivity.this.finish();
    }

    @OnClick(R.id.floatingActionButton)
    public void onFabClick(){
        // Each ticked person is held as a pending reference with no flag or extra data, appended to
        // referencesModels once the send succeeds, and their id is collected for the request.
        pendingReferences.clear();
        ArrayList<Integer> ids = new ArrayList<>();
        for (FollowerModel model : models) {
            if(model.isChecked()){
                InvitationCreateUserReferenceModel referenceModel =
                        new InvitationCreateUserReferenceModel(model.getUserId(), false, null);
                pendingReferences.add(referenceModel);
                ids.add(model.getUserId());
            }
        }
        // With nothing ticked, a message is shown and no request is sent.
        if(ids.size() < 1){
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.user_required));
            return;
        }
        presenter.addPeople(session.getToken(), invitationId, ids);
    }

    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        // The scroll listener's state is reset before page 1 is asked for, so paging starts over
        // with the fresh list.
        scrollListener.resetState();
        // Request type 1 asks for page 1; the type comes back in the loading and failure callbacks
        // to pick the right UI.
        presenter.getData(1, session.getToken(), 1, perPage, search, orderBy, sort);
    }

    private void loadMore(){
        // Request type 2 has no case in onLoadingStart; its loading state is set on the footer
        // before this is called.
        presenter.getData(2, session.getToken(), currentPage, perPage, search, orderBy, sort);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity goes away would outlive its window, so it is
        // closed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        presenter.onUnSubscribe();
    }

    /*
     * interface view
     * */
    @Override
    public void onLoadingStart(int requestType) {
        // Only types 13 and 1 show progress here; other types fall through unchanged.
        switch (requestType){
            // 13: sending the selected people
            case 13:
                if(!progressDialog.isShowing()){
                    progressDialog.show();
                }
                break;
            // 1: first page / refresh
            case 1:
                if(swipe.isRefreshing()){
                    swipe.setRefreshing(false);
                }
                // The old rows are dropped before the progress panel shows, so stale results are
                // not visible during a refresh.
                models.clear();
                adapter.notifyDataSetChanged();
                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadingFinish(int requestType) {
        // All three state panels are hidden for every request type before the type-specific
        // cleanup.
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        stateSearchError.setVisibility(View.GONE);
        switch (requestType){
            case 13:
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                break;
            case 1:
                if(swipe.isRefreshing()){
                    swipe.setRefreshing(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(NetworkError error, int requestType) {
        // A first-page failure shows the error panel, a next-page failure turns the footer into a
        // retry row, and a send failure (13) only gets the toast and log below.
        switch (requestType){
            case 1:
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());
                adapter.setLoading(false);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                break;
            // 2: next page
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
    public void onSuccess(FollowerResponse searchResponse) {
        // The list is replaced rather than extended. The scroll listener is attached only when
        // results came back, so an empty result never triggers paging.
        models.clear();
        if (searchResponse.getModels().size() > 0 ){
            currentSize = searchResponse.getModels().size() + 1;
            models.addAll(searchResponse.getModels());
            adapter.notifyDataSetChanged();
            recyclerView.setOnScrollListener(scrollListener);
        }else{
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onLoadMore(FollowerResponse searchResponse) {
        // The footer leaves its loading and error states before any rows are added.
        adapter.setLoading(false);
        adapter.setError(false);
        if (searchResponse.getModels().size() > 0 ){
            int insertStart = models.size();
            if(models != null) {
                models.addAll(searchResponse.getModels());
            }
            // Worked example: with 10 items listed and 10 new items, positions from 11 (after the
            // header) are notified with a count of 10. currentSize then becomes the real list size.
            adapter.notifyItemRangeInserted(insertStart + 1, searchResponse.getModels().size());
            currentSize = models.size();
        }else{
            // An empty page still needs a full refresh so the footer's loading row goes away.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessSend(InviteAddModel model) {
        // Pending references join the list only once the server accepts them; clearing them
        // afterwards keeps a later press from adding them twice.
        referencesModels.addAll(pendingReferences);
        pendingReferences.clear();
        // Any receiver registered for the "invite_pic_receiver" action gets the merged references
        // and the server's response; the screen then closes.
        Intent intent =  new Intent("invite_pic_receiver");
        intent.putExtra("references_model", referencesModels);
        intent.putExtra("Invite_add_model", model);
        sendBroadcast(intent);
        ReportInvitePicListActivity.this.finish();
    }
}
