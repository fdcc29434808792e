/*
 * Lists invitation categories and starts InvitationCreateActivity for the one the user taps.
 * onCreate binds the views, injects the Service, then creates the presenter and an empty
 * InvitationCreateDataModel, copies the "inv_type" extra into it, and requests the categories.
 * Pull-to-refresh repeats that request. The presenter's callbacks drive the refresh indicator and
 * replace the list contents.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationCategoryModel;
import com.fenrario.invit.pattern.model.InvitationCreateDataModel;
import com.fenrario.invit.pattern.presenter.InvitationCategoryPresenter;
import com.fenrario.invit.pattern.view.InvitationCategoryView;
import com.fenrario.invit.ui.adapter.InvitationCategoryAdapter;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class InvitationCategoryActivity extends BaseApp implements InvitationCategoryView {

    private static final String TAG = InvitationCategoryActivity.class.getSimpleName();

    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.navImage)
    public ImageView navImage;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @Inject
    public Service service;

    private InvitationCategoryAdapter adapter;
    private InvitationCategoryPresenter presenter;
    private LinearLayoutManager linearLayoutManager;
    private SessionManager sesion;
    private ArrayList<InvitationCategoryModel> models;
    /**
     * Created here rather than received; this screen fills in its type and, on a tap, its
     * category.
     */
    private InvitationCreateDataModel createDataModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_category);
        ButterKnife.bind(this);
        getDeps().inject(this);

        // initView must come first, because setData writes into createDataModel and uses the
        // layout manager and the list that initView creates.
        initView();
        setData();
        getCategory();
    }

    private void initView() {
        presenter = new InvitationCategoryPresenter(service, this);
        sesion = new SessionManager(this);
        linearLayoutManager = new LinearLayoutManager(this);
        models = new ArrayList<>();
        createDataModel = new InvitationCreateDataModel();
    }

    private void setData() {
        Bundle extras = getIntent().getExtras();
        // Without extras the type is left unset, and the model is still passed on.
        if (extras != null) {
            String type = extras.getString("inv_type");
            createDataModel.setType(type);
        }
        navTitle.setText(getResources().getString(R.string.choose_category));
        navImage.setVisibility(View.GONE);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new InvitationCategoryAdapter(getApplicationContext(), models,
                model -> {
                    Intent intent = new Intent(getApplicationContext(), InvitationCreateActivity.class);
                    intent.putExtra("create_model", createDataModel);
                    InvitationCategoryModel categoryModel = (InvitationCategoryModel) model;
                    intent.putExtra("category_id", categoryModel.getId());
                    createDataModel.setCategory(categoryModel.getId());
                    startActivity(intent);
                });
        recyclerView.setAdapter(adapter);
        // The swipe gesture calls the same request as onCreate; onSuccess then replaces the list.
        swipe.setOnRefreshListener(this::getCategory);
    }

    public void getCategory() {
        presenter.getCategory(sesion.getToken());
    }

    @Override
    public void onLoadingStart() {
        // The check avoids restarting the indicator when the swipe gesture has already turned it
        // on.
        if (!swipe.isRefreshing())
            swipe.setRefreshing(true);
    }

    @Override
    public void onLoadingFinish() {
        if (swipe.isRefreshing())
            swipe.setRefreshing(false);
    }

    @Override
    public void onFailure(NetworkError error) {
        Log.d(TAG, "onFailure: " + error.getMessage());
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
    }

    @Override
    public void onSuccess(ArrayList<InvitationCategoryModel> models) {
        // The list is replaced in place, so the adapter, which holds the same list object, sees
        // only the latest categories.
        this.models.clear();
        this.models.addAll(models);
        adapter.notifyDataSetChanged();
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
        // Tells the presenter to unsubscribe once the activity is being destroyed.
        presenter.onUnSubscribe();
    }
}
