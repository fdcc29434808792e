/*
 * Lets the user rename a circle and replace its picture, then submits the change through
 * CircleEditPresenter. The circle arrives as a serialized CircleMemberResponse extra under
 * "circle_data", and setView fills the image and name field from it. Tapping the image starts a
 * chain of results: a one-photo picker, then a storage-permission request if one is needed, then a
 * cropper, whose output is shrunk to a Base64 JPEG kept in imageString. Saving sends the token,
 * circle id, that string and the typed name. The presenter calls back the loading, failure and
 * success methods, and after success a dialog closes the screen.
 */
package com.fenrario.invit.ui.activity.circle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CircleEditModel;
import com.fenrario.invit.pattern.model.CircleMemberResponse;
import com.fenrario.invit.pattern.presenter.CircleEditPresenter;
import com.fenrario.invit.pattern.view.CircleEditView;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

public class CircleEditActivity extends BaseApp implements CircleEditView {
    @BindView(R.id.navAction)
    public RelativeLayout navAction;
    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.circleImage)
    public CircleImageView circleImage;
    @BindView(R.id.etCircleName)
    public MyEditText etCircleName;
    @BindView(R.id.btnSave)
    public MyButton btnSave;

    private static final String TAG = CircleEditActivity.class.getSimpleName();

    @Inject
    public Service service;

    private ProgressDialog progressDialog;
    private SessionManager session;
    private CircleEditPresenter presenter;

    /**
     * Circle being edited, read from the launching intent. It stays null when there were no
     * extras, and in that case the activity is already finishing.
     */
    private CircleMemberResponse circleData;
    /**
     * Source image for the cropper, kept so the crop can start once storage permission has been
     * granted.
     */
    private Uri mCropImageUri = null;
    /**
     * Base64 JPEG of the cropped picture that is sent on save. It stays null until a crop
     * succeeds, so saving without a new picture passes null to the presenter.
     */
    private String imageString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_edit);
        // Injection runs before initView because the presenter is built from the injected service.
        // Binding follows setContentView so that the views exist.
        getDeps().inject(this);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // setView relies on the circleData that initView set.
        setView();
    }

    private void initToolbar() {
        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.circle_edit));
    }

    private void initView() {
        presenter = new CircleEditPresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        Bundle extras = getIntent().getExtras();
        // With no extras the default error is shown and finish is called, but onCreate still goes
        // on to setView, which is why setView checks for null.
        if (extras == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
        } else {
            circleData = (CircleMemberResponse) extras.getSerializable("circle_data");
        }
    }

    private void setView() {
        // Nothing to show when the activity was started without circle data
        if (circleData == null) {
            return;
        }
        Glide.with(getApplicationContext()).load(circleData.getCircleImage()).centerCrop()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On a failed load the placeholder is set directly. Returning true tells
                        // Glide the failure was handled, so it does not apply its own error
                        // drawable.
                        circleImage.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded image into circleImage itself.
                        return false;
                    }
                }).into(circleImage);
        etCircleName.setText(circleData.getCircleName());
    }

    @OnClick(R.id.circleImage)
    public void onImageClick() {
        // Allows exactly one photo, with the camera offered and no preview. The result comes back
        // to onActivityResult under PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    @OnClick(R.id.btnSave)
    public void onSaveClick() {
        String name = etCircleName.getText().toString();
        // Only an empty string is rejected; a name made only of spaces still goes through.
        if (name.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.please_fill_circle_name));
            etCircleName.setError(getResources().getString(R.string.please_fill_circle_name));
            return;
        }
        presenter.sendData(session.getToken(), circleData.getCircleId(), imageString, name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picker or cropper results are ignored, so imageString keeps its earlier value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PhotoPicker.REQUEST_CODE:
                    if (intent != null) {
                        ArrayList<String> photos =
                                intent.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                        // The picker returns file paths, so the first path is wrapped as a file
                        // Uri for the cropper.
                        mCropImageUri = Uri.fromFile(new File(photos.get(0)));
                        cropImage();
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                    Uri resultUri = result.getUri();

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inDither = true;

                    String picturePath = resultUri.getPath();
                    if (intent != null) {
                        try {
                            Bitmap bitmap = Utils.decodeUri(resultUri, this);
                            ByteArrayOutputStream bao = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
                            // The uploaded string comes from the decoded bitmap and not from the
                            // file, so it carries getStringImage's lossy re-encoding.
                            imageString = getStringImage(bitmap);

                            // The preview shows the cropped file at full quality, while the string
                            // that is sent is the compressed version.
                            circleImage.setImageURI(Uri.parse(picturePath));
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
     * Re-encodes the bitmap as JPEG at quality 10 to keep the payload small. It then applies
     * Base64 with DEFAULT flags, which inserts line breaks into the output.
     */
    private String getStringImage(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bos);
        byte[] byteArray = bos.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    private void cropImage() {
        // The cropper reports whether reading this Uri needs READ_EXTERNAL_STORAGE. If it does,
        // the crop waits for onRequestPermissionsResult.
        if (CropImage.isReadExternalStoragePermissionsRequired(getApplicationContext(), mCropImageUri)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 0 is the value onRequestPermissionsResult checks before it starts
                // the crop.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        } else {
            startCropImageActivity(mCropImageUri);
        }
    }

    private void startCropImageActivity(Uri mCropImageUri) {

        // Turns on guidelines, leaves the aspect ratio free and uses fit-center scaling. The
        // result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        Intent intent = CropImage.activity(mCropImageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(false)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .getIntent(getApplicationContext());
        startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the chain that cropImage paused, but only when the first requested permission
        // was granted. After a denial the picked photo goes unused.
        if (requestCode == 0 && mCropImageUri != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropImageActivity(mCropImageUri);
        }
    }

    @Override
    public void onLoadingStart() {
        // The guards here and in onLoadingFinish make repeated start or finish callbacks harmless.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onLoadingFinish() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(NetworkError error) {
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
        Log.d(TAG, error.getMessage());
    }

    @Override
    public void onSuccess(CircleEditModel model) {
        // Shows the server's message, and the activity closes only when OK is pressed.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.information))
                .setMessage(model.getMessage())
                .setPositiveButton(getResources().getString(R.string.confirm_ok), (dialog, i) -> {
                    dialog.dismiss();
                    finish();
                }).create().show();
    }

    /**
     * Handles both the toolbar back view, through the view binding, and the system back key.
     */
    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
