/*
 * Shows the direct-request info screen for one invitation. initView reads the "message" and
 * "invitation_id" extras. When a message is present, the request button is hidden, the back button
 * is shown and the message replaces the text. requestClick opens InvitationRequestActivity with
 * the id and a direct_sign flag, then closes. goBack and the system back key both start
 * MainActivity and finish.
 */
package com.fenrario.invit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestActivity;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

import javax.inject.Inject;

public class RequestingDirectActivity extends BaseApp {
    private static final String TAG = "RequestingDirectActivity";
    @Inject
    Service service;
    @BindView(R.id.infoDesc)
    public MyTextView infoDesc;
    @BindView(R.id.requestButton)
    public MyButton requestButton;
    @BindView(R.id.backButton)
    public MyButton backButton;
    @BindView(R.id.invitationTitle)
    public MyTextView invitationTitle;
    private int invitationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requesting_direct);
        // Injection and binding both come before initView, which writes to bound views.
        getDeps().inject(this);
        ButterKnife.bind(this);
        initView();

    }

    @OnClick(R.id.requestButton)
    public void requestClick() {
        Intent intent = new Intent(getApplicationContext(), InvitationRequestActivity.class);
        intent.putExtra("invitation_id", invitationId);
        intent.putExtra("direct_sign", true);

        startActivity(intent);
        finish();
    }

    @OnClick(R.id.backButton)
    public void goBack() {
        Intent intent =  new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so this screen expects to be started with
        // extras.
        String description = bundle.getString("message");
        invitationId = bundle.getInt("invitation_id");

        // Without a message, the request button and description stay as the layout sets them.
        if (description != null) {
            requestButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            infoDesc.setText(description);
        }
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started even after the default back handling, so leaving this screen
        // always lands on the main screen.
        super.onBackPressed();
        Intent intent =  new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }
}
