/*
 * Shows one arrived-image entry: the user's avatar, name and arrival time, plus the full image in
 * a zoomable PhotoView. All of it comes from the ReportArrivedImageModel passed in the intent
 * extras under "model". onCreate sets the layout, injects service, binds the views and then runs
 * initView, which needs both the injected service and the bound fields. Both images load through
 * Glide, with listeners that hide the progress bar and fall back to a placeholder on failure.
 * getData sends the session token and model id to the presenter, and onDestroy tells the presenter
 * to unsubscribe.
 */
package com.fenrario.invit.ui.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ReportArrivedImageModel;
import com.fenrario.invit.pattern.model.ReportArrivedImageShowModel;
import com.fenrario.invit.pattern.presenter.ReportArrivedImageShowPresenter;
import com.fenrario.invit.pattern.view.ReportArrivedImageShowView;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;

import javax.inject.Inject;

public class ReportArrivedImageShowActivity extends BaseApp implements ReportArrivedImageShowView {

    private static final String TAG = "ReportArrivedImageShowActivity";

    private ReportArrivedImageModel model;
    private SessionManager session;
    private ReportArrivedImageShowPresenter presenter;

    @Inject
    public Service service;

    @BindView(R.id.ivUser)
    public CircleImageView ivUser;
    @BindView(R.id.tvName)
    public MyTextView tvName;
    @BindView(R.id.tvArrivedDate)
    public MyTextView tvArrivedDate;
    @BindView(R.id.photoView)
    public PhotoView photoView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_arrived_image_show);
        // Must run before initView, which hands service to the presenter; otherwise the presenter
        // would receive null.
        getDeps().inject(this);
        // Binding before initView makes sure ivUser, photoView and the other fields are set before
        // they are used.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initToolbar() {
    }

    private void initView() {
        // Created before the extras check, so presenter is non-null in onDestroy even when the
        // activity finishes early below.
        presenter = new ReportArrivedImageShowPresenter(service, this);
        session = new SessionManager(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no model to show, so the default error is shown and the screen
        // closes; the return keeps the rest of setup from touching model.
        if (bundle == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }
        // The cast expects a ReportArrivedImageModel under "model"; a value of another type throws
        // ClassCastException here.
        model = (ReportArrivedImageModel) bundle.getSerializable("model");
        // The avatar is requested at 70 x 70 pixels and replaced by the placeholder on failure.
        // Returning true keeps Glide from replacing it.
        Glide.with(getApplicationContext()).load(model.getUserImage()).override(70, 70).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                return true;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                return false;
            }
        }).into(ivUser);
        // Made visible before the request starts; both listener paths below hide it again.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(model.getArrivedImage()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                // On failure the spinner is hidden, the placeholder is set by hand and the
                // exception message is shown; the true result marks the failure as handled here.
                progressBar.setVisibility(View.GONE);
                photoView.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                Utils.showMessage(getApplicationContext(), e.getMessage());
                return true;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                // Returning false lets Glide place the loaded drawable into photoView itself.
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(photoView);
        // displayDateTime may throw ParseException for a date it cannot parse; the name is set
        // first, so it still shows and only the date text is left as in the layout.
        try {
            tvName.setText(model.getUserName());
            tvArrivedDate.setText(Utils.displayDateTime(model.getArrivedDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void getData() {
        // Uses the token kept by SessionManager and the id of the model read in initView, so this
        // depends on initView having completed.
        presenter.getData(session.getToken(),model.getId());
    }

    /**
     * Both a click on navBack and the system back key end up here.
     */
    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onLoadingFinish() {

    }

    @Override
    public void onSuccess(ReportArrivedImageShowModel model) {

    }

    @Override
    public void onFailure(NetworkError error) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter to drop its subscriptions once the activity is destroyed.
        presenter.onUnSubscribe();
    }

}
