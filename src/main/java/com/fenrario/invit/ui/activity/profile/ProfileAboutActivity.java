/*
 * Shows the about screen. On creation it sets the layout, has the dependency graph fill the
 * service field, binds the toolbar views, then sets the title and hides the toolbar action. Both
 * the back view in the layout and the system back key end the activity.
 */
package com.fenrario.invit.ui.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.utils.text.MyTextView;

import javax.inject.Inject;

public class ProfileAboutActivity extends BaseApp {

    private static final String TAG = "ProfileAboutActivity";

    @Inject
    public Service service;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.navAction)
    public RelativeLayout navAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_about);
        // Injection and view binding both run before initView, which uses the bound toolbar fields
        // and would hit null without binding.
        getDeps().inject(this);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        navTitle.setText(getResources().getString(R.string.about));
        navAction.setVisibility(View.GONE);
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
