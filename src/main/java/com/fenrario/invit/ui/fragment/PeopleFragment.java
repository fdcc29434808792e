/*
 * Shows a searchable list of people with follower, following and circle counts, and lets the user
 * follow or unfollow people from that list. onCreateView injects the Service, binds the views,
 * builds the presenter and adapter, and then requests the counts. PeoplePresenter answers through
 * the PeopleView callbacks with a "from" code: 1 drives the search state views, and a failure with
 * 11 marks the three counts as unloadable. Every keystroke in the search box clears the list and
 * asks for the first page again. A follow result updates its row in place and adjusts
 * followingCount locally.
 */
package com.fenrario.invit.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.fenrario.invit.pattern.model.PeopleModel;
import com.fenrario.invit.pattern.model.PeopleResponse;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;
import com.fenrario.invit.pattern.presenter.PeoplePresenter;
import com.fenrario.invit.pattern.view.PeopleView;
import com.fenrario.invit.ui.activity.FollowerActivity;
import com.fenrario.invit.ui.activity.FollowingActivity;
import com.fenrario.invit.ui.activity.circle.CircleActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.ui.adapter.PeopleAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class PeopleFragment extends Fragment implements PeopleView {
    private static final String TAG = "PeopleFragment";

    /**
     * Query arguments sent with every people request; only search changes in this class, from the
     * search box.
     */
    private String
            search = "",
            orderBy = "",
            sort = "";

    /**
     * perPage sets the request size. The three counts mirror the last counts response, and
     * followingCount is also adjusted after each follow or unfollow.
     */
    private int perPage = 10, followerCount = 0, followingCount = 0, circleCount = 0;

    private PeopleAdapter adapter;
    private PeoplePresenter presenter;
    private SessionManager session;
    /**
     * This list is shared with the adapter, so every change to it must be followed by a notify on
     * the adapter for the rows to match.
     */
    private ArrayList<PeopleModel> models;

    @BindView(R.id.etSearch)
    public MyEditText etSearch;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tvFollowerCount)
    public MyTextView tvFollowerCount;

    @BindView(R.id.tvFollowingCount)
    public MyTextView tvFollowingCount;

    @BindView(R.id.tvCircleCount)
    public MyTextView tvCircleCount;

    @BindView(R.id.layoutCircle)
    public LinearLayout layoutCircle;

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

    /**
     * Set through BaseApp's dependencies in onCreateView, which must happen before initView hands
     * it to the presenter.
     */
    @Inject
    public Service service;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people, container, false);
        ((BaseApp) getActivity()).getDeps().inject(this);
        // Binding must follow inflation and precede initView, which uses the bound views straight
        // away.
        ButterKnife.bind(this, view);

        // initView creates presenter and session, which loadData needs, so the order of these two
        // calls matters.
        initView();
        loadData();

        return view;
    }

    private void initView() {
        presenter = new PeoplePresenter(service, this);
        session = new SessionManager(getContext());
        models = new ArrayList<>();
        adapter = new PeopleAdapter(getContext(), models, new OnPeopleSelected() {
            @Override
            public void onTryLoad() {

            }

            @Override
            public void onFollowClick(Object o, int position) {
                // The adapter passes rows as Object; each row in this list is a PeopleModel.
                PeopleModel model = (PeopleModel) o;

                // The row's current following flag chooses the request. The position travels with
                // it so the result callback can redraw the same row.
                if (model.isFollowing())
                    presenter.unFollow(session.getToken(), model, position);
                else
                    presenter.follow(session.getToken(), model, position);
            }

            @Override
            public void onLayoutClick(Object o) {
                PeopleModel model = (PeopleModel) o;
                Intent intent = new Intent(getContext(), ProfileVisitActivity.class);
                // ProfileVisitActivity receives the person's id under the "user_id" extra.
                intent.putExtra("user_id", model.getId());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The description hint shows until the first search replaces it.
        stateSearchText.setVisibility(View.VISIBLE);
        tvStateSearchText.setText(getResources().getString(R.string.search_description));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) { }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the field, and each change starts a fresh search without
                // waiting for typing to stop.
                search = etSearch.getText().toString();
                loadFirst();
            }
        });
    }

    public void loadData() {
        presenter.loadData(session.getToken());
    }

    private void setDataCount() {
        tvFollowerCount.setText(String.valueOf(followerCount));
        tvFollowingCount.setText(String.valueOf(followingCount));
        tvCircleCount.setText(String.valueOf(circleCount));
    }

    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        // Clearing first removes the previous query's rows while the new request runs.
        clearList();
        presenter.getPeople(1, session.getToken(), 1, perPage, search, orderBy, sort);
    }

    public void clearList() {
        models.clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.layoutFollower)
    public void onFollowerClick() {
        // The count shows the error text only after onFailure with code 11. In that case a tap
        // retries the count load instead of opening FollowerActivity.
        if (tvFollowerCount.getText().equals(getResources().getString(R.string.error_unable_to_load)))
            loadData();
        else
            startActivity(new Intent(getContext(), FollowerActivity.class));
    }

    @OnClick(R.id.layoutFollowing)
    public void onFollowingClick() {
        if (tvFollowingCount.getText().equals(getResources().getString(R.string.error_unable_to_load)))
            loadData();
        else
            startActivity(new Intent(getContext(), FollowingActivity.class));
    }

    @OnClick(R.id.layoutCircle)
    public void onCircleClick() {
        if (tvCircleCount.getText().equals(getResources().getString(R.string.error_unable_to_load)))
            loadData();
        else
            startActivity(new Intent(getContext(), CircleActivity.class));
    }

    @Override
    public void onLoadingStart(int from) {
        // Only code 1 has loading UI here: it hides the hint and error and shows progress. Any
        // other code leaves the screen unchanged.
        switch (from) {
            case 1:
                stateSearchText.setVisibility(View.GONE);
                stateSearchError.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onLoadingFollowStart(PeopleModel model, int position) {
        // The loading flag is per row, so the adapter can mark just the row whose request is
        // running.
        model.setLoading(true);
        adapter.updateModel(model, position);
    }

    @Override
    public void onLoadingFinish(int from) {
        switch (from) {
            case 1:
                stateSearchProgress.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadingFollowFinish(PeopleModel model, int position) {
        model.setLoading(false);
        adapter.updateModel(model, position);
    }

    @Override
    public void onFailure(NetworkError error, int from) {
        // Code 1 empties the list and shows the error text, and code 11 puts the error text in all
        // three counts. Every code, including unknown ones, still shows the message and logs it.
        switch (from) {
            case 1:
                clearList();
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(error.getAppErrorMessage());
                break;
            case 11:
                tvFollowerCount.setText(getResources().getString(R.string.error_unable_to_load));
                tvFollowingCount.setText(getResources().getString(R.string.error_unable_to_load));
                tvCircleCount.setText(getResources().getString(R.string.error_unable_to_load));
                break;
        }

        Utils.showMessage(getContext(), error.getAppErrorMessage());
        Log.e(TAG, "onFailure: " + error.getMessage());
    }

    @Override
    public void onFailureFollow(NetworkError error, PeopleModel model, int position) {
        Log.d(TAG, "onFailureFollow: " + error.getMessage());

        Utils.showMessage(getContext(), error.getAppErrorMessage());

        // Only the loading flag is reset; the following flag stays as it was, so the row returns
        // to its previous state.
        model.setLoading(false);
        adapter.updateModel(model, position);
    }

    @Override
    public void onSuccess(PeopleResponse response) {
        followerCount = response.getFollower();
        followingCount = response.getFollowing();
        circleCount = response.getCircle();
        setDataCount();
    }

    @Override
    public void onSuccessLoadPeople(PeopleResponse response) {
        // Clearing first makes the response replace the list rather than extend it. An empty
        // response shows the no_result hint in place of rows.
        models.clear();

        if (response.getModels().size() > 0) {
            models.addAll(response.getModels());
            adapter.notifyDataSetChanged();
        } else {
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.no_result));
        }
    }

    @Override
    public void onLoadMorePeople(PeopleResponse response) {

    }

    @Override
    public void onSuccessFollow(PostFollowResponse response, PeopleModel model, int position) {
        Log.d(TAG, "onSuccessFollow");
        model.setFollowing(true);
        adapter.updateModel(model, position);
        // The count is adjusted locally instead of reloaded; for example, 5 becomes 6 and is shown
        // at once by setDataCount. Unfollow does the reverse.
        followingCount++;
        setDataCount();
    }

    @Override
    public void onSuccessUnFollow(PostUnFollowResponse response, PeopleModel model, int position) {
        Log.d(TAG, "onSuccessUnFollow");
        model.setFollowing(false);
        adapter.updateModel(model, position);
        followingCount--;
        setDataCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counts each time the fragment resumes, for example on returning from
        // FollowerActivity.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter drop its pending requests so no callback touches views that no longer
        // exist.
        presenter.onUnSubscribe();
    }
}
