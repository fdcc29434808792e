/*
 * Shows one image full screen in a zoomable PhotoView and lets the user save it to the device. The
 * image URL comes from the "image" intent extra, and Glide loads it while a progress bar is shown.
 * A tap on navImage passes the same string to DownloadFile, which reports back through the
 * DownloadView callbacks implemented here. Those callbacks drive a horizontal progress dialog.
 * When the download finishes, the saved file is handed to the media scanner and a confirmation
 * dialog is shown.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.utils.DownloadFile;
import com.fenrario.invit.utils.DownloadView;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

public class InvitationGalleryDetailActivity extends BaseApp implements DownloadView {

    private static final String TAG = InvitationGalleryDetailActivity.class.getSimpleName();

    @BindView(R.id.photo_view)
    public PhotoView photoView;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * String passed both to Glide and to DownloadFile; it stays null when the intent carries no
     * extras.
     */
    private String image;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_gallery_detail);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The dialog is built up front so that every download callback can test isShowing on it. A
        // max of 100 means a progress value of 45 fills 45% of the bar.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.downloading));
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        // Because the dialog is cancelable, the user can dismiss it mid-download. After that, the
        // progress and finish callbacks see isShowing as false and skip their dialog updates.
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            image = b.getString("image");
        }

        // Shown before the request starts; both listener paths below hide it again.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext())
                .load(image)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        // On failure, the spinner is hidden, the bundled placeholder drawable is
                        // put in its place, and the exception message is shown.
                        progressBar.setVisibility(View.GONE);
                        photoView.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));

                        Utils.showMessage(getApplicationContext(), e.getMessage());
                        // Returning true keeps Glide from replacing the placeholder set above.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide place the drawable into photoView itself;
                        // only the spinner is handled here.
                        return false;
                    }
                })
                .into(photoView);
    }

    /**
     * A second tap during a download starts another task; onDownloadStart then finds the dialog
     * already showing and leaves it as is.
     */
    @OnClick(R.id.navImage)
    public void onDownloadClick() {
        Log.d(TAG, "onDownloadClick: ");
        new DownloadFile(image, this).execute();
    }

    /**
     * Also bound to taps on navBack, so the toolbar back button and the system back key take the
     * same path.
     */
    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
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
        // A failure only closes the dialog; the exception goes to the log and nothing is shown to
        // the user.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDownloadProgress(Integer progress) {
        Log.d(TAG, "onDownloadProgress: " + progress);
        // Progress updates are dropped once the user has cancelled the dialog.
        if (progressDialog.isShowing()) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void onDownloadFinish(File downloadFile) {
        Log.d(TAG, "onDownloadFinish: ");
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Asks the media scanner to index the new file so that other apps can find it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(downloadFile)));

        // The callback passed here dismisses the dialog itself when it is invoked.
        Utils.showDialog(this, "Sucess", dialog -> dialog.dismiss());
    }


}
