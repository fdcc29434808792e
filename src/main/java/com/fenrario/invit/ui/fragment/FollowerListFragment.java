/*
 * Shows a paged, pull-to-refresh list of followers for one invitation and sends the ticked rows to
 * the server as new invitees. onCreateView binds the views and injects the Service, then initView
 * builds the presenter, adapter and scroll listener and requests page 1. The presenter answers
 * through the FollowerInviteView callbacks: loadFirst passes code 1, loadMore passes code 2, and
 * code 13 drives the blocking progress dialog. The reference list taken from the arguments is
 * shared state: onFabClick trims it back to its starting length and appends the ticked users, and
 * onSuccessSend broadcasts it with the add result before finishing the activity. Each first-page
 * response also pushes the quota and used counts to the host activity.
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
import com.fenrario.invit.pattern.model.FollowerInviteModel;
import com.fenrario.invit.pattern.model.FollowerInviteResponse;
import com.fenrario.invit.pattern.model.InvitationCreateUserReferenceModel;
import com.fenrario.invit.pattern.model.InviteAddModel;
import com.fenrario.invit.pattern.presenter.FollowerInvitePresenter;
import com.fenrario.invit.pattern.view.FollowerInviteView;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateInviteActivity;
import com.fenrario.invit.ui.adapter.FollowerInviteAdapter;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class FollowerListFragment extends Fragment implements FollowerInviteView {
    private static final String TAG = FollowerListFragment.class.getSimpleName();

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
     * Filled by getDeps().inject in onCreateView; it must be set before initView, because initView
     * hands it to the presenter.
     */
    @Inject
    public Service service;
    private FollowerInviteAdapter adapter;
    private FollowerInvitePresenter presenter;
    /**
     * Set by casting getActivity() in initView, so this fragment only works inside
     * InvitationCreateInviteActivity; any other host throws ClassCastException.
     */
    private InvitationCreateInviteActivity parentActivity;
    private ProgressDialog progressDialog;
    private SessionManager session;
    /**
     * Rows shown by the adapter. This instance is only cleared and refilled, never reassigned, so
     * the adapter's reference to it stays current.
     */
    private ArrayList<FollowerInviteModel> models;
    private ArrayList<InvitationCreateUserReferenceModel> referencesModels;
    private RecyclerViewScrollListener scrollListener;
    private int perPage = 10;
    private String search, orderBy, sort;
    /**
     * currentPage starts at 2, but the scroll listener overwrites it with page + 1 before every
     * loadMore; the adapter's retry callback reuses whatever value is already stored.
     */
    private int currentSize = 0, currentPage = 2, invitationId;
    /**
     * Length of the reference list as received. Example: 3 references passed in gives appendStart
     * 3; a tap with 2 rows ticked grows the list to 5, and the next tap clears indices 3 and 4
     * before appending again.
     */
    private int appendStart;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follower_list, container, false);
        // Binding comes before initView because initView reads the bound recyclerView and swipe
        // fields.
        ButterKnife.bind(this, view);
        ((BaseApp) getActivity()).getDeps().inject(this);

        initView();
        setData();
        return view;
    }

    private void initView() {
        parentActivity = (InvitationCreateInviteActivity) getActivity();
        referencesModels = new ArrayList<>();
        presenter = new FollowerInvitePresenter(service, this);
        session = new SessionManager(getContext());
        models = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
        search = "";
        orderBy = "name";
        sort = "ASC";


        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        Bundle bundle = getArguments();
        if(bundle != null){
            // getSerializable returns null when the key is absent, which would leave
            // referencesModels null; appendStart below then falls back to 0.
            referencesModels = (ArrayList<InvitationCreateUserReferenceModel>) bundle.getSerializable("references_model");
            invitationId = bundle.getInt("invitation_id");
        }
        appendStart = referencesModels != null ? referencesModels.size() : 0;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // The listener reads scroll positions from mLayoutManager, so the RecyclerView must use
        // the same instance, as it does below. When it reports a page, the adapter footer switches
        // to loading and the next page is requested; for example, page 1 reported means page 2 is
        // requested.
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

            }

            @Override
            public void onShow() {

            }
        };

        // onTryLoad is the retry path from the adapter's error footer: it clears the error flag,
        // shows loading and repeats loadMore with the unchanged currentPage.
        adapter = new FollowerInviteAdapter(models, getContext(), new OnPeopleSelected() {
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

        // The first request goes out as soon as the view is built; a swipe refresh reuses
        // loadFirst.
        loadFirst();

        swipe.setOnRefreshListener(this::loadFirst);
    }

    /**
     * Also bound to the retry button in the error panel. It resets the host's used count and the
     * listener's paging state before asking for page 1 with code 1, so paging after a refresh
     * starts again from the top.
     */
    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        parentActivity.setUsed(0);
        scrollListener.resetState();
        presenter.getData(1, session.getToken(),invitationId, 1, perPage, search, orderBy, sort);
    }

    /**
     * Code 2 routes the result to onLoadMore, and any failure to the footer error branch of
     * onFailure.
     */
    private void loadMore() {
        presenter.getData(2, session.getToken(),invitationId, currentPage, perPage, search, orderBy, sort);
    }

    /**
     * Only logs the reference list.
     */
    private void setData() {
        Log.d(TAG, "onCreateView: "+referencesModels);
    }

    @OnClick(R.id.tvDone)
    public void onFabClick(){
        // Entries appended by an earlier tap, here or in the circle tab that shares this list, are
        // removed first, then a reference is appended for every checked row before the empty
        // check and before the request result.
        referencesModels.subList(appendStart, referencesModels.size()).clear();
        ArrayList<Integer> listId = new ArrayList<>();
        for (FollowerInviteModel model: models) {
            if(model.isChecked()){
                InvitationCreateUserReferenceModel reference = new InvitationCreateUserReferenceModel(model.getUserId(),false,null);
                referencesModels.add(reference);
                listId.add(model.getUserId());
            }
        }
        // With nothing ticked, only a message is shown: no request is made, and the reference list
        // stays at its trimmed length.
        if(listId.size()<1){
            Utils.showMessage(getContext(),getResources().getString(R.string.user_required));
            return;
        }

        // Only user IDs are sent; the result comes back through onSuccessSend or onFailure.
        presenter.addPeople(session.getToken(),invitationId,listId);
    }

    /**
     * Code 1 empties the list and shows the central progress panel in place of the swipe spinner.
     * Code 13 shows the dialog. Any other code, such as 2, changes nothing here, because the
     * caller has already put the adapter footer in loading.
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
     * All three state panels are hidden for every code before the code-specific cleanup. An empty
     * result re-shows its panel afterwards in onSuccess.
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
     * For code 1 the error panel shows the message. For code 2 the adapter's error flag is set so
     * its footer can offer onTryLoad. Every code also logs the error and shows it as a message.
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
     * Replaces the whole list with the first page. The scroll listener is attached only when that
     * page has rows, so an empty result never starts paging. Example: 10 rows gives currentSize
     * 11.
     */
    @Override
    public void onSuccess(FollowerInviteResponse result) {
        parentActivity.setQuota(result.getInvitationQuota());
        parentActivity.setUsed(result.getInvitationTotal());
        models.clear();
        if (result.getData().size() > 0) {
            currentSize = result.getData().size()+1;
            models.addAll(result.getData());
            adapter.notifyDataSetChanged();
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    /**
     * Appends a further page. Insertion is notified from one past the old list size: with 10 rows
     * and 10 more arriving, 10 items are reported from position 11. An empty page only clears the
     * footer flags and refreshes.
     */
    @Override
    public void onLoadMore(FollowerInviteResponse result) {
        adapter.setLoading(false);
        adapter.setError(false);
        if (result.getData().size() > 0) {
            int start = models.size();
            if (models != null) {
                models.addAll(result.getData());
            }
            adapter.notifyItemRangeInserted(start + 1, result.getData().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends an "invite_receiver" broadcast carrying the reference list, which already holds the
     * entries appended in onFabClick, together with the add result, then closes the host activity.
     */
    @Override
    public void onSuccessSend(InviteAddModel model) {
        Intent broadcastIntent = new Intent("invite_receiver");
        broadcastIntent.putExtra("references_model",referencesModels);
        broadcastIntent.putExtra("Invite_add_model",model);
        getContext().sendBroadcast(broadcastIntent);
        getActivity().finish();
    }

    /**
     * The dialog is dismissed while its window still exists; the presenter's onUnSubscribe runs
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
