/*
 * Shows a paged list of invitations fetched with the session token, with pull-to-refresh, an empty
 * layout, and full-screen progress and error layouts. It opens the detail screen for a tapped
 * item, or the create screen for a chosen category. Every fetch goes through
 * ProfileStatusPresenter.getData with request tag 1 for the first page and 2 for later pages, and
 * the presenter answers through the ProfileStatusView callbacks below, which switch on that tag.
 * The first page replaces the contents of models and later pages append to it; models is the same
 * list the adapter renders, so each change is followed by an adapter notification. A broadcast
 * with the my_timeline action also reloads the first page while the view exists.
 */
package com.fenrario.invit.ui.fragment.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationCreateDataModel;
import com.fenrario.invit.pattern.model.InvitationModel;
import com.fenrario.invit.pattern.model.InvitationResponse;
import com.fenrario.invit.pattern.model.ListDialogModel;
import com.fenrario.invit.pattern.presenter.ProfileStatusPresenter;
import com.fenrario.invit.pattern.view.ProfileStatusView;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.ui.adapter.ProfileStatusAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.ListDialog;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProfileStatusFragment extends Fragment implements ProfileStatusView {

    private static final String TAG = ProfileStatusFragment.class.getSimpleName();

    private ProfileStatusPresenter presenter;
    private SessionManager session;

    /**
     * Shared with the adapter by reference, so it is cleared and filled in place rather than
     * replaced.
     */
    private ArrayList<InvitationModel> models;
    private ProfileStatusAdapter adapter;

    private RecyclerViewScrollListener scrollListener;
    private BroadcastReceiver broadcastReceiver;

    private String search;
    private String orderBy;
    private String sort;

    /**
     * Page size sent with every request; currentSize counts loaded rows and is read only by the
     * empty-page branch of onLoadMore.
     */
    private int perPage = 10;
    private int currentSize = 0;
    /**
     * The page loadMore requests; loadFirst always asks for page 1 itself, and onTryLoad re-sends
     * this value unchanged, so a retry asks for the same page that failed.
     */
    private int currentPage = 2;

    /**
     * One instance is reused for every create click; only its type is overwritten before it is
     * passed to InvitationCreateActivity.
     */
    private InvitationCreateDataModel createDataModel;

    @BindView(R.id.swipe) public SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.layoutEmptyTimeline) public RelativeLayout layoutEmptyTimeline;
    @BindView(R.id.stateSearchProgress) public RelativeLayout stateSearchProgress;
    @BindView(R.id.stateSearchError) public RelativeLayout stateSearchError;
    @BindView(R.id.tvStateSearchError) public MyTextView tvStateSearchError;
    @Inject public Service service;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_status, container, false);
        ((BaseApp) getActivity()).getDeps().inject(this);
        // Injection on the line above and binding here must both precede initView, which hands
        // service to the presenter and configures recyclerView and swipe.
        ButterKnife.bind(this, view);
        initView();
        // Runs after initView so the receiver finds presenter and session already set.
        setBroadcastData();
        return view;
    }

    private void initView(){
        presenter = new ProfileStatusPresenter(service, this);
        session = new SessionManager(getContext());
        createDataModel = new InvitationCreateDataModel();

        models = new ArrayList<>();
        search = "";
        orderBy = "id";
        sort = "DESC";

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The listener's page count drives loadMore: a page argument of 1 makes it request page 2.
        // It only takes effect once onSuccess attaches it to recyclerView.
        scrollListener = new RecyclerViewScrollListener(manager) {
            @Override
            public void onHide() {}
            @Override
            public void onShow() {}
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Puts the adapter into its loading state and clears any earlier error before the
                // request goes out.
                adapter.setLoading(true);
                adapter.setError(false);
                currentPage = page+1;
                loadMore();
            }
        };

        adapter = new ProfileStatusAdapter(models, getContext(), new InfinityAdapterListener() {
            @Override
            public void onSelected(Object item) {
                InvitationModel model = (InvitationModel) item;
                Intent intent = new Intent(getContext(), InvitationDetailActivity.class);
                intent.putExtra("context_id", 2);
                intent.putExtra("timelineId", model.getId());
                startActivity(intent);
            }

            @Override
            public void onTryLoad() {
                // Switches the adapter from error back to loading. Position models.size()+1
                // follows the one-slot offset that onLoadMore uses, so the refresh lands on the
                // slot just past the last item.
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyItemChanged(models.size()+1);
                loadMore();
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Fetches page 1 at once; pull-to-refresh repeats the same call.
        loadFirst();

        swipe.setOnRefreshListener(this::loadFirst);

    }

    /*
    * Set data for broadcast from another activities
    * */
    private void setBroadcastData(){
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both branches reload page 1 with the current filters; context_id 2 also forwards
                // a main_timeline broadcast carrying the same id. A missing context_id reads as 0
                // and takes the default branch.
                int contextId = intent.getExtras().getInt("context_id");
                switch (contextId){
                    case 2:
                        presenter.getData(1, session.getToken(), 1, perPage, search, orderBy, sort);
                        Intent timeline = new Intent();
                        timeline.setAction("main_timeline");
                        timeline.putExtra("context_id", contextId);
                        context.sendBroadcast(timeline);
                        break;
                    default:
                        presenter.getData(1, session.getToken(), 1, perPage, search, orderBy, sort);
                        break;
                }
            }
        };
        // Only intents with the action my_timeline reach the receiver, and it stays registered
        // until onDestroyView.
        IntentFilter intentFilter = new IntentFilter("my_timeline");
        getContext().registerReceiver(broadcastReceiver, intentFilter);
    }

    @OnClick(R.id.btnCreateInvitation) public void onCreateInvitationClick(){
        // Each entry pairs an id and a label with the data string that becomes the invitation
        // type; for example, choosing Video sets the type to videos.
        final ArrayList items = new ArrayList();
        ListDialogModel model1 = new ListDialogModel(1, "Image", "images");
        ListDialogModel model2 = new ListDialogModel(2, "Video", "videos");
        ListDialogModel model3 = new ListDialogModel(3, "Card", "cards");
        items.add(model1);
        items.add(model2);
        items.add(model3);
        ListDialog listDialog = new ListDialog(getContext(), items, selectedItem -> {
            ListDialogModel itemSelected = (ListDialogModel) selectedItem;
            createDataModel.setType(itemSelected.getData());
            Intent intent = new Intent(getContext(), InvitationCreateActivity.class);
            intent.putExtra("create_model", createDataModel);
            startActivity(intent);
        });
        listDialog.setTitle(getResources().getString(R.string.choose_category));
        listDialog.setSearch(false);
        listDialog.show();
    }

    /*
    * Load first data, when click on try button
    * */
    @OnClick(R.id.btnStateSearchProgressTop) public void loadFirst(){
        // Resets the scroll listener before page 1 is requested, so paging starts over with the
        // new list.
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), 1, perPage, search, orderBy, sort);
    }

    /*
    * Load more data, when scroll list
    * */
    private void loadMore(){
        // Tag 2 makes the callbacks append the results and report failures through the adapter's
        // error state instead of the full-screen error layout.
        presenter.getData(2, session.getToken(), currentPage, perPage, search, orderBy, sort);
    }

    @Override
    public void onLoadingStart(int apiRequest) {
        switch (apiRequest){
            case 1:
                // A new first-page load swaps the pull-to-refresh spinner for the
                // stateSearchProgress layout and empties the list. Tag 2 needs nothing here
                // because its caller has already set the adapter to loading.
                if(swipe.isRefreshing()){
                    swipe.setRefreshing(false);
                }
                models.clear();
                adapter.notifyDataSetChanged();
                layoutEmptyTimeline.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadingFinish(int apiRequest) {
        // Runs for every tag and hides all three layouts; only onSuccess shows the empty layout
        // again.
        layoutEmptyTimeline.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        stateSearchError.setVisibility(View.GONE);
        if(apiRequest == 1 && swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(NetworkError error, int apiRequest) {
        switch (apiRequest){
            // A failed first load shows the full-screen error with its message and takes the
            // adapter out of both its loading and error states.
            case 1:
                //load first data
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());
                adapter.setLoading(false);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                break;
            // A failed later page keeps the loaded rows and flags the adapter's error state; from
            // there onTryLoad retries the same page.
            case 2:
                //load more data
                adapter.setLoading(false);
                adapter.setError(true);
                adapter.notifyDataSetChanged();
                break;
        }
        // Either tag also shows the app-level message to the user and logs the raw message.
        Utils.showMessage(getContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: "+error.getMessage());
    }

    @Override
    public void onSuccess(InvitationResponse response) {
        Log.d(TAG, "onSuccess");
        // Replaces rather than appends, so a reload from the receiver or from pull-to-refresh does
        // not duplicate rows.
        models.clear();
        if(response.getData().size() > 0){
            // For example, 10 returned items set currentSize to 11.
            currentSize = response.getData().size()+1;
            models.addAll(response.getData());
            adapter.notifyDataSetChanged();
            // The scroll listener is attached only once page 1 has items, so an empty result never
            // triggers loadMore.
            recyclerView.setOnScrollListener(scrollListener);
        }
        else{
            // An empty first page still notifies the adapter so that cleared rows disappear, then
            // shows the empty layout.
            adapter.notifyDataSetChanged();
            layoutEmptyTimeline.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLoadMore(InvitationResponse response) {
        // The loading state is cleared for every result, including an empty page.
        adapter.setLoading(false);
        adapter.setError(false);
        if(response.getData().size() > 0){
            int positionStart = models.size();
            if(models != null){
                models.addAll(response.getData());
            }
            // With 10 models held and 10 new items, this notifies 10 insertions starting at
            // position 11, after the header. currentSize then becomes the plain list size, 20.
            adapter.notifyItemRangeInserted(positionStart + 1, response.getData().size());
            currentSize = models.size();
        }
        else{
            // An empty page appends nothing and only refreshes one slot. After a first page of 10
            // items, currentSize is 11, so position 12 is refreshed.
            adapter.notifyItemChanged((currentSize+1));
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreateView, and the field is nulled so that a repeated
        // call does not unregister twice.
        if(broadcastReceiver != null){
            getContext().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onUnSubscribe runs once, when the fragment is destroyed, not each time its view is torn
        // down.
        presenter.onUnSubscribe();
    }
}
