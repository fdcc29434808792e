/*
 * Shows a fixed pending-payment screen whose back button, bound through ButterKnife, runs the same
 * code as the system back key.
 */
package com.fenrario.invit.ui.activity.payment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.R;

public class PaymentPendingUnProcessActivity extends AppCompatActivity {
    private static final String TAG = PaymentPendingUnProcessActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_pending_un_process);
        ButterKnife.bind(this);
    }
    /**
     * Bound to btnBack as well as the system back key, so both close the screen the same way.
     */
    @Override
    @OnClick(R.id.btnBack)
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
