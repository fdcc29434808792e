/*
 * Shows the people invited to one invitation as a searchable, paged list, and lets the user remove
 * a person, open a profile, or go to the screen that adds more people. Loading goes through
 * ReportInvitePeoplePresenter, which calls back into the view methods with a type flag: 1 for a
 * fresh first page (on a search change, pull-to-refresh or the retry button) and 2 for a next page
 * asked for by the scroll listener. The models list backs the adapter. referencesModels holds one
 * reference per listed id and is handed to the add screen. A broadcast on "invite_receiver" brings
 * that screen's results back. Quota counts from each first-page response are shown through the
 * host activity, which must be a ReportInviteActivity.
 */
package com.fenrario.invit.ui.fragment.report;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.fenrario.invit.pattern.model.InvitationCreateUserReferenceModel;
import com.fenrario.invit.pattern.model.InviteAddModel;
import com.fenrario.invit.pattern.model.InviteListModel;
import com.fenrario.invit.pattern.model.InviteListResponse;
import com.fenrario.invit.pattern.model.InviteRemoveModel;
import com.fenrario.invit.pattern.presenter.ReportInvitePeoplePresenter;
import com.fenrario.invit.pattern.view.ReportInvitePeopleView;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateInviteActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.activity.report.ReportInviteActivity;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.ui.adapter.ReportInvitePeopleAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;
import com.facebook.FacebookSdk;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReportInvitePeopleFragment extends Fragment implements ReportInvitePeopleView {

    private static final String TAG = ReportInvitePeopleFragment.class.getSimpleName();
    private ReportInvitePeoplePresenter presenter;

    @Inject public Service service;

    /**
     * Sent with every page request; it starts empty, so the first load asks with no search text.
     */
    private String search;
    /**
     * Set from each first-page response; quotaUsed is also decremented locally after each
     * successful removal.
     */
    private int quotaUsed, quotaTotal;
    private int invitationId;

    private SessionManager session;
    private ReportInvitePeopleAdapter adapter;
    /**
     * Shared with the adapter, which is only notified of changes, so this list is changed in place
     * and never replaced.
     */
    private ArrayList<InviteListModel> models;
    /**
     * Taken from the fragment arguments, then rebuilt from each first page and from broadcasts,
     * with one (id, false, null) entry per listed person.
     */
    private ArrayList<InvitationCreateUserReferenceModel> referencesModels;

    @BindView(R.id.layoutSearch) public RelativeLayout layoutSearch;
    @BindView(R.id.etSearch) public MyEditText etSearch;
    @BindView(R.id.swipe) public SwipeRefreshLayout swipe;

    @BindView(R.id.recyclerView) public RecyclerView recyclerView;

    @BindView(R.id.stateSearchText) public LinearLayout stateSearchText;
    @BindView(R.id.tvStateSearchText) public MyTextView tvStateSearchText;

    @BindView(R.id.stateSearchProgress) public RelativeLayout stateSearchProgress;

    @BindView(R.id.stateSearchError) public RelativeLayout stateSearchError;
    @BindView(R.id.tvStateSearchError) public MyTextView tvStateSearchError;

    @BindView(R.id.floatingActionButton) public FloatingActionButton floatingActionButton;

    private RecyclerViewScrollListener scrollListener;
    /**
     * Page size for every request.
     */
    private int perPage = 10;
    private int currentSize = 0;
    /**
     * Page number for the next load-more request, set by the scroll listener and reused unchanged
     * by a retry.
     */
    private int currentPage = 2;
    /**
     * Set when a first page fails and cleared when one succeeds; while set, scroll paging and
     * next-page error rows are suppressed.
     */
    private boolean isFirstError = false;

    private ProgressDialog progressDialog;
    private BroadcastReceiver receiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_report_invite_people, container, false);

        ((BaseApp) getActivity()).getDeps().inject(this);
        ButterKnife.bind(this, root);

        // initView builds the presenter from the injected service and touches bound views, so it
        // must come after both injection and binding.
        initView();
        setBroadcastReceiver();

        return root;
    }

    private void setBroadcastReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();

                if (extras != null) {
                    // References are cleared before the check, so a broadcast without
                    // "references_model" leaves the list empty and shows the default error.
                    referencesModels.clear();

                    if (extras.getSerializable("references_model") == null) {
                        Utils.showMessage(FacebookSdk.getApplicationContext(), getResources().getString(R.string.default_error));
                        return;
                    }

                    // People just added are appended to the visible list with matching references,
                    // and the empty, progress and error panels are hidden because the list now has
                    // rows.
                    if (extras.getSerializable("Invite_add_model") != null) {
                        InviteAddModel inviteAddModel = (InviteAddModel) extras.getSerializable("Invite_add_model");

                        ReportInvitePeopleFragment.this.models.addAll(inviteAddModel.getData());
                        adapter.notifyDataSetChanged();

                        for (InviteListModel model : inviteAddModel.getData()) {
                            referencesModels.add(new InvitationCreateUserReferenceModel(model.getId(), false, null));
                        }

                        //state
                        stateSearchText.setVisibility(View.GONE);
                        stateSearchProgress.setVisibility(View.GONE);
                        stateSearchError.setVisibility(View.GONE);
                    }

                    // The references sent back are appended after those for the newly added
                    // people.
                    referencesModels.addAll((ArrayList<InvitationCreateUserReferenceModel>) extras.getSerializable("references_model"));
                }
            }
        };
        IntentFilter filter = new IntentFilter("invite_receiver");
        // Registered on the context here and unregistered in onDestroyView, so the pairing follows
        // the view's lifetime.
        getContext().registerReceiver(receiver, filter);
    }

    private void initView() {
        presenter = new ReportInvitePeoplePresenter(service, this);
        session = new SessionManager(getContext());
        models = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        Bundle bundle = getArguments();
        if (bundle != null) {
            referencesModels = (ArrayList<InvitationCreateUserReferenceModel>) bundle.getSerializable("references_model");
            invitationId = bundle.getInt("invitation_id");
        }

        search = "";

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        scrollListener = new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Paging waits until a first page has loaded; the adapter shows its loading row,
                // and the listener's page plus one is requested, e.g. page 1 asks for page 2.
                if (!isFirstError) {
                    adapter.setLoading(true);
                    adapter.setError(false);
                    currentPage = page + 1;
                    loadMore();
                }
            }


            @Override
            public void onHide() {
                // Hides the search bar and FAB when the listener calls onHide; onShow brings both
                // back.
                Utils.hideViewBottomTop(layoutSearch);
                floatingActionButton.hide();
            }

            @Override
            public void onShow() {
                Utils.showViewsTopBottom(layoutSearch);
                floatingActionButton.show();
            }
        };

        adapter = new ReportInvitePeopleAdapter(models, getContext(), new OnPeopleSelected() {
            @Override
            public void onFollowClick(Object data, int position) {
                InviteListModel model = (InviteListModel) data;
                DialogCustom dialog = new DialogCustom(getContext());
                dialog.setMessage(getResources().getString(R.string.confirm_remove_people) + " " + model.getName() + "?");
                dialog.setPositiveButton(getResources().getString(R.string.confirm_yes), dialog2 -> {
                    presenter.remove(session.getToken(), invitationId, model, position);
                    dialog2.dismiss();
                });
                dialog.setNegativeButton(getResources().getString(R.string.confirm_cancel), dialog2 -> {
                    dialog2.dismiss();
                });
                dialog.show();
            }

            @Override
            public void onLayoutClick(Object data) {
                InviteListModel model = (InviteListModel) data;
                Intent intent = new Intent(getContext(), ProfileVisitActivity.class);
                intent.putExtra("user_id", model.getId());
                startActivity(intent);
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each text change starts a new first-page search right away, resetting paging.
                search = etSearch.getText().toString();
                loadFirst();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        loadFirst();

        // Pull-to-refresh reloads page 1 with the current search text.
        swipe.setOnRefreshListener(this::loadFirst);
    }

    @OnClick(R.id.floatingActionButton)
    public void onFabClick() {
        Intent intent = new Intent(getContext(), InvitationCreateInviteActivity.class);
        intent.putExtra("invitation_id", invitationId);
        // Passes the current references so the add screen knows who is already listed.
        intent.putExtra("references_model", referencesModels);
        startActivity(intent);
    }

    /**
     * Formats the quota as used/total, e.g. 3 of 10 shows "3/10"; it casts the host activity, so
     * the fragment must sit in ReportInviteActivity.
     */
    public void setDisplayQuota() {
        ((ReportInviteActivity) getActivity()).setQuotaCount(quotaUsed + "/" + quotaTotal);
    }

    // type 1: first page
    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        // Paging state is reset so scroll-driven loading starts over after the new first page.
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), invitationId, 1, perPage, search);
    }

    // type 2: next page
    private void loadMore() {
        presenter.getData(2, session.getToken(), invitationId, currentPage, perPage, search);
    }

    @Override
    public void onLoadingStart(int type) {
        // Only the first-page load has a start action: it stops any refresh spinner, clears the
        // list and shows the progress panel; next-page loads rely on the adapter's loading row.
        switch (type) {
            case 1:
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }

                models.clear();
                adapter.notifyDataSetChanged();

                //state
                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadingRemoveStart(InviteListModel model, int position) {
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void onLoadingFinish(int type) {
        //state
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);

        // Only a first-page load stops the refresh spinner.
        if (type == 1 && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onLoadingRemoveFinish(InviteListModel model, int position) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onFailure(NetworkError networkError, int type) {
        switch (type) {
            case 1:
                // Marks the first-page failure so onLoadMore stops paging; the adapter footer is
                // turned off and the error panel shows the message.
                isFirstError = true;

                //state
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(networkError.getAppErrorMessage());

                adapter.setLoading(false);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // A next-page failure shows the adapter's error row, which the user can retry,
                // unless the first page has already failed.
                if (!isFirstError) {
                    adapter.setLoading(false);
                    adapter.setError(true);
                    adapter.notifyDataSetChanged();
                }
                break;
        }

        Utils.showMessage(getContext(), networkError.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + networkError.getMessage());
    }

    @Override
    public void onFailureRemove(NetworkError networkError, InviteListModel model, int position) {
        Log.d(TAG, "onFailureRemove: " + networkError.getMessage());
        Utils.showMessage(getContext(), networkError.getAppErrorMessage());
    }

    @Override
    public void onSuccess(InviteListResponse data) {
        // A good first page clears the failure flag and refreshes the quota before the list and
        // references are rebuilt from scratch.
        isFirstError = false;

        quotaUsed = data.getTotal();
        quotaTotal = data.getQuota();
        setDisplayQuota();

        models.clear();
        referencesModels.clear();

        if (data.getData().size() > 0) {
            for (InviteListModel model : data.getData()) {
                referencesModels.add(new InvitationCreateUserReferenceModel(model.getId(), false, null));
            }

            currentSize = data.getData().size() + 1;
            models.addAll(data.getData());
            adapter.notifyDataSetChanged();

            // The scroll listener is attached only when rows came back, so an empty result never
            // starts paging.
            recyclerView.setOnScrollListener(scrollListener);

        } else {
            adapter.notifyDataSetChanged();

            //state
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onLoadMore(InviteListResponse data) {
        // The footer row is switched off before the new page is added, whether or not the page has
        // rows.
        adapter.setLoading(false);
        adapter.setError(false);
        if (data.getData().size() > 0) {
            if (models != null) {
                models.addAll(data.getData());

                for (InviteListModel model : data.getData()) {
                    referencesModels.add(new InvitationCreateUserReferenceModel(model.getId(), false, null));
                }
            }

            // Notifies only the new rows: with 10 existing rows and 5 new ones, models.size() is
            // 15 and the range covers 5 items from position 11.
            adapter.notifyItemRangeInserted(models.size() - data.getData().size() + 1, data.getData().size());

            currentSize = models.size();

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessRemove(InviteRemoveModel data, InviteListModel model, int position) {
        // Shows the server's message, then drops the row and lowers the used quota by one.
        DialogCustom dialog = new DialogCustom(getContext());
        dialog.setMessage(data.getMessage());
        dialog.setPositiveButton(getResources().getString(R.string.confirm_ok), dialog2 -> {
            dialog2.dismiss();
        });
        dialog.show();

        adapter.removeModel(model, position);
        quotaUsed--;
        setDisplayQuota();

        Log.d(TAG, "before: " + referencesModels.size());
        // ArrayList.remove matches by equals, so this entry is found only if the reference model
        // compares by value.
        referencesModels.remove(new InvitationCreateUserReferenceModel(model.getId(), false, null));
        Log.d(TAG, "after: " + referencesModels.size());

    }

    @Override
    public void onDestroyView() {
        // Nulling the receiver after unregistering keeps a second onDestroyView from unregistering
        // it twice.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A removal progress dialog still on screen is dismissed before the fragment goes away;
        // the presenter is then told to unsubscribe.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
