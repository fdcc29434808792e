/*
 * Shows a paged three-column grid of one invitation's gallery images and lets the user add a
 * cropped image to it. onCreate injects the service and binds views. initView then reads
 * invitation_id from the intent, builds the grid, adapter and scroll listener, and starts the
 * first load. Loads and uploads go through InvitationGalleryPresenter, which calls back through
 * the InvitationGalleryView methods with a type code: 1 comes from loadFirst, 2 from loadMore, and
 * 13 drives the blocking progress dialog. Adding an image runs in this order: pick a photo,
 * request the storage permission if needed, crop, then upload it as Base64 JPEG, with a reload
 * after the user confirms.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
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
import com.fenrario.invit.pattern.model.GalleryAddModel;
import com.fenrario.invit.pattern.model.GalleryModel;
import com.fenrario.invit.pattern.model.GalleryResponse;
import com.fenrario.invit.pattern.presenter.InvitationGalleryPresenter;
import com.fenrario.invit.pattern.view.InvitationGalleryView;
import com.fenrario.invit.ui.adapter.GalleryAdapter;
import com.fenrario.invit.ui.adapter.InfinityAdapterListener;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.RecyclerViewScrollListener;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.text.MyTextView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

public class InvitationGalleryActivity extends BaseApp implements InvitationGalleryView {
    private static final String TAG = InvitationGalleryActivity.class.getSimpleName();

    /**
     * Filled by getDeps().inject(this) in onCreate; it must be set before initView passes it to
     * the presenter.
     */
    @Inject
    public Service service;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.navImage)
    public ImageView navImage;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.stateSearchProgress)
    public RelativeLayout stateSearchProgress;
    @BindView(R.id.stateSearchError)
    public RelativeLayout stateSearchError;
    @BindView(R.id.stateSearchText)
    public LinearLayout stateSearchText;
    @BindView(R.id.tvStateSearchText)
    public MyTextView tvStateSearchText;
    @BindView(R.id.tvStateSearchError)
    public MyTextView tvStateSearchError;

    private RecyclerViewScrollListener scrollListener;
    private GalleryAdapter adapter;
    private InvitationGalleryPresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;

    /**
     * List handed to the adapter; this activity clears it and appends pages to it, then notifies
     * the adapter of each change.
     */
    private ArrayList<GalleryModel> models;

    /**
     * Set once in initView and sent unchanged with every load request.
     */
    private String orderBy;
    private String sort;
    private int invitationId;

    /**
     * perPage is the page size for every request. currentPage is the page that loadMore asks for;
     * it starts at 2 because loadFirst always requests page 1 on its own.
     */
    private int perPage = 10;
    private int currentSize = 0;
    private int currentPage = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find views, and injection must come
        // before initView so the presenter receives a non-null service.
        setContentView(R.layout.activity_invitation_galery);
        getDeps().inject(this);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        navTitle.setText(getResources().getString(R.string.title_gallery));
    }

    private void initView() {
        presenter = new InvitationGalleryPresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();

        // Made non-cancelable so the back key cannot dismiss it while a type-13 request is
        // running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        orderBy = "created_at";
        sort = "DESC";
        invitationId = 0;

        // getInt returns 0 for a missing key, so the 0 check covers both an absent id and an
        // explicit 0. The return statements stop setup after finish(), so no grid is built and no
        // load starts.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            onAttachError();
            return;
        } else {
            invitationId = bundle.getInt("invitation_id");
            if (invitationId == 0) {
                onAttachError();
                return;
            }
        }

        // Three columns. Header and footer positions span all 3 columns and every other item takes
        // 1. The lookup refers to adapter, which is assigned further down, but the lookup runs
        // only after setAdapter.
        final GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.isPositionHeader(position))
                    return 3;

                else if (adapter.isPositionFooter(position))
                    return 3;

                else return 1;
            }
        });

        // The hide and show callbacks do nothing. onLoadMore shows the adapter's loading state,
        // clears any error and requests the page after the one reported; for example, page 1 gives
        // currentPage 2.
        scrollListener = new RecyclerViewScrollListener(manager) {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                adapter.setLoading(true);
                adapter.setError(false);
                currentPage = page + 1;
                loadMore();
            }
        };

        // A tapped item opens the detail screen with its image. onTryLoad retries after a failed
        // loadMore without changing currentPage, so it requests the same page again.
        adapter = new GalleryAdapter(models, getApplicationContext(), new InfinityAdapterListener() {
            @Override
            public void onSelected(Object item) {
                Intent intent = new Intent(getApplicationContext(), InvitationGalleryDetailActivity.class);
                intent.putExtra("image", ((GalleryModel) item).getImage());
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

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The first load runs after the adapter is attached, and a pull-to-refresh repeats that
        // same first load.
        loadFirst();
        swipe.setOnRefreshListener(this::loadFirst);
    }

    /**
     * Shows the default error message and closes the screen. Callers must return afterwards,
     * because finish() does not stop the current method.
     */
    public void onAttachError() {
        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
        finish();
    }

    /**
     * Also bound to the error panel, so tapping it retries. Resetting the scroll listener restarts
     * its paging count before page 1 is requested with type 1.
     */
    @OnClick(R.id.stateSearchError)
    public void loadFirst() {
        scrollListener.resetState();
        presenter.loadData(1, session.getToken(),
                invitationId, 1, perPage, orderBy, sort);
    }

    /**
     * Requests currentPage with type 2, so results arrive in onSuccessLoadMore and failures switch
     * the adapter footer to its error state.
     */
    public void loadMore() {
        presenter.loadData(2, session.getToken(),
                invitationId, currentPage, perPage, orderBy, sort);
    }

    @OnClick(R.id.navAction)
    public void onActionClick() {
        // Picks a single photo, offering the camera and showing GIFs, with preview turned off; the
        // result comes back to onActivityResult under PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    /**
     * Kept in a field so that onRequestPermissionsResult can resume cropping the same image after
     * the permission prompt.
     */
    private Uri mCropImageUri = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled pick or crop leaves the screen
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PhotoPicker.REQUEST_CODE:
                    if (data != null) {
                        ArrayList<String> photos =
                                data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                        // The picker is limited to one photo, so the first path is the chosen
                        // image.
                        String imagePath = photos.get(0);
                        File imageFile = new File(imagePath);
                        mCropImageUri = Uri.fromFile(imageFile);
                        cropImage();
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The cropped image is decoded from its uri, encoded by getStringImage and
                    // sent with the session token and invitationId. A decoding IOException ends in
                    // the default error message instead of an upload.
                    Uri imageUri = CropImage.getActivityResult(data).getUri();
                    Bitmap bitmap;

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inDither = true;

                    if (data != null) {
                        try {
                            bitmap = Utils.decodeUri(imageUri, this);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

                            presenter.addGallery(session.getToken(), invitationId, getStringImage(bitmap));
                        } catch (IOException e) {
                            e.printStackTrace();
                            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 70 and returns the bytes as Base64 text in the
     * platform's DEFAULT mode.
     */
    private String getStringImage(Bitmap bitmap) {
        ByteArrayOutputStream bAOS = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bAOS);
        byte[] imageBytes = bAOS.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * When reading the image needs the storage permission, the crop waits for the prompt's answer
     * under request code 0; otherwise the crop screen opens at once.
     */
    private void cropImage() {
        // check if the app has permission to access the external storage.
        if (CropImage.isReadExternalStoragePermissionsRequired(getApplicationContext(), mCropImageUri)) {

            // request permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        } else {
            // no permissions required or already granted, can start crop image activity
            startCropImageActivity(mCropImageUri);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the crop only for request code 0 with a stored uri and a granted first result;
        // if the user denies it, the add-image flow simply ends.
        if (requestCode == 0 && mCropImageUri != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropImageActivity(mCropImageUri);
        }
    }

    private void startCropImageActivity(Uri imageUri) {
        // Opens the crop screen with guidelines, a free aspect ratio and fit-center scaling; the
        // result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        startActivityForResult(CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(false)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .getIntent(getApplicationContext()), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onLoadingStart(int type) {
        switch (type) {
            case 13:
                if (!progressDialog.isShowing())
                    progressDialog.show();
                break;
            case 1:
                if (swipe.isRefreshing())
                    swipe.setRefreshing(false);

                models.clear();
                adapter.notifyDataSetChanged();

                stateSearchText.setVisibility(View.GONE);
                stateSearchProgress.setVisibility(View.VISIBLE);
                stateSearchError.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadingFinish(int type) {
        // All three state panels are hidden for every type before any type-specific cleanup.
        stateSearchText.setVisibility(View.GONE);
        stateSearchProgress.setVisibility(View.GONE);
        stateSearchError.setVisibility(View.GONE);

        switch (type) {
            case 13:
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                break;
            case 1:
                if (swipe.isRefreshing())
                    swipe.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onFailure(NetworkError e, int type) {
        switch (type) {
            case 13:
                Utils.showDialog(this, e.getAppErrorMessage(), DialogCustom::dismiss);
                break;
            case 1:
                stateSearchError.setVisibility(View.VISIBLE);
                tvStateSearchError.setText(e.getAppErrorMessage());
                break;
            case 2:
                adapter.setLoading(false);
                adapter.setError(true);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

        Utils.showMessage(getApplicationContext(), e.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + e.getMessage());
    }

    @Override
    public void onSuccessLoad(GalleryResponse response) {
        // A first page replaces the list. The scroll listener is attached only when that page has
        // items, so paging never starts from an empty grid; an empty result shows the not-found
        // text instead.
        models.clear();
        if(response.getData().size() > 0) {
            currentSize = response.getData().size() + 1;
            models.addAll(response.getData());
            adapter.notifyDataSetChanged();
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            adapter.notifyDataSetChanged();
            stateSearchText.setVisibility(View.VISIBLE);
            tvStateSearchText.setText(getResources().getString(R.string.not_found));
        }
    }

    @Override
    public void onSuccessLoadMore(GalleryResponse response) {
        // The loading and error footer states are cleared before any new data is applied. The
        // insert start is offset by one: with 10 items already shown and 10 new ones, models grows
        // to 20 and the notified range starts at 20 − 10 + 1 = 11 for 10 items. An empty page only
        // refreshes the adapter so the footer updates.
        adapter.setLoading(false);
        adapter.setError(false);
        if (response.getData().size() > 0) {
            if (models != null)
                models.addAll(response.getData());

            adapter.notifyItemRangeInserted(models.size() - response.getData().size() + 1,
                    response.getData().size());
            currentSize = models.size();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessSend(GalleryAddModel model) {
        // The dialog's action reloads the gallery from page 1 and then dismisses itself.
        Utils.showDialog(this, model.getMessage(), custom -> {
            loadFirst();
            custom.dismiss();
        });
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity is destroyed avoids leaking its window; the
        // presenter is then told to unsubscribe.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
