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
import com.fenrario.invit.pattern.model.CircleCreateModel;
import com.fenrario.invit.pattern.presenter.CircleCreatePresenter;
import com.fenrario.invit.pattern.view.CircleCreateView;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Screen for creating a circle from a name and an optional picked and cropped image, sent through
 * the presenter with the session token.
 */
public class CircleCreateActivity extends BaseApp implements CircleCreateView {

    // A TAG for logging purpose
    private static final String TAG = "CircleCreateActivity";

    // A service object to communicate with endpoint
    @Inject
    public Service service;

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

    /**
     * A presenter to manages the data
     */
    private CircleCreatePresenter presenter;

    /**
     * A session manager to manages the application session
     */
    private SessionManager session;

    /**
     * A ProgressDialog to display the progress
     */
    private ProgressDialog progressDialog;

    /**
     * A string value to contains the image
     */
    private String imageString;

    // The full path of the selected image
    private String imageArray;

    private Uri resultUri;

    private RequestBody requestFile;

    private Uri mCropImageUri = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it.
        setContentView(R.layout.activity_circle_create);

        // Injection runs before initView because the presenter is built from service; in the other
        // order it would get null.
        getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();
    }

    /**
     * initToolbar to set the text and visibility of other view component
     * in the toolbar
     */
    private void initToolbar() {
        this.navAction.setVisibility(View.GONE);
        this.navTitle.setText(getResources().getString(R.string.new_circle));
    }

    /**
     * initView to setup and defines the type of variable
     */
    private void initView() {
        presenter = new CircleCreatePresenter(service,this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
    }

    /**
     * onImageClick allow the user to pick a photo from the gallery
     * or take the photo from the camera
     */
    @OnClick(R.id.circleImage)
    public void onImageClick() {
        // At most one photo can be picked. Once it returns, the crop screen follows.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    /**
     * onSaveClick to save the data entered to the endpoint
     */
    @OnClick(R.id.btnSave)
    public void onSaveClick() {

        String circleName = etCircleName.getText().toString();

        // Only an empty string is rejected; a name made only of spaces is sent as typed.
        if ( circleName.isEmpty() ) {
            Utils.showMessage(getApplicationContext(),getResources().getString(R.string.please_fill_circle_name));
            etCircleName.setError(getResources().getString(R.string.please_fill_circle_name));
        } else {
            // imageString stays null until a crop has succeeded, so a circle saved without a
            // picture passes null here.
            presenter.sendData(session.getToken(),imageString,circleName);
        }
    }

    /**
     * onActivityResult to get the results from selecting to image
     *
     * @param requestCode the request code for the Intent
     * @param resultCode the result code, e.g. Activity.RESULT_OK
     * @param data the Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or crop leaves the previous image and encoded string in place.
        if ( resultCode == Activity.RESULT_OK ) {

            switch (requestCode) {

                case PhotoPicker.REQUEST_CODE:

                    if ( data != null ) {

                        ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

                        // The picker is limited to one photo, so the first entry is the chosen
                        // one.
                        imageArray = photos.get(0);

                        mCropImageUri = Uri.fromFile(new File(imageArray));

                        cropImage();
                    }

                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:

                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    resultUri = result.getUri();

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inDither = true;

                    // The crop output path serves both the preview and the file body.
                    imageArray = resultUri.getPath();

                    if ( data != null ) {

                        try {
                            Bitmap bitmap = Utils.decodeUri(resultUri,CircleCreateActivity.this);

                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

                            // The uploaded string comes from a JPEG at quality 10, not from the
                            // PNG written just above.
                            imageString = getStringImage(bitmap);

                            File file = new File(resultUri.getPath());
                            requestFile = RequestBody.create(MediaType.parse("image"),file);

                            // The preview shows the cropped file at full quality, so it looks
                            // better than what is sent.
                            circleImage.setImageURI(Uri.parse(imageArray));
                        } catch ( IOException ex ) {
                            ex.printStackTrace();
                            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
                        }

                    }

                    break;
            }

        }

    }

    /**
     * getStringImage to convert the image to base64 string
     *
     * @param image Bitmap
     * @return String base64 string
     */
    private String getStringImage(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality runs from 0 to 100; 10 accepts heavy loss for a small payload.
        image.compress(Bitmap.CompressFormat.JPEG,10,byteArrayOutputStream);

        byte[] bytes = byteArrayOutputStream.toByteArray();

        // Every 3 bytes become 4 characters, and DEFAULT adds a newline after each 76-character
        // line. A 30,000-byte JPEG gives 40,000 characters plus those newlines.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * cropImage to be run when choosing image from the gallery
     */
    private void cropImage() {

        // While the read permission is still needed, only the request is made; cropping does not
        // start in this call.
        if ( CropImage.isReadExternalStoragePermissionsRequired(getApplicationContext(), mCropImageUri) ) {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                CircleCreateActivity.this.requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        0
                );
            }
        } else {
            startCropImageActivity(mCropImageUri);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ( requestCode == 0 && mCropImageUri != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
            startCropImageActivity(mCropImageUri);
        }
    }

    /**
     * startCropImageActivity to start the crop image activity
     *
     * @param mCropImageUri a Uri to get the uri of the image
     */
    private void startCropImageActivity(Uri mCropImageUri) {
        // The free aspect ratio lets any rectangle be chosen, even though the preview is drawn as
        // a circle.
        Intent cropIntent = CropImage.activity(mCropImageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(false)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .getIntent(getApplicationContext());
        startActivityForResult(cropIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onLoadingStart() {

        // Checking the state first makes repeated start or finish calls harmless.
        if ( !progressDialog.isShowing() ) {
            progressDialog.show();
        }

    }

    @Override
    public void onLoadingFinish() {

        if ( progressDialog.isShowing() ) {
            progressDialog.dismiss();
        }

    }

    /**
     * onFailure to be executed when the request to the endpoint failed
     *
     * @param networkError the error of the request
     */
    @Override
    public void onFailure(NetworkError networkError) {
        Utils.showMessage(getApplicationContext(),networkError.getAppErrorMessage());
        Log.d(TAG,networkError.getMessage());
    }

    /**
     * onSuccess to be executed when the request to the endpoint success
     *
     * @param circleModel the created circle
     */
    @Override
    public void onSuccess(CircleCreateModel circleModel) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.information))
                .setMessage(circleModel.getMessage())
                .setPositiveButton(getResources().getString(R.string.confirm_ok), (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(getApplicationContext(), CircleDetailActivity.class);
                    // The detail screen receives the new circle's id under the "circle_id" key.
                    intent.putExtra("circle_id", circleModel.getId());
                    startActivity(intent);
                    // Finishing removes the form, so going back from the details does not return
                    // to it.
                    finish();
                })
                .create()
                .show();
    }

    /**
     * The toolbar back button and the system back key share this path.
     */
    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        // presenter is set in initView during onCreate, so it is non-null here once creation has
        // finished.
        presenter.onUnSubscribe();
    }
}
