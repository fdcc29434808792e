/*
 * Opens the camera as soon as it starts, then uploads the photo together with a scanned code.
 * onCreate injects the service, and initView reads the code and reference id from the intent
 * extras. showCamera makes a MediaStore entry for the camera to write into, and onActivityResult
 * decodes that entry, Base64-encodes it and sends it through the presenter. The presenter reports
 * back through onLoadingStart, onLoadingFinish, onSuccess and onFailure. The built request parts
 * are kept in fields, so a retry can resend the same upload without taking a new photo.
 */
package com.fenrario.invit.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import butterknife.ButterKnife;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ArrivedImageModel;
import com.fenrario.invit.pattern.presenter.ArrivedImagePresenter;
import com.fenrario.invit.pattern.view.ArrivedImageView;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ArrivedImageActivity extends BaseApp implements ArrivedImageView {

    private static final String TAG = ArrivedImageActivity.class.getSimpleName();

    @Inject
    public Service service;

    private ArrivedImagePresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;

    /**
     * Uri of the MediaStore entry the camera writes into. showCamera sets it and onActivityResult
     * reads it back; it is null until the first showCamera call.
     */
    private Uri mCropImageUri = null;
    private static final int PICK_CAMERA_REQUEST = 100;

    /**
     * Both come from the intent extras in initView; if there are no extras, they stay null and 0.
     */
    private String qrResult;
    private int invitationUserReferenceId;

    /**
     * Kept after the first upload so the retry button in onFailure can resend the same parts.
     */
    private RequestBody qrCode, imageBase;
    /**
     * Nothing in this class assigns it, so every upload passes null here and the photo travels
     * only as imageBase.
     */
    private MultipartBody.Part image = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrived_image);
        ButterKnife.bind(this);
        getDeps().inject(this);

        // Must follow the inject call above, because initView builds the presenter with the
        // injected service.
        initView();
    }

    private void initView() {
        presenter = new ArrivedImagePresenter(service, this);
        session = new SessionManager(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            qrResult = extras.getString("qrCode");
            // getInt yields 0 when the key is absent.
            invitationUserReferenceId = extras.getInt("invitation_user_reference_id");

            showCamera();
        } else {
            // Without extras the activity stays open with only this message, and the camera is
            // never started.
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.missing_qr_code));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture falls through with no message and no upload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_CAMERA_REQUEST) {
                Bitmap bitmap = null;

                try {
                    // The full-size photo is read from the Uri given as EXTRA_OUTPUT; the returned
                    // data intent is not used. An IOException is only printed, which leaves bitmap
                    // null for the check below.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mCropImageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // getBitmap also answers null, without throwing, when nothing could be decoded.
                if (bitmap == null) {
                    Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
                    return;
                }

                qrCode = RequestBody.create(MultipartBody.FORM, qrResult);
                imageBase = RequestBody.create(MultipartBody.FORM, getStringImage(bitmap));

                presenter.postArrivedImage(session.getToken(),
                        qrCode,
                        image,
                        imageBase,
                        invitationUserReferenceId);
            }
        }
    }

    /**
     * Compresses to JPEG at quality 70 in memory, then Base64-encodes with DEFAULT flags, which
     * wrap the output into lines.
     */
    private String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    @Override
    public void onLoadingStart() {
        progressDialog.show();
    }

    @Override
    public void onLoadingFinish() {
        progressDialog.dismiss();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Retry resends the stored parts with
     * a freshly read token. Retake opens the camera again, and the new photo goes through
     * onActivityResult once more.
     */
    @Override
    public void onFailure(NetworkError error) {
        Log.d(TAG, "onFailure: " + error.getMessage());

        DialogCustom dialogCustom = new DialogCustom(this);
        dialogCustom.setCancelable(false);
        dialogCustom.setMessage(error.getAppErrorMessage());
        dialogCustom.setPositiveButton(getResources().getString(R.string.retry), dialog -> {

            presenter.postArrivedImage(session.getToken(),
                    qrCode,
                    image,
                    imageBase,
                    invitationUserReferenceId);

            dialog.dismiss();
        });

        dialogCustom.setNegativeButton(getResources().getString(R.string.retake), dialog -> {
            showCamera();
            dialog.dismiss();
        });

        dialogCustom.show();
    }

    @Override
    public void onSuccess(ArrivedImageModel model) {
        DialogCustom dialogCustom = new DialogCustom(this);
        dialogCustom.setCancelable(false);
        dialogCustom.setMessage(model.getMessage());
        dialogCustom.setPositiveButton(getResources().getString(R.string.confirm_ok), dialog -> {
            finish();
            dialog.dismiss();
        });

        dialogCustom.show();
    }

    /**
     * Each call inserts a new MediaStore row, so every retake creates another entry.
     */
    public void showCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        mCropImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);

        startActivityForResult(intentCamera, PICK_CAMERA_REQUEST);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The progress dialog is dismissed before super so no dialog window stays attached to a
     * destroyed activity. onUnSubscribe then stops the presenter's pending work.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        finish();
        presenter.onUnSubscribe();
    }
}
