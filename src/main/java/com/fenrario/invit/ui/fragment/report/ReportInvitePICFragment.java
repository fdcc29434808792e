/*
 * Shows a searchable, paged list of the people tied to one invitation and keeps a parallel list of
 * reference entries, one per person, for a picker screen. onCreateView injects the Service, binds
 * views and then calls initView, which builds the presenter, adapter and scroll listener and
 * requests page 1. The presenter reports back through the ReportInvitePicView callbacks. Those
 * callbacks use page code 1 for a replacing first load and 2 for an appending load, the same codes
 * that loadFirst and loadMore pass. The models list is shared with the adapter, so each change is
 * followed by a notify call. A broadcast receiver, registered in onCreateView and unregistered in
 * onDestroyView, merges people added elsewhere into both lists.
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
import com.fenrario.invit.pattern.presenter.ReportInvitePicPresenter;
import com.fenrario.invit.pattern.view.ReportInvitePicView;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.activity.report.ReportInvitePicListActivity;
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

public class ReportInvitePICFragment extends Fragment implements ReportInvitePicView{

    private static final String TAG = ReportInvitePeopleFragment.class.getSimpleName();
    @Inject
    public Service service;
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
    @BindView(R.id.floatingActionButton)
    public FloatingActionButton floatingActionButton;

    private ReportInvitePicPresenter presenter;
    private SessionManager session;
    /**
     * Read from the "invitation_id" argument; it stays 0 when no arguments are set or the key is
     * missing, because Bundle.getInt returns 0 by default.
     */
    private int invitationId;
    private ReportInvitePeopleAdapter adapter;
    /**
     * The same instance is handed to the adapter, so clearing or appending here changes what the
     * list displays once notify is called.
     */
    private ArrayList<InviteListModel> models;
    /**
     * One reference per listed person, with false and null as its other two values; it is sent
     * whole to the picker activity by the floating button.
     */
    private ArrayList<InvitationCreateUserReferenceModel> picModel;
    private String search;
    private int perPage = 10;
    private int currentSize = 0;
    /**
     * The page that loadMore requests next; it is overwritten from the scroll listener before each
     * append load.
     */
    private int currentPage = 2;
    /**
     * Set when a first-page load fails and cleared by a successful one; while set,
     * scroll-triggered and failed append loads are ignored so the footer does not stack on top of
     * the error panel.
     */
    private boolean isFirstError = false;
    private ProgressDialog progressDialog;
    private RecyclerViewScrollListener scrollListener;
    private BroadcastReceiver receiver;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_invite_people, container, false);
        ((BaseApp) getActivity()).getDeps().inject(this);
        ButterKnife.bind(this, view);
        initView();
        setBroadcastReceiver();
        return view;
    }

    private void initView() {
        // initView runs after ButterKnife.bind, since every step below touches the bound views.
        presenter = new ReportInvitePicPresenter(service, this);
        session = new SessionManager(getContext());

        models = new ArrayList<>();
        picModel = new ArrayList<>();

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        Bundle extras = getArguments();
        if(extras != null){
            invitationId = extras.getInt("invitation_id");
        }

        // Starts empty so the first request has no filter.
        search = "";
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        scrollListener = new RecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!isFirstError) {
                    adapter.setLoading(true);
                    adapter.setError(false);
                    // The requested page is one past what the listener reports: if it reports page
                    // 2, page 3 is fetched.
                    currentPage = page + 1;
                    loadMore();
                }
            }

            @Override
            public void onHide() {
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
            public void onFollowClick(Object item, int position) {
                InviteListModel model = (InviteListModel) item;
                DialogCustom dialogCustom = new DialogCustom(getContext());
                dialogCustom.setMessage(getResources().getString(R.string.confirm_remove_people) + " "+ model.getName() + "?");
                // Confirming passes the row position along to presenter.remove so the removal
                // callbacks can take the row out of the adapter.
                dialogCustom.setPositiveButton(getResources().getString(R.string.confirm_yes), dialog -> {
                    presenter.remove(session.getToken(), invitationId, model, position);
                    dialog.dismiss();
                });
                dialogCustom.setNegativeButton(getResources().getString(R.string.confirm_cancel), dialog -> {
                    dialog.dismiss();
                });
                dialogCustom.show();
            }

            @Override
            public void onLayoutClick(Object item) {
                InviteListModel model = (InviteListModel) item;
                Intent intent = new Intent(getContext(), ProfileVisitActivity.class);
                intent.putExtra("user_id", model.getId());
                startActivity(intent);
            }

            // Retry from the adapter's error footer: the footer is switched back to loading and
            // the same currentPage is requested again.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke restarts the search from page 1 with the whole current text,
                // rather than filtering rows already loaded.
                search = etSearch.getText().toString();
                loadFirst();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadFirst();

        // Pull-to-refresh uses the same path as the first load, and onLoadingStart then stops the
        // spinner.
        swipe.setOnRefreshListener(this::loadFirst);
    }

    private void setBroadcastReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                if(bundle != null){
                    // The reference list is rebuilt from this broadcast; if "references_model" is
                    // missing the method returns with picModel left empty.
                    picModel.clear();
                    if (bundle.getSerializable("references_model") == null) {
                        Utils.showMessage(FacebookSdk.getApplicationContext(), getResources().getString(R.string.default_error));
                        return;
                    }

                    if(bundle.getSerializable("Invite_add_model") != null){
                        InviteAddModel inviteAddModel = (InviteAddModel) bundle.getSerializable("Invite_add_model");
                        models.addAll(inviteAddModel.getData());
                        adapter.notifyDataSetChanged();

                        // Each newly added person gets a fresh unselected reference, and the
                        // broadcast's own references are appended after these.
                        for(InviteListModel model : inviteAddModel.getData()){
                            picModel.add(new InvitationCreateUserReferenceModel(model.getId(), false, null));
                        }

                        stateSearchText.setVisibility(View.GONE);
                        stateSearchProgress.setVisibility(View.GONE);
                        stateSearchError.setVisibility(View.GONE);
                    }
                    picModel.addAll((ArrayList<InvitationCreateUserReferenceModel>) bundle.getSerializable("references_model"));
                }
            }
        };
        // The receiver is registered on the hosting context; it must be unregistered in
        // onDestroyView, or the broadcast would keep reaching a fragment whose views are gone.
        IntentFilter intentFilter = new IntentFilter("invite_pic_receiver");
        getContext().registerReceiver(receiver, intentFilter);
    }

    @OnClick(R.id.floatingActionButton)
    public void onFabClick(){
        Intent intent = new Intent(getContext(), ReportInvitePicListActivity.class);
        intent.putExtra("references_model", picModel);
        intent.putExtra("invitation_id", invitationId);
        startActivity(intent);
    }

    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        // The scroll listener is reset so paging counts again from the start of the new result
        // set.
        scrollListener.resetState();
        // Page 1 with perPage 10 and the current search text; page code 1 selects the replacing
        // branch in the callbacks.
        presenter.getData(1, session.getToken(), invitationId, 1, perPage, search);
    }

    private void loadMore() {
        // Page code 2 makes the callbacks append rows instead of replacing them.
        presenter.getData(2, session.getToken(), invitationId, currentPage, perPage, search);
    }

    @Override
    public void onLoadingStart(int page) {
        // Only a first-page load clears the list and shows the full-screen progress panel; append
        // loads show their progress in the adapter footer.
        if (page == 1) {
            if (swipe.isRefreshing())
                swipe.setRefreshing(false);

            models.clear();
            adapter.notifyDataSetChanged();

            stateSearchText.setVisibility(View.GONE);
            stateSearchProgress.setVisibility(View.VISIBLE);
            stateSearchError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingRemoveStart(InviteListModel model, int position) {
        // The check avoids calling show on a dialog that is already open when removals overlap.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onLoadingFinish(int page) {
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);

        if (page == 1 && swipe.isRefreshing())
            swipe.setRefreshing(false);
    }

    @Override
    public void onLoadingRemoveFinish(InviteListModel model, int position) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(NetworkError error, int page) {
        // A first-page failure shows the error panel and blocks further appends; an append failure
        // shows the retry footer only if the first page had not failed. A toast appears in both
        // cases.
        switch (page) {
            case 1:
                isFirstError = true;
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());
                adapter.setLoading(false);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                if (!isFirstError) {
                    adapter.setLoading(false);
                    adapter.setError(true);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        Utils.showMessage(getContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + error.getMessage());
    }

    @Override
    public void onFailureRemove(NetworkError error, InviteListModel model, int position) {
        Log.d(TAG, "onFailureRemove: " + error.getMessage());
        Utils.showMessage(getContext(), error.getAppErrorMessage());
    }

    @Override
    public void onSuccess(InviteListResponse response) {
        // A successful first page lifts the append block and replaces both lists, so the
        // references always match the listed people.
        isFirstError = false;
        models.clear();
        picModel.clear();
        if (response.getData().size() > 0){
            for(InviteListModel model : response.getData()){
                picModel.add(new InvitationCreateUserReferenceModel(model.getId(), false, null));
            }

            // Stores one more than the number of rows received, for example 11 for a full page of
            // 10.
            currentSize = (response.getData().size() + 1);
            models.addAll(response.getData());
            adapter.notifyDataSetChanged();
            // The scroll listener is attached only when the first page has rows, so an empty
            // result never triggers load-more.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onLoadMore(InviteListResponse response) {
        adapter.setLoading(false);
        adapter.setError(false);

        if (response.getData().size() > 0){
            if (models != null){
                models.addAll(response.getData());

                for(InviteListModel model : response.getData()){
                    picModel.add(new InvitationCreateUserReferenceModel(model.getId(), false, null));
                }
            }
            // Start index is the new size minus the added count plus one: with 10 rows and 10
            // more, size 20 gives index 11 and count 10.
            adapter.notifyItemRangeInserted(models.size() - response.getData().size() + 1, response.getData().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessRemove(InviteRemoveModel response, InviteListModel model, int position) {
        DialogCustom dialogCustom = new DialogCustom(getContext());
        dialogCustom.setMessage(response.getMessage());
        dialogCustom.setPositiveButton(getResources().getString(R.string.confirm_ok), dialog->{ dialog.dismiss(); });
        dialogCustom.show();
        adapter.removeModel(model, position);
        // ArrayList.remove(Object) uses equals, so this entry is removed only if
        // InvitationCreateUserReferenceModel's equals matches a new instance with the same id.
        picModel.remove(new InvitationCreateUserReferenceModel(model.getId(), false, null));
    }

    @Override
    public void onDestroyView() {
        getContext().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dismissing the progress dialog before the fragment goes away keeps it from outliving its
        // window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
