/*
 * Shows the user's profile picture full-screen and lets the user download it or replace it. Glide
 * loads it from the image URL in SessionManager and shows a spinner until the load ends. Download
 * goes through DownloadFile, which reports to the DownloadView callbacks that drive a horizontal
 * progress dialog. Replacing runs PhotoPicker, then the cropper, after a storage permission
 * request when needed. The cropped bitmap is then Base64-encoded as a JPEG and sent with
 * ProfilePictureDetailPresenter; on success the local file is shown and the returned URL is saved
 * to the session.
 */
package com.fenrario.invit.ui.activity.profile;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;
import com.fenrario.invit.pattern.presenter.ProfilePictureDetailPresenter;
import com.fenrario.invit.pattern.view.ProfilePictureDetailView;
import com.fenrario.invit.utils.DownloadFile;
import com.fenrario.invit.utils.DownloadView;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

public class ProfilePictureDetailActivity extends BaseApp implements ProfilePictureDetailView, DownloadView {

    private static final String TAG = ProfilePictureDetailActivity.class.getSimpleName();

    @BindView(R.id.photo_view)
    public PhotoView photoView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * URI of the picked photo waiting to be cropped; kept in a field so onRequestPermissionsResult
     * can start the crop after the permission is granted.
     */
    private Uri mCropImageUri = null;
    /**
     * progressDialog tracks the download with a horizontal bar; progressDialogSend is a plain
     * spinner for the upload.
     */
    private ProgressDialog progressDialog, progressDialogSend;

    private ProfilePictureDetailPresenter presenter;
    private SessionManager session;

    /**
     * imageArray holds the picked photo's path, then the cropped file's path shown on success;
     * imageString is the Base64 upload payload.
     */
    private String imageArray, imageString;


    @Inject
    public Service service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_picture_detail);
        getDeps().inject(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        presenter = new ProfilePictureDetailPresenter(service, this);
        session = new SessionManager(this);

        progressDialog = new ProgressDialog(this);
        progressDialogSend = new ProgressDialog(this);

        progressDialog.setMessage(getResources().getString(R.string.downloading));
        progressDialog.setIndeterminate(false);
        // setProgress values from onDownloadProgress are read against this maximum of 100.
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialogSend.setMessage(getResources().getString(R.string.please_wait));

        // The spinner stays visible until one of the Glide listener callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);

        Glide.with(getApplicationContext())
                .load(session.getProfileImage())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        photoView.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                        if (e != null) Utils.showMessage(getApplicationContext(), e.getMessage());
                        // Returning true keeps Glide from replacing the placeholder set above.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The spinner is hidden once an image is ready or the load fails.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoView);
    }

    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.navImage)
    public void onDownloadClick() {
        // Downloads the current profile image URL; this activity receives the progress callbacks
        // as the DownloadView.
        Log.d(TAG, "onDownloadClick: ");
        new DownloadFile(session.getProfileImage(), this).execute();
    }

    @OnClick(R.id.ivEdit)
    public void onEditClick() {
        // Allows one photo, with camera and GIFs but no preview; the choice comes back under
        // PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Two steps run here: the picker result starts the crop, and the crop result starts the
        // upload. Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoPicker.REQUEST_CODE:
                    if (data != null) {
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                        // With a photo count of 1, only index 0 is read.
                        imageArray = selectedPhotos.get(0);

                        mCropImageUri = Uri.fromFile(new File(imageArray));

                        cropImage();
                    }
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inDither = true;

                    Uri resultUri = result.getUri();

                    // Saved so onSuccess can show the cropped file without loading it from the
                    // server again.
                    imageArray = resultUri.getPath();

                    if (data != null) {

                        try {
                            // Utils.decodeUri can throw IOException; the catch below shows its
                            // message and no upload starts.
                            Bitmap bmp = Utils.decodeUri(resultUri, this);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();

                            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);

                            // The upload payload is the Base64 JPEG string from getStringImage.
                            imageString = getStringImage(bmp);

                            presenter.sendData(session.getToken(), imageString);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Utils.showMessage(getApplicationContext(), e.getMessage());
                        }

                    }
                    break;
            }
        }
    }

    // Encodes the bitmap as a Base64 JPEG string
    private String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail; Base64.DEFAULT wraps the encoded text with line
        // breaks every 76 characters.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    private void cropImage() {
        // When the cropper needs read permission for this URI, API 23 and above ask for it with
        // request code 0, and the crop then starts from onRequestPermissionsResult.
        if (CropImage.isReadExternalStoragePermissionsRequired(getApplicationContext(), mCropImageUri)) {

            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }

        } else {
            startCropImageActivity(mCropImageUri);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the crop only for request 0, with a pending URI and the first permission granted;
        // a denial stops the flow there.
        if (requestCode == 0 && mCropImageUri != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropImageActivity(mCropImageUri);
        }
    }

    private void startCropImageActivity(Uri imageUri) {
        // Free-form crop with guidelines shown; the result comes back under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        startActivityForResult(CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(false)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .getIntent(getApplicationContext()), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onLoadingStart() {
        progressDialogSend.show();
    }

    @Override
    public void onLoadingFinish() {
        progressDialogSend.dismiss();
    }

    @Override
    public void onFailure(NetworkError e) {
        com.fenrario.invit.utils.Log.d(TAG, "onFailure: " + e.getMessage());
        Utils.showMessage(getApplicationContext(), e.getAppErrorMessage());
    }

    @Override
    public void onSuccess(ProfileUpdateModel model) {
        // Shows the local cropped file from imageArray; the session keeps the server URL for the
        // next load.
        photoView.setImageURI(Uri.parse(imageArray));
        session.setProfileImage(model.getUrl());
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so neither outlives the window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (progressDialogSend != null && progressDialogSend.isShowing())
            progressDialogSend.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }

    @Override
    public void onDownloadStart() {
        Log.d(TAG, "onDownloadStart: ");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onDownloadFailure(Exception e) {
        Log.d(TAG, "onDownloadFailure: " + e.getMessage());
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDownloadProgress(Integer progress) {
        Log.d(TAG, "onDownloadProgress: " + progress);
        // Updates the bar only while the dialog shows, that is after onDownloadStart and before it
        // is dismissed on finish or failure.
        if (progressDialog.isShowing()) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void onDownloadFinish(File file) {
        Log.d(TAG, "onDownloadFinish: ");
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Asks the media scanner to index the saved file so it appears in gallery apps.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Utils.showDialog(this, "Sucess", dialog -> {
            dialog.dismiss();
        });
    }
}
