/*
 * Shows the people who can be added to a circle, with search, page-by-page loading and an add
 * action on each row. `onCreate` injects `service`, binds the views and builds a
 * `CircleAddMemberPresenter` that reports back through the `CircleAddMemberView` callbacks.
 * `loadFirst` uses load type 1 and `loadMore` uses type 2, and the presenter passes that code back
 * so the callbacks know which state to change. `onLoadingStart` and `onLoadingFinish` also handle
 * code 11 by showing or dismissing a progress dialog. Typing in the search box, pulling to refresh
 * and the first start all call `loadFirst`, while the scroll listener and the adapter's retry call
 * `loadMore`. Tapping add on a row calls `presenter.addMember` and updates that row through
 * `adapter.updateModel`.
 */
package com.fenrario.invit.ui.activity.circle;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.fenrario.invit.pattern.model.CircleAddMemberModel;
import com.fenrario.invit.pattern.model.CirclePeopleModel;
import com.fenrario.invit.pattern.model.CirclePeopleResponse;
import com.fenrario.invit.pattern.presenter.CircleAddMemberPresenter;
import com.fenrario.invit.pattern.view.CircleAddMemberView;
import com.fenrario.invit.ui.adapter.CircleAddMemberAdapter;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class CircleAddMemberActivity extends BaseApp
  implements CircleAddMemberView {

  private static final String TAG = "CircleAddMemberActivity";

  @BindView(R.id.navAction)
  public RelativeLayout navAction;
  @BindView(R.id.navTitle)
  public MyTextView navTitle;
  @BindView(R.id.layoutSearch)
  public RelativeLayout  layoutSearch;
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
  public MyTextView    tvStateSearchError;

  @Inject public Service service;
  private CircleAddMemberPresenter presenter;
  private ArrayList<CirclePeopleModel> models;
  private CircleAddMemberAdapter adapter;
  private SessionManager session;
  private ProgressDialog progressDialog;

  /**
   * Sent with every page request. `search` follows the text field, and the order is fixed to
   * "name" ascending in `initView`.
   */
  private String search, orderBy, sort;
  /**
   * `perPage` is the page size for both load types. `currentPage` is reset to page+1 in
   * `onLoadMore` before each `loadMore`, so its starting value of 2 is only used if the retry runs
   * first.
   */
  private int perPage = 10, currentSize = 0,currentPage = 2;

  private RecyclerViewScrollListener scrollListener;

  /**
   * Read from the "circle_id" intent extra. `Bundle.getInt` returns 0 when that key is absent.
   */
  private int circleId;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circle_add_member);
    // Injection has to run before `initView`, because the presenter is built from `service`.
    // `bind` has to run before `initToolbar`, which uses the bound views.
    getDeps().inject(this);
    ButterKnife.bind(this);
    initToolbar();
    initView();
  }

  private void initToolbar(){
    navAction.setVisibility(View.GONE);
    navTitle.setText(getResources().getString(R.string.add_member));
  }

  private void initView(){
    presenter = new CircleAddMemberPresenter(service,this);
    session = new SessionManager(this);
    models = new ArrayList<>();
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getResources().getString(R.string.please_wait));
    progressDialog.setCancelable(false);

    Bundle b = getIntent().getExtras();
    // Without extras there is no circle id, so the activity shows an error and closes. The early
    // return skips the adapter, the listeners and the first `loadFirst`.
    if (b == null){
      Utils.showMessage(getApplicationContext(),getResources().getString(R.string.default_error));
      finish();
      return;
    }else{
      circleId = b.getInt("circle_id");
    }

    search = "";
    orderBy = "name";
    sort = "ASC";

    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    // `page` comes from the listener. With page 1, `currentPage` becomes 2 and `loadMore` asks for
    // page 2. The adapter switches to its loading footer first so the list shows progress.
    scrollListener = new RecyclerViewScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        adapter.setLoading(true);
        adapter.setError(false);
        currentPage = page+1;
        loadMore();
      }

      @Override
      public void onHide() {
        Utils.hideViewBottomTop(layoutSearch);
      }

      @Override
      public void onShow() {
        Utils.showViewsTopBottom(layoutSearch);
      }
    };

    adapter = new CircleAddMemberAdapter(models, getApplicationContext(), new OnPeopleSelected() {
      @Override
      public void onLayoutClick(Object object) {

      }

      @Override
      public void onFollowClick(Object object, int position) {
        ArrayList<Integer> ids = new ArrayList<>();
        CirclePeopleModel model = (CirclePeopleModel) object;
        ids.add(model.getUserId());

        if (model.isInCircle()){
          return;
        }
        presenter.addMember(session.getToken(), ids, circleId, model, position);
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
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change restarts from page 1 with the new text. No delay is applied, so every
        // keystroke sends a new request.
        search = etSearch.getText().toString();
        loadFirst();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    loadFirst();
    // Pull-to-refresh follows the same path as a new search.
    swipe.setOnRefreshListener(this::loadFirst);
  }

  public void loadFirst(){
    // Clears the scroll listener's paging state so the next load-more after a fresh first page
    // starts counting again.
    scrollListener.resetState();
    // The first argument is the load type (1), which the callbacks use to tell this request from a
    // load-more. The page is fixed at 1.
    presenter.getData(1,session.getToken(),circleId,1,perPage,search,orderBy,sort);
  }

  private void loadMore(){
    presenter.getData(2,session.getToken(),circleId,currentPage,perPage,search,orderBy,sort);
  }

  @Override
  public void onLoadingStart(int loadType) {
    // Type 1 empties the list and shows the full-screen progress, and it ends any swipe spinner.
    // Type 11 shows the blocking dialog. Other codes do nothing here, because load-more progress
    // is shown by the adapter footer.
    switch (loadType){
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
      case 11:
        progressDialog.show();
        break;
    }
  }

  @Override
  public void onLoadingFinish(int loadType) {
    // All three state panels are hidden for every load type. `onSuccess` or `onFailure` then shows
    // whichever one applies.
    stateSearchText.setVisibility(View.GONE);
    stateSearchProgress.setVisibility(View.GONE);
    stateSearchError.setVisibility(View.GONE);
    switch (loadType){
      case 1:
        if (swipe.isRefreshing()) {
          swipe.setRefreshing(false);
        }
        break;
      case 11:
        progressDialog.dismiss();
        break;
    }
  }

  @Override
  public void onLoadingAddMemberStart(CirclePeopleModel model, int position) {
    model.setLoading(true);
    adapter.updateModel(model,position);
  }

  @Override
  public void onLoadingAddMemberFinish(CirclePeopleModel model, int position) {
    model.setLoading(false);
    adapter.updateModel(model,position);

  }

  @Override
  public void onFailure(NetworkError error, int loadType) {
    // A failed first page shows the error panel. A failed later page turns the adapter footer into
    // an error row, whose retry reaches `onTryLoad`. A toast is shown in both cases.
    switch (loadType){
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

    Utils.showMessage(getApplicationContext(),error.getAppErrorMessage());
    Log.d(TAG, "onFailure: "+error.getMessage());
  }

  @Override
  public void onFailureAddMember(NetworkError error,CirclePeopleModel model,int position) {
    Log.d(TAG, "onFailureFollow: "+error.getMessage());
    Utils.showMessage(getApplicationContext(),error.getAppErrorMessage());
    model.setLoading(false);
    adapter.updateModel(model,position);
  }

  @Override
  public void onSuccess(CirclePeopleResponse object) {
    models.clear();

    if (object.getModels().size()>0){
      // Set to the row count plus one; for example, 10 rows give 11.
      currentSize= object.getModels().size() + 1;
      models.addAll(object.getModels());
      adapter.notifyDataSetChanged();
      recyclerView.setOnScrollListener(scrollListener);
    }else{
      adapter.notifyDataSetChanged();
      stateSearchText.setVisibility(View.VISIBLE);
      tvStateSearchText.setText(getResources().getString(R.string.not_found));
    }
  }

  @Override
  public void onLoadMore(CirclePeopleResponse object) {
    adapter.setLoading(false);
    adapter.setError(false);

    if (object.getModels().size()>0){
      if (models != null) {
        models.addAll(object.getModels());
      }
      // With 10 rows already shown and 10 new ones, `models` grows to 20 and the insert is
      // reported at start 11 with count 10.
      adapter.notifyItemRangeInserted(models.size() - object.getModels().size() + 1, object.getModels().size());
      currentSize= models.size();
    }else{
      // An empty page adds no rows. A full refresh still runs so the footer reflects the loading
      // and error flags cleared above.
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onSuccessAddMember(CircleAddMemberModel object,CirclePeopleModel model,int position) {
    // Marking the row as in the circle makes later taps on it return early in `onFollowClick`.
    model.setInCircle(true);
    adapter.updateModel(model,position);
  }

  /**
   * Both the `navBack` view and the system back key end here.
   */
  @OnClick(R.id.navBack)
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onDestroy() {
        // Dismisses a dialog that is still shown from a type-11 load, so it is not left attached
        // to the activity being destroyed.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    super.onDestroy();
  }
}
