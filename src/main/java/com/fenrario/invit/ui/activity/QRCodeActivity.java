/*
 * Shows the QR code screen for one invitation. onCreate binds the views, injects the Service,
 * builds a QRCodePresenter, reads the invitation id from the intent and the token from
 * SessionManager, then asks the presenter for data. The presenter answers through the QRCodeView
 * callbacks. onLoadingStart hides the content and the error layout. onFailure shows the error
 * layout, whose retry control calls getData again. onSuccessLoad stores the model, fills the views
 * and draws the QR string as a bitmap with ZXing. onDownloadClick later reads that stored model to
 * build the link it opens with ACTION_VIEW.
 */
package com.fenrario.invit.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationDetailModel;
import com.fenrario.invit.pattern.presenter.QRCodePresenter;
import com.fenrario.invit.pattern.view.QRCodeView;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class QRCodeActivity extends BaseApp implements QRCodeView {
    private static final String TAG = QRCodeActivity.class.getSimpleName();
    private SessionManager session;
    private ProgressDialog progressDialog;
    private QRCodePresenter presenter;
    /**
     * Invitation id from the "invitation_id" extra; it stays 0 when the intent carries no extras.
     */
    private int id;
    private String token;
    /**
     * Assigned only in onSuccessLoad; setDataModel and onDownloadClick read it afterwards.
     */
    private InvitationDetailModel model;
    /**
     * Requested side length in pixels of the square QR matrix; TextToImageEncode also passes it as
     * the row stride to setPixels.
     */
    private static final int QRCodeWidth = 500;

    /**
     * Filled by getDeps().inject in onCreate; initView hands it to the presenter, so injection has
     * to happen first.
     */
    @Inject
    public Service service;

    @BindView(R.id.content)
    public ScrollView content;
    @BindView(R.id.ivUser)
    public CircleImageView ivUser;
    @BindView(R.id.ivBarcode)
    public ImageView ivBarcode;
    @BindView(R.id.tvName)
    public MyTextView tvName;
    @BindView(R.id.tvDetail)
    public MyTextView tvDetail;
    @BindView(R.id.tvTime)
    public MyTextView tvTime;
    @BindView(R.id.tvVenue)
    public MyTextView tvVenue;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.errorWarningTitle)
    public MyTextView errorWarningTitle;
    @BindView(R.id.layoutErrorConnection)
    public View layoutErrorConnection;

    @BindView(R.id.imgLogo)
    public ImageView imgLogo;
    @BindView(R.id.tvInfo)
    public MyTextView tvInfo;
    @BindView(R.id.navImage)
    public ImageView navImage;
    @BindView(R.id.navTitle)
    public MyTextView navTitle;

    @BindView(R.id.btnDownloadPDF)
    public MyButton btnDownloadPDF;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // Binding and injection come before initView and setData, because initView needs the
        // injected service and setData writes to bound views.
        ButterKnife.bind(this);
        getDeps().inject(this);

        initView();
        // setData must run before getData so that token and id are filled when the request goes
        // out.
        setData();
        getData();
    }

    private void initView() {
        presenter = new QRCodePresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
    }

    private void setData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("invitation_id");
        }
        token = session.getToken();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        navImage.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.your_qr_code));
    }

    /**
     * Also wired to the retry control in the error layout, so a failed load is requested again
     * with the same token and id.
     */
    @OnClick(R.id.tvTryAgain)
    public void getData() {
        presenter.getData(token, id);
    }

    @OnClick(R.id.btnDownloadPDF)
    public void onDownloadClick() {
        String temp = "";
        String url = "http://portal.example/invitation/view?email=";

        String userInfoEmail = session.getProfileEmail();
        temp = url + Uri.encode(userInfoEmail);

        String urlWithInvId = temp + "&invId=" + model.getIdEncrypt();
        String downloadLink = urlWithInvId + "&&download=true";

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink)));
    }

    /**
     * Encodes Value as a QRCodeWidth by QRCodeWidth QR matrix and paints it pixel by pixel, black
     * where a module is set and white elsewhere. It returns null when the writer rejects the input
     * with IllegalArgumentException; a WriterException goes to the caller.
     */
    Bitmap TextToImageEncode(String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.QR_CODE,
                    QRCodeWidth, QRCodeWidth, null
            );
        } catch (IllegalArgumentException Illegalargumentexception) {
            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0; y < bitMatrixHeight; y++) {
            // Pixels are stored row by row, so module (x, y) lands at index y * width + x; for
            // example, (3, 2) in a 500-wide matrix goes to index 1003.
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
            }
        }
        // ARGB_4444 uses 16 bits per pixel, half of ARGB_8888, which is enough for the two colours
        // used here.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, QRCodeWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    @Override
    public void onLoadingStart() {
        // Hides the content and any earlier error before the spinner shows, so that a retry starts
        // from a clean state.
        layoutErrorConnection.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFinish() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(NetworkError networkError) {
        // The spinner is not hidden here; this only logs, shows the app message, and reveals the
        // error layout with that same message as its title.
        Log.d(TAG, "onFailure: " + networkError.getMessage());
        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());

        layoutErrorConnection.setVisibility(View.VISIBLE);
        errorWarningTitle.setText(networkError.getAppErrorMessage());
    }

    @Override
    public void onSuccessLoad(InvitationDetailModel model) {
        this.model = model;
        // isArrived picks the badge. Arrived guests see imgLogo, with tvInfo INVISIBLE but still
        // taking up space. Others see tvInfo, with the logo GONE.
        boolean isArrived = this.model.getResponse().isArrived();

        setDataModel();
        content.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (isArrived) {
            imgLogo.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.INVISIBLE);
        } else {
            imgLogo.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the stored model into the views: the photo through Glide with a placeholder, the
     * texts, and the QR bitmap.
     */
    private void setDataModel() {
        boolean isArrived = model.getResponse().isArrived();
        Glide.with(getApplicationContext())
                .load(model.getImage())
                .placeholder(getResources().getDrawable(R.drawable.placeholder))
                .into(ivUser);

        tvName.setText(model.getName());
        tvDetail.setText(model.getTitle());
        tvVenue.setText(model.getVenue());
        // The line reads "start date | start time - end time". When getTimeEnd() is null, the
        // finish string is shown as the end.
        tvTime.setText(new StringBuilder(model.getDateStartDisplay() + " | " + model.getTimeStart() + " - " + (model.getTimeEnd() == null ? getResources().getString(R.string.finish) : model.getTimeEnd())));

        try {
            // A null bitmap from a rejected encode clears the image view. A WriterException is
            // only printed and leaves the view as it was.
            Bitmap bitmap = TextToImageEncode(model.getResponse().getQrCode());
            ivBarcode.setImageBitmap(bitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also bound to navBack, so the on-screen back control behaves like the system back key.
     */
    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before super.onDestroy so that it does not outlive
        // the activity's window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
