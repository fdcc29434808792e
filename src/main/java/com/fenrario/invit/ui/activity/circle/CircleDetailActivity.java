/*
 * Shows one circle's details and its member list, loaded page by page, and lets the owner add or
 * kick members and any viewer leave the circle. onCreate injects the Service, binds the views,
 * then builds the presenter, adapter and scroll listener; onResume calls loadFirst, which asks the
 * presenter for page 1 under request id 1, and scrolling asks for later pages under id 2. The
 * presenter answers through the CircleDetailView callbacks, which switch on that id to drive the
 * state panels, the swipe spinner and the adapter's loading and error footer. The models list is
 * shared with the adapter and is only changed in place, and the last first-page response is kept
 * for the edit and add-member screens.
 */
package com.fenrario.invit.ui.activity.circle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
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
import com.fenrario.invit.pattern.model.CircleLeftModel;
import com.fenrario.invit.pattern.model.CircleMemberKickModel;
import com.fenrario.invit.pattern.model.CircleMemberModel;
import com.fenrario.invit.pattern.model.CircleMemberResponse;
import com.fenrario.invit.pattern.presenter.CircleDetailPresenter;
import com.fenrario.invit.pattern.view.CircleDetailView;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.adapter.CircleMemberAdapter;
import com.fenrario.invit.ui.adapter.OnPeopleSelected;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.text.MyTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

public class CircleDetailActivity extends BaseApp implements CircleDetailView {

    private static final String TAG = CircleDetailActivity.class.getSimpleName();
    /**
     * Set during getDeps().inject(this) in onCreate, which runs before initView passes it to the
     * presenter.
     */
    @Inject
    public Service service;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.app_bar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.circleImage)
    public CircleImageView circleImage;
    @BindView(R.id.circleName)
    public MyTextView circleName;

    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The text, progress and error panels are toggled by the loading callbacks: progress while
     * page 1 loads, error after page 1 fails, text when page 1 comes back empty.
     */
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
     * Shown only when the last response says the user owns the circle; ivLeft is shown in both
     * cases.
     */
    @BindView(R.id.ivEdit)
    public ImageView ivEdit;

    @BindView(R.id.ivLeft)
    public ImageView ivLeft;

    private CircleDetailPresenter presenter;
    private RecyclerViewScrollListener scrollListener;
    private CircleMemberAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private ArrayList<CircleMemberModel> models;
    /**
     * Held as a list because getData takes a list; it holds the single id read from the
     * "circle_id" extra, and member actions and leaving use element 0.
     */
    private ArrayList<Integer> circleId;
    /**
     * Latest first-page response, read by the fab and edit clicks; it stays null until onSuccess
     * runs.
     */
    private CircleMemberResponse response;

    private ProgressDialog progressDialog;

    /**
     * Page size sent with every getData call, both first page and later pages.
     */
    private int perPage = 10;
    private int currentSize = 0;
    /**
     * Page that loadMore requests; the scroll listener sets it to its page number plus one, and
     * onTryLoad reuses it unchanged.
     */
    private int currentPage = 2;
    private String sort;
    private String orderBy;

    private SessionManager session;
    /**
     * Starts as a single space, the same value the offset listener uses to hide the collapsed
     * title.
     */
    private String title = " ";
    /**
     * Starts false and is passed to the adapter's constructor; onSuccess overwrites it and
     * forwards it through setOwner.
     */
    private boolean isOwner = false;

    /**
     * Inject comes before initView because the presenter needs service, and ButterKnife.bind comes
     * before initToolbar and initView because both read the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    /**
     * Scales the back icon to 80 by 80 pixels and tints it white with SRC_ATOP, which keeps the
     * icon's shape and replaces its colour. Navigation clicks go through onBackPressed so the
     * task-root rule there also applies to the toolbar arrow.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_back_custom)).getBitmap();
            Bitmap bitmapResized = Bitmap.createScaledBitmap(b, 80, 80, true);
            Drawable d = new BitmapDrawable(getResources(), bitmapResized);
            d.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(d);
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Shows the circle name only when the app bar is fully collapsed: the offset runs from 0
        // down to minus the scroll range, so with a range of 300 an offset of -300 gives 0 and
        // sets the title, while -120 gives 180 and clears it. isShow makes the clearing happen
        // once per expand rather than on every offset event.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                //Initialize the size of the scroll
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                //Check if the view is collapsed
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle(title);
                    isShow = true;
                } else if (isShow) {
                    //hide the collapsed title
                    collapsingToolbarLayout.setTitle(" " );
                    isShow = false;
                }
            }
        });

    }

    /**
     * Creates the presenter, session, lists and progress dialog, reads the circle id from the
     * intent, then wires the fab, scroll listener, adapter and swipe refresh.
     */
    private void initView() {
        presenter = new CircleDetailPresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();
        circleId = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // Sent as the orderBy and sort arguments of every getData call; nothing in this class
        // changes them.
        sort = "";
        orderBy = "";

        Bundle b = getIntent().getExtras();
        // Without extras the activity finishes, shows the default error and returns before the
        // fab, list and swipe listeners are set up.
        if (b == null) {
            finish();
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            return;
        }

        // Bundle.getInt returns 0 when the key is absent, so a bundle without "circle_id" gives an
        // id of 0.
        circleId.add(b.getInt("circle_id"));
        Log.d(TAG, "circleId: " + circleId);

        // The fab is made visible only for owners in onSuccess, and it sends the id from the
        // stored response, not from circleId.
        fab.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), CircleAddMemberActivity.class);
            intent.putExtra("circle_id", response.getCircleId());
            startActivity(intent);
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Attached to the list only after a non-empty first page, so an empty circle never loads
        // more. onLoadMore turns on the adapter's loading footer, clears its error and asks for
        // the page after the one it reports: a report of page 1 requests page 2.
        scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView recyclerView) {
                adapter.setLoading(true);
                adapter.setError(false);
                currentPage = current_page + 1;
                loadMore();
            }
        };

        // Toggles membership from a row's button: rows marked as owner are ignored, a non-member
        // is added and a member is kicked. The model and its position travel through the presenter
        // so the callbacks can redraw that row.
        adapter = new CircleMemberAdapter(isOwner, models, getApplicationContext(), new OnPeopleSelected() {
            @Override
            public void onFollowClick(Object o, int position) {
                CircleMemberModel model = (CircleMemberModel) o;
                if (model.isOwner()) {
                    // the circle owner can't be added or kicked
                } else {
                    // Wrapped in a list because addMember and kickMember take a list of user ids.
                    ArrayList<Integer> userId = new ArrayList<>();
                    userId.add(model.getUserId());

                    if (model.isNotMember()) {
                        Log.d(TAG, "status: not member");
                        presenter.addMember(session.getToken(), userId, circleId.get(0), model, position);
                    } else {
                        Log.d(TAG, "status: member");
                        presenter.kickMember(session.getToken(), circleId.get(0), userId, model, position);
                    }
                }
            }

            @Override
            public void onLayoutClick(Object o) {
                Intent intent = new Intent(getApplicationContext(), ProfileVisitActivity.class);
                intent.putExtra("user_id", ((CircleMemberModel) o).getUserId());
                startActivity(intent);
            }

            // Retry from the footer after a failed later page: it shows the loading footer again
            // and re-requests currentPage.
            @Override
            public void onTryLoad() {
                adapter.setLoading(true);
                adapter.setError(false);
                adapter.notifyDataSetChanged();
                loadMore();
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads from page 1.
        swipe.setOnRefreshListener(this::loadFirst);

    }

    /**
     * Hands the whole last response to CircleEditActivity under "circle_data"; the edit icon is
     * only visible to owners after onSuccess.
     */
    @OnClick(R.id.ivEdit)
    public void onEditClick() {
        Intent intent = new Intent(getApplicationContext(), CircleEditActivity.class);
        intent.putExtra("circle_data", response);
        startActivity(intent);
    }

    /**
     * Leaving needs confirmation; only the positive button calls presenter.left, and onSuccessLeft
     * then finishes this screen.
     */
    @OnClick(R.id.ivLeft)
    public void onLeftClick() {
        DialogCustom confirm = new DialogCustom(this);
        confirm.setMessage(getResources().getString(R.string.confirm_left_group));
        confirm.setPositiveButton(getResources().getString(R.string.confirm_yes),
                dialogInterface -> {
                    dialogInterface.dismiss();
                    presenter.left(session.getToken(), circleId.get(0));
                });
        confirm.setNegativeButton(getResources().getString(R.string.confirm_cancel),
                dialogInterface -> dialogInterface.dismiss());
        confirm.show();
    }

    /**
     * Also bound to the btnStateSearchProgressTop button. Resetting the scroll listener first
     * makes its page counting start over, so later scrolls request page 2 onward again.
     */
    @OnClick(R.id.btnStateSearchProgressTop)
    public void loadFirst() {
        scrollListener.resetState();
        presenter.getData(1, session.getToken(), circleId,
                1, 1, perPage, null, orderBy, sort);
    }

    /**
     * Uses request id 2, which onFailure turns into the adapter's error footer rather than the
     * full-screen error panel.
     */
    private void loadMore() {
        presenter.getData(2, session.getToken(), circleId,
                currentPage, 1, perPage, null, orderBy, sort);
    }

    /**
     * For id 1 the swipe spinner is stopped because the progress panel takes its place, and the
     * list is emptied so old rows are not shown behind it. For id 13 a blocking dialog is shown,
     * guarded so it isn't shown twice. Id 2 needs nothing here because the footer was already set
     * by onLoadMore or onTryLoad.
     */
    @Override
    public void onLoadingStart(int id) {
        switch (id) {
            case 1:
                //stop swipe first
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
            default:
                break;
        }
    }

    /**
     * Hides all three panels for every id before the per-id cleanup of the spinner or dialog.
     */
    @Override
    public void onLoadingFinish(int id) {
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        stateSearchError.setVisibility(View.GONE);
        switch (id) {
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
            default:
                break;
        }
    }

    /**
     * Row-level spinner for add or kick: marks that model as loading and redraws only its
     * position.
     */
    @Override
    public void onLoadingStartActionMember(CircleMemberModel o, int position) {
        o.setLoading(true);
        adapter.updateModel(o, position);
    }

    @Override
    public void onLoadingFinishActionMember(CircleMemberModel o, int position) {
        o.setLoading(false);
        adapter.updateModel(o, position);
    }

    /**
     * Id 1 shows the error panel with the message and drops the footer; id 2 shows the footer's
     * error state, from which onTryLoad retries. Every id, including 13 and unknown ones, also
     * shows the message and logs it.
     */
    @Override
    public void onFailure(NetworkError error, int id) {
        switch (id) {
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
            case 13:
                break;
            default:
                break;
        }
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + error.getMessage());
    }

    /**
     * Clears the row's spinner but leaves its membership flag as it was, since the change did not
     * go through.
     */
    @Override
    public void onFailureActionMember(NetworkError error, CircleMemberModel o, int position) {
        Log.d(TAG, "onFailureFollow: " + error.getMessage());
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        o.setLoading(false);
        adapter.updateModel(o, position);
    }

    /**
     * Handles the first-page result: updates ownership and the owner-only controls, sets the
     * title, loads the image and replaces the list contents.
     */
    @Override
    public void onSuccess(CircleMemberResponse response) {
        isOwner = response.isOwner();
        adapter.setOwner(isOwner);
        this.response = response;
        if (response.isOwner()) {
            fab.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            ivLeft.setVisibility(View.VISIBLE);
        }
        Log.d(TAG, "onSuccess: " + response.getCircleImage());

        title = response.getCircleName();
        circleName.setText(title);

        // onException sets the placeholder and returns true so Glide does no further error
        // handling; onResourceReady returns false so Glide puts the image into circleImage itself.
        Glide.with(getApplicationContext()).load(response.getCircleImage())
                .centerCrop()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        circleImage.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(circleImage);
        // Cleared again here, so a first-page result always replaces the list and never appends,
        // even if it arrives without an onLoadingStart.
        models.clear();
        if(response.getModels().size() > 0) {
            currentSize = response.getModels().size();
            models.addAll(response.getModels());
            adapter.notifyDataSetChanged();
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    /**
     * Handles a later page: clears the footer states, appends the new rows and reports the
     * inserted range. currentSize is read before the append and refreshed after it. An empty page
     * gets a full refresh so the loading footer goes away.
     */
    @Override
    public void onLoadMore(CircleMemberResponse response) {
        adapter.setLoading(false);
        adapter.setError(false);
        if(response.getModels().size() > 0) {
            if(models != null) {
                currentSize = models.size();
                models.addAll(response.getModels());
            }
            adapter.notifyItemRangeInserted(currentSize + 1, response.getModels().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Add succeeded, so the row now shows as a member; a kick success below flips it back.
     */
    @Override
    public void onSuccessAddMember(CircleAddMemberModel response, CircleMemberModel model, int position) {
        model.setNotMember(false);
        adapter.updateModel(model, position);
    }

    @Override
    public void onSuccessKickMember(CircleMemberKickModel response, CircleMemberModel model, int position) {
        model.setNotMember(true);
        adapter.updateModel(model, position);
    }

    @Override
    public void onSuccessLeft(CircleLeftModel response) {
        finish();
    }

    /**
     * When this activity is alone in its task, back opens MainActivity first so the user lands in
     * the app instead of leaving it.
     */
    @Override
    public void onBackPressed() {
        if(isTaskRoot()) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Reloads page 1 each time the screen returns to the front, so changes made in the edit or
     * add-member screens show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadFirst();
    }

    /**
     * The dialog is dismissed before the window goes away so it doesn't outlive the activity, then
     * the presenter is told to unsubscribe.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
