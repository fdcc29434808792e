/*
 * Shows a paged, pull-to-refresh list of circles the user can tick while building an invitation,
 * then sends the chosen circles to the server. Requests go through CircleInvitePresenter with a
 * numeric request type, and the presenter answers through the CircleInviteView callbacks here:
 * type 1 is the first page, type 2 a further page, and types 9 and 13 drive a blocking progress
 * dialog. The references list from the arguments is shared across steps: ticked circles and then
 * circle members are appended after the original entries. Two counters mark where each group
 * begins, so a repeat tap trims the list instead of duplicating entries. After a successful send
 * the list is broadcast and the host activity closes.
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
import com.fenrario.invit.pattern.model.CircleInviteModel;
import com.fenrario.invit.pattern.model.CircleInviteResponse;
import com.fenrario.invit.pattern.model.CircleMemberModel;
import com.fenrario.invit.pattern.model.CircleMemberResponse;
import com.fenrario.invit.pattern.model.InvitationCreateUserReferenceModel;
import com.fenrario.invit.pattern.model.InviteAddModel;
import com.fenrario.invit.pattern.presenter.CircleInvitePresenter;
import com.fenrario.invit.pattern.view.CircleInviteView;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateInviteActivity;
import com.fenrario.invit.ui.adapter.CircleInviteAdapter;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class CircleListFragment extends Fragment implements CircleInviteView {
    private static final String TAG = "CircleListFragment";
    @Inject
    public Service service;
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
    private CircleInviteAdapter adapter;
    private CircleInvitePresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;
    private InvitationCreateInviteActivity parentActivity;
    private RecyclerViewScrollListener scrollListener;
    private ArrayList<CircleInviteModel> models;
    private ArrayList<InvitationCreateUserReferenceModel> referencesModels;
    /**
     * Page size sent with every list request, for the first page and for later pages alike.
     */
    private int perPage = 10;
    /**
     * Item count after the last load; onLoadMore uses it as the start of the inserted range.
     */
    private int currentSize = 0;
    /**
     * Number of references that came in through the arguments; entries below this index are never
     * trimmed.
     */
    private int argumentReferenceCount;
    /**
     * End of the original references plus the ticked circles; members from onLoadCircleMember are
     * appended after this index.
     */
    private int circleReferenceCount;
    /**
     * Next page for loadMore; it starts at 2 because loadFirst always fetches page 1 itself.
     */
    private int currentPage = 2;
    private String search;
    private String orderBy;
    private String sort;
    private int invitationId;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_follower_list, container, false);
        // Views must be bound and the service injected before initView, because initView builds
        // the presenter from service and touches the bound views.
        ButterKnife.bind(this, v);
        ((BaseApp) getActivity()).getDeps().inject(this);
        initView();
        setData();
        return v;
    }

    private void initView() {
        parentActivity = (InvitationCreateInviteActivity) getActivity();
        presenter = new CircleInvitePresenter(service, this);
        session = new SessionManager(getContext());
        progressDialog = new ProgressDialog(getContext());
        models = new ArrayList<>();
        referencesModels = new ArrayList<>();
        // Default query: no search text, ordered by title ascending; these values are reused
        // unchanged by every page request.
        search = "";
        orderBy = "title";
        sort = "ASC";
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        Bundle bundle = getArguments();
        if (bundle != null) {
            referencesModels = (ArrayList<InvitationCreateUserReferenceModel>)
                    bundle.getSerializable("references_model");
            invitationId = bundle.getInt("invitation_id");
        }
        // A missing bundle or list gives 0, so all later trimming starts from the beginning of the
        // list.
        argumentReferenceCount = referencesModels != null ? referencesModels.size() : 0;
        circleReferenceCount = argumentReferenceCount;

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                adapter.setLoading(true);
                adapter.setError(false);
                // The next page is one past the page the listener reports, and loadMore requests
                // it with request type 2.
                currentPage = page + 1;
                loadMore();
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        };

        adapter = new CircleInviteAdapter(models, getContext(), new OnPeopleSelected() {
            @Override
            public void onFollowClick(Object model, int position) {

            }

            @Override
            public void onLayoutClick(Object model) {

            }

            // Retry after a failed page: the flags flip back to loading, and the same currentPage
            // is requested again, because it only moves in onLoadMore.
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

        // The first page is fetched right away, and a swipe repeats that same full reload.
        loadFirst();
        swipe.setOnRefreshListener(this::loadFirst);
    }

    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        // The parent's used counter is zeroed until onSuccessLoad sets it from the response.
        parentActivity.setUsed(0);
        // Clears the scroll listener's paging state so that paging starts over after a refresh.
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), invitationId, 1, perPage, search, orderBy, sort);
    }

    private void loadMore() {
        presenter.getData(2, session.getToken(), invitationId, currentPage, perPage, search, orderBy, sort);
    }

    private void setData() {
        Log.d(TAG, "onCreateView: " + referencesModels);
    }

    @OnClick(R.id.tvDone)
    public void onFabClick() {
        ArrayList<Integer> userIds = new ArrayList<>();
        // Drops the circles added by an earlier tap, keeping only the entries from the arguments.
        // Example: 3 references passed in, 2 circles ticked twice in a row gives 5 entries each
        // time, not 7.
        referencesModels.subList(argumentReferenceCount, referencesModels.size()).clear();
        for (CircleInviteModel circleInviteModel : models) {
            if (circleInviteModel.isChecked()) {
                InvitationCreateUserReferenceModel model =
                        new InvitationCreateUserReferenceModel(circleInviteModel.getCircleId(), false, null);
                referencesModels.add(model);
                userIds.add(circleInviteModel.getCircleId());
            }
        }
        // Set before the empty check, so a tap with nothing ticked still moves the boundary back
        // to the argument count.
        circleReferenceCount = referencesModels.size();
        if (userIds.size() < 1) {
            Utils.showMessage(getContext(), getResources().getString(R.string.user_required));
            return;
        }
        presenter.addCircle(session.getToken(), invitationId, userIds);
    }

    @Override
    public void onLoadingStart(int requestType) {
        switch (requestType) {
            case 1:
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                // A first-page request empties the list before loading, so a refresh never mixes
                // old and new rows.
                models.clear();
                adapter.notifyDataSetChanged();
                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
            case 9:
            case 13:
                if (!progressDialog.isShowing())
                    progressDialog.show();
                break;
        }
    }

    @Override
    public void onLoadingFinish(int requestType) {
        // Every finished request hides all three state panels; onSuccessLoad shows the not-found
        // text again if the page was empty.
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        stateSearchError.setVisibility(View.GONE);
        switch (requestType) {
            case 1:
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                break;
            case 9:
            case 13:
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                break;
        }
    }

    @Override
    public void onFailure(NetworkError networkError, int requestType) {
        android.util.Log.d(TAG, "onFailure: " + networkError.getMessage());
        switch (requestType) {
            case 1:
                // First-page failure shows the full-screen error panel. A later-page failure (case
                // 2) only sets the adapter's error flag, and onTryLoad resets that flag to retry.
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
            default:
                break;
        }
        Log.d(TAG, "onFailure: " + networkError.getMessage());
        Utils.showMessage(getContext(), networkError.getAppErrorMessage());
    }

    @Override
    public void onSuccessLoad(CircleInviteResponse models) {
        parentActivity.setQuota(models.getInvitationQuota());
        parentActivity.setUsed(models.getInvitationTotal());
        this.models.clear();
        // Paging is switched on only after a non-empty first page, so an empty result never
        // triggers load-more requests.
        if (models.getData().size() > 0) {
            currentSize = models.getData().size();
            this.models.addAll(models.getData());
            adapter.notifyDataSetChanged();
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onLoadMore(CircleInviteResponse models) {
        adapter.setLoading(false);
        adapter.setError(false);
        // An empty further page adds nothing; the full refresh lets the cleared loading flag take
        // effect in the adapter.
        if (models.getData().size() > 0) {
            if (this.models != null) {
                this.models.addAll(models.getData());
            }
            adapter.notifyItemRangeInserted(currentSize + 1, models.getData().size());
            currentSize = this.models.size();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadCircleMember(CircleMemberResponse response) {
        ArrayList<Integer> userIds = new ArrayList<>();
        // Trims back to the end of the ticked circles before appending members. Example: 5 entries
        // before and 4 members gives 9 entries; a second delivery trims back to 5 first.
        referencesModels.subList(circleReferenceCount, referencesModels.size()).clear();
        for (CircleMemberModel memberModel : response.getModels()) {
            InvitationCreateUserReferenceModel model =
                    new InvitationCreateUserReferenceModel(memberModel.getUserId(), false, null);
            referencesModels.add(model);
            userIds.add(memberModel.getUserId());
        }
        if (userIds.size() < 1) {
            Utils.showMessage(getContext(), getResources().getString(R.string.user_required));
            return;
        }
        // The members' user ids, not the circle ids, are what get sent here.
        presenter.addPeople(session.getToken(), invitationId, userIds);
    }

    @Override
    public void onSuccessSend(InviteAddModel model) {
        Intent intent = new Intent("invite_receiver");
        // Receivers of "invite_receiver" get the full references list, including argument entries,
        // circles and members.
        intent.putExtra("references_model", referencesModels);
        intent.putExtra("Invite_add_model", model);
        getContext().sendBroadcast(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter and dismisses the dialog, so that no callback or window
        // outlives the fragment.
        presenter.onUnSubscribe();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
