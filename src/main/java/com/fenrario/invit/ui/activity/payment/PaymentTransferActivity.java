/*
 * Collects a payment transfer confirmation and sends it through the presenter, which reports back
 * through the PaymentTransferView callbacks. The confirmation holds a name, a sender name, a
 * rekening number and an evidence photo. The photo goes from the picker result, through an
 * optional storage-permission request, into the cropper. The cropped file is then decoded,
 * compressed to JPEG and kept as Base64 in imageBase64. The order and invitation ids come in as
 * Intent extras: the order id goes with the payment request, and the invitation id is passed to
 * the report detail screen after success.
 */
package com.fenrario.invit.ui.activity.payment;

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
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.PaymentSuccessModel;
import com.fenrario.invit.pattern.presenter.PaymentTransferPresenter;
import com.fenrario.invit.pattern.view.PaymentTransferView;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

public class PaymentTransferActivity extends BaseApp implements PaymentTransferView {
    private static final String TAG = PaymentTransferActivity.class.getSimpleName();
    // Request code for the photo picker result
    private static final int REQ_CODE_SELECT_PHOTO = 233;
    /**
     * Filled by getDeps().inject(this) in onCreate, and read by initView when it builds the
     * presenter.
     */
    @Inject public Service service;
    private PaymentTransferPresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;
    /**
     * Base64 JPEG of the cropped evidence photo. An empty string means no photo has been chosen
     * yet, which onActionClick rejects.
     */
    private String imageBase64;
    /**
     * Both stay 0 when the launching Intent has no extras or lacks the key.
     */
    private int orderId;
    private int invitationId;

    @BindView(R.id.navImage) public ImageView navImage;
    @BindView(R.id.navActionText) public MyTextView navActionText;
    @BindView(R.id.navTitle) public MyTextView navTitle;
    @BindView(R.id.tvName) public MyEditText tvName;
    @BindView(R.id.tvSenderName) public MyEditText tvSenderName;
    @BindView(R.id.tvRekeningNumber) public MyEditText tvRekeningNumber;
    @BindView(R.id.ivEvidence) public ImageView ivEvidence;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_transfer);
        ButterKnife.bind(this);
        // Injection must come before initView, because initView hands the injected service to the
        // presenter.
        getDeps().inject(this);
        initView();
    }

    private void initView() {
        presenter = new PaymentTransferPresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        imageBase64 = "";
        // Non-cancelable, so the back key cannot dismiss the wait message while the dialog is up.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // The navigation image is hidden and the action text, labelled with the next string, is
        // shown in its place as the submit control.
        navImage.setVisibility(View.GONE);
        navActionText.setText(getResources().getString(R.string.next));
        navTitle.setText(getResources().getString(R.string.payment_confirmation));
        navActionText.setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt("order_id");
            invitationId = bundle.getInt("invitation_id");
        }
    }

    /**
     * Opens the picker for one photo, with the camera and GIFs allowed and preview off. The result
     * returns to onActivityResult under REQ_CODE_SELECT_PHOTO.
     */
    @OnClick(R.id.ivEvidence) public void onImageClick() {
        PhotoPicker.builder()
            .setPhotoCount(1)
            .setShowCamera(true)
            .setShowGif(true)
            .setPreviewEnabled(false)
            .start(this, REQ_CODE_SELECT_PHOTO);
    }

    /**
     * Checks the fields in order and shows only the first missing item's message. For example,
     * with the name filled and the sender name empty, only the sender-name message appears. Each
     * value is checked only for emptiness. When all four are present, they are sent with the
     * session token and orderId.
     */
    @OnClick(R.id.navAction) public void onActionClick() {
        String name = tvName.getText().toString();
        String senderName = tvSenderName.getText().toString();
        String rekeningNumber = tvRekeningNumber.getText().toString();

        if (name.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_input_name));
        } else if (senderName.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_input_sender_name));
        } else if (rekeningNumber.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_input_rekening_number));
        } else if (imageBase64.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_input_image));
        } else {
            presenter.paymentManual(session.getToken(), orderId, name, senderName, rekeningNumber, imageBase64);
        }
    }

    /**
     * The isShowing guards keep repeated start or finish calls from showing or dismissing the
     * dialog twice.
     */
    @Override
    public void onLoadingStart() {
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
    public void onFailure(NetworkError appError) {
        // Logs the raw message but shows the user getAppErrorMessage.
        Log.d(TAG, "onFailure: "+appError.getMessage());
        Utils.showMessage(getApplicationContext(), appError.getAppErrorMessage());
    }

    @Override
    public void onSuccess(PaymentSuccessModel model) {
        // The returned model is not read. NEW_TASK with CLEAR_TASK opens the report screen in a
        // fresh task, so this activity and everything below it leave the back stack.
        Intent i = new Intent(getApplication(), ReportDetailActivity.class);
        i.putExtra("invitation_id", invitationId);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Holds the picked photo's URI, so that the permission callback can still start cropping after
     * a grant.
     */
    private Uri mCropImageUri = null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results other than RESULT_OK, such as a cancelled picker or crop, leave imageBase64 and
        // the preview unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_SELECT_PHOTO) {
                if(intent != null) {
                    // The picker returns file paths, and only the first is used because
                    // setPhotoCount(1) allows just one.
                    ArrayList<String> selectedPhotos = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                    String imagePath = selectedPhotos.get(0);
                    File imageFile = new File(imagePath);
                    mCropImageUri = Uri.fromFile(imageFile);
                    cropImage();
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)  {
                // Cropper result: the cropped file at resultUri is what gets decoded and
                // previewed.
                CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                Uri resultUri = result.getUri();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inDither = true;
                String image_path = resultUri.getPath();
                if (intent != null) {
                    try {
                        // If decoding fails, imageBase64 keeps its previous value and a generic
                        // error message is shown.
                        Bitmap bitmap = Utils.decodeUri(resultUri, this);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        this.imageBase64 = getStringImage(bitmap);
                        // The preview loads from the cropped file's path, not from the decoded
                        // bitmap.
                        this.ivEvidence.setImageURI(Uri.parse(image_path));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
                    }
                }
            }
        }
    }

    /**
     * Re-encodes at JPEG quality 10 to keep the payload small. Base64.DEFAULT wraps the output
     * with line breaks.
     */
    private String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * When the cropper reports that reading the URI needs storage permission, asks for it with
     * request code 0 and waits for onRequestPermissionsResult. Otherwise it crops at once.
     */
    private void cropImage(){
        if (CropImage.isReadExternalStoragePermissionsRequired(getApplicationContext(), mCropImageUri)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                }, 0);
            }
        } else {
            startCropImageActivity(mCropImageUri);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches the request made in cropImage. Cropping resumes only if the first
        // permission was granted and a photo URI is held; a denial does nothing more.
        if (requestCode == 0 && mCropImageUri != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropImageActivity(mCropImageUri);
        }
    }

    /**
     * Free-form crop with guidelines shown; the result comes back under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        startActivityForResult(CropImage.activity(imageUri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setFixAspectRatio(false).setScaleType(CropImageView.ScaleType.FIT_CENTER).getIntent(getApplicationContext()),
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }


    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the window goes away, then calls the
        // presenter's onUnSubscribe.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
