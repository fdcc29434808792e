/*
 * Shows a paged, pull-to-refresh list of the accounts the user follows, in the same layout as the
 * follower list, and adds the ticked ones to an invitation. initView reads the invitation id and
 * the shared reference list from the arguments, builds the presenter and adapter, and loads page
 * 1; list requests carry no invitation id, only the add request does. The floating button hides
 * and shows with scrolling and triggers the add. Ticked users are staged in pendingReferences and
 * joined to the shared list only in onSuccessSend, just before the broadcast that closes the
 * activity.
 */
package com.fenrario.invit.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenrario.invit.pattern.model.InvitationCreateUserReferenceModel;
import com.fenrario.invit.pattern.model.InviteAddModel;
import com.fenrario.invit.pattern.presenter.FollowingInvitePresenter;
import com.fenrario.invit.pattern.view.FollowingInviteView;
import com.fenrario.invit.ui.adapter.FollowingListAdapter;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class FollowingListFragment extends Fragment implements FollowingInviteView {
    private static final String TAG = FollowingListFragment.class.getSimpleName();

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
    @Inject
    public Service service;
    private FollowingListAdapter adapter;
    private FollowingInvitePresenter presenter;
    private ProgressDialog progressDialog;
    private SessionManager session;
    private ArrayList<FollowingModel> models;
    private ArrayList<InvitationCreateUserReferenceModel> referencesModels;
    /**
     * References for the last non-empty selection, held until the add succeeds. Each tap replaces
     * this list, so a failed request leaves referencesModels untouched and a second tap does not
     * add duplicates.
     */
    private ArrayList<InvitationCreateUserReferenceModel> pendingReferences = new ArrayList<>();
    private RecyclerViewScrollListener scrollListener;
    private int perPage = 10;
    private String search, orderBy, sort;
    /**
     * currentSize is the insertion offset for onLoadMore; currentPage is overwritten with page + 1
     * by the scroll listener before each loadMore.
     */
    private int currentSize = 0, currentPage = 2, invitationId;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the follower layout, so the same view ids and the same binding fields apply.
        View view = inflater.inflate(R.layout.fragment_follower_list, container, false);
        ButterKnife.bind(this, view);
        ((BaseApp) getActivity()).getDeps().inject(this);

        initView();
        setData();
        return view;
    }

    private void initView() {
        referencesModels = new ArrayList<>();
        presenter = new FollowingInvitePresenter(service, this);
        session = new SessionManager(getContext());
        models = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
        search = "";
        orderBy = "name";
        sort = "ASC";


        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        Bundle bundle = getArguments();
        if(bundle != null){
            referencesModels = (ArrayList<InvitationCreateUserReferenceModel>) bundle.getSerializable("references_model");
            invitationId = bundle.getInt("invitation_id");
        }
        Log.d(TAG, "initView: "+referencesModels.size());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // The listener must share mLayoutManager with the RecyclerView. Beyond paging, it hides
        // the floating button on onHide and shows it on onShow.
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                adapter.setLoading(true);
                adapter.setError(false);
                currentPage = page + 1;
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

        // The adapter receives the same referencesModels instance that onSuccessSend appends to,
        // taken after the arguments are read.
        adapter = new FollowingListAdapter(referencesModels,models, getContext(), new OnPeopleSelected() {
            @Override
            public void onTryLoad() {
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                loadMore();
            }

            @Override
            public void onLayoutClick(Object models) {
            }

            @Override
            public void onFollowClick(Object models, int position) {
            }
        });


        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        loadFirst();

        swipe.setOnRefreshListener(this::loadFirst);
    }

    /**
     * Page 1 is requested with code 1 after the paging state is reset. Unlike the follower list,
     * this request has no invitation id and the host's counters are not touched.
     */
    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), 1, perPage, search, orderBy, sort);
    }

    /**
     * Code 2 sends the result to onLoadMore, and a failure to the footer error branch.
     */
    private void loadMore() {
        presenter.getData(2, session.getToken(), currentPage, perPage, search, orderBy, sort);
    }

    private void setData() {
        Log.d(TAG, "onCreateView: "+referencesModels);
    }

    /**
     * Bound directly to floatingActionButton. Ticked rows are collected by their following id into
     * a local list, not into the shared one.
     */
    @OnClick(R.id.floatingActionButton)
    public void onFabClick(){
        ArrayList<Integer> listId = new ArrayList<>();
        ArrayList<InvitationCreateUserReferenceModel> pending = new ArrayList<>();
        for (FollowingModel model: models) {
            if(model.isChecked()){
                InvitationCreateUserReferenceModel reference = new InvitationCreateUserReferenceModel(model.getFollowingId(),false,null);
                pending.add(reference);
                listId.add(model.getFollowingId());
            }
        }
        // With nothing ticked, only a message is shown; pendingReferences keeps its previous value
        // and no request is made.
        if(listId.size()<1){
            Utils.showMessage(getContext(),getResources().getString(R.string.user_required));
            return;
        }

        // Staged only after the empty check, right before the request, so onSuccessSend appends
        // exactly this selection.
        pendingReferences = pending;
        presenter.addPeople(session.getToken(),invitationId,listId);
    }

    /**
     * Code 1 empties the list and shows the central progress panel; code 13 shows the dialog;
     * other codes leave the footer state set by the caller.
     */
    @Override
    public void onLoadingStart(int code) {
        switch (code) {
            case 1:
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                models.clear();
                adapter.notifyDataSetChanged();
                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
            case 13:
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                break;
        }
    }

    /**
     * Every code hides the three state panels first; code 1 stops the swipe spinner and code 13
     * closes the dialog.
     */
    @Override
    public void onLoadingFinish(int code) {
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        stateSearchError.setVisibility(View.GONE);

        switch (code) {
            case 1:
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                break;
            case 13:
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Code 1 shows the error panel, and code 2 flags the footer so onTryLoad can retry. Every code
     * also logs the error and shows it as a message.
     */
    @Override
    public void onFailure(NetworkError error, int code) {
        switch (code) {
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
        Log.d(TAG, "onFailure: " + error.getMessage());
        Utils.showMessage(getContext(), error.getAppErrorMessage());
    }

    /**
     * Replaces the list with page 1 and sets currentSize to its row count, for example 10. The
     * scroll listener is attached only when rows arrived.
     */
    @Override
    public void onSuccess(FollowingResponse result) {
        models.clear();
        if (result.getModels().size() > 0) {
            currentSize = result.getModels().size();
            models.addAll(result.getModels());
            adapter.notifyDataSetChanged();
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    /**
     * Insertion is reported from currentSize + 1: with currentSize 10 and 10 new rows, positions
     * 11 to 20 are notified, then currentSize becomes 20.
     */
    @Override
    public void onLoadMore(FollowingResponse result) {
        adapter.setLoading(false);
        adapter.setError(false);
        if (result.getModels().size() > 0) {
            if (models != null) {
                models.addAll(result.getModels());
            }
            adapter.notifyItemRangeInserted(currentSize + 1, result.getModels().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The staged references are joined to the shared list only here, after the server accepted
     * them; the list is then broadcast with the add result and the host activity is closed.
     */
    @Override
    public void onSuccessSend(InviteAddModel model) {
        referencesModels.addAll(pendingReferences);
        Intent broadcastIntent = new Intent("invite_receiver");
        broadcastIntent.putExtra("references_model",referencesModels);
        broadcastIntent.putExtra("Invite_add_model",model);
        getContext().sendBroadcast(broadcastIntent);
        getActivity().finish();
    }

    /**
     * Dismisses the dialog while its window still exists, then calls the presenter's onUnSubscribe
     * after the fragment's own teardown.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
