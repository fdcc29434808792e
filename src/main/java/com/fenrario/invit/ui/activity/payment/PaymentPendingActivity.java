/*
 * Shows one pending payment, fetched by invitation id. onCreate injects Service and binds views
 * before initView sets up the list, reads the invitationId extra and calls loadData. The presenter
 * then calls onLoadingStart and onLoadingFinish, and then either onSuccessLoad or onFailure.
 * onSuccessLoad fills the text views, builds bill rows and may attach an instruction fragment;
 * onFailure shows the error panel.
 */
package com.fenrario.invit.ui.activity.payment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.BillModel;
import com.fenrario.invit.pattern.model.PendingPaymentDetailModel;
import com.fenrario.invit.pattern.model.PendingPaymentItemModel;
import com.fenrario.invit.pattern.model.PendingPaymentPaymentModel;
import com.fenrario.invit.pattern.presenter.PaymentPendingPresenter;
import com.fenrario.invit.pattern.view.PaymentPendingView;
import com.fenrario.invit.ui.adapter.BillAdapter;
import com.fenrario.invit.ui.fragment.payment.PaymentInstructionFragment;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A payment that waits for the bank ("invitationId"): where and what to pay, by when, its bill
 * lines as bill rows, and the payment instructions in a PaymentInstructionFragment.
 */
public class PaymentPendingActivity extends BaseApp implements PaymentPendingView {

    private static final String TAG = PaymentPendingActivity.class.getSimpleName();

    @Inject
    public Service service;

    @BindView(R.id.navTitle) public MyTextView navTitle;
    @BindView(R.id.layoutProgress) public RelativeLayout layoutProgress;
    @BindView(R.id.layoutError) public LinearLayout layoutError;
    @BindView(R.id.tvError) public MyTextView tvError;
    @BindView(R.id.layoutContent) public LinearLayout layoutContent;
    @BindView(R.id.tvOrderKey) public MyTextView tvOrderKey;
    @BindView(R.id.tvPaymentType) public MyTextView tvPaymentType;
    @BindView(R.id.tvCode) public MyTextView tvCode;
    @BindView(R.id.tvExpiredDate) public MyTextView tvExpiredDate;
    @BindView(R.id.tvStatus) public MyTextView tvStatus;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.tvTotal) public MyTextView tvTotal;

    /**
     * Built in initView before the extras check, so onDestroy can always unsubscribe it.
     */
    private PaymentPendingPresenter presenter;
    private SessionManager session;
    /**
     * Read from the "invitationId" extra; a missing key gives 0.
     */
    private int invitationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_pending);
        getDeps().inject(this);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        presenter = new PaymentPendingPresenter(service, this);
        session = new SessionManager(this);
        navTitle.setText(getResources().getString(R.string.pending_payment));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the RecyclerView does not pass its scrolling on to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        Bundle b = getIntent().getExtras();
        // Without extras there is no payment to load, so the screen closes after the message.
        if (b == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }
        invitationId = b.getInt("invitationId");
        loadData();
    }

    @OnClick(R.id.btnTryAgain)
    public void loadData() {
        // Each call refetches with the current session token; btnTryAgain reuses it after a
        // failure.
        presenter.getPaymentData(session.getToken(), invitationId);
    }

    @Override
    public void onLoadingStart() {
        // Content is hidden for every load, so a retry never shows stale data behind the spinner.
        layoutProgress.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFinish() {
        // Only the spinner is cleared; onSuccessLoad or onFailure decides which panel appears.
        layoutProgress.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessLoad(PendingPaymentDetailModel data) {
        layoutContent.setVisibility(View.VISIBLE);
        tvOrderKey.setText(data.getOrderKey());
        // The total uses Indonesian digit grouping after the currency string and a space; for
        // example, 150000 is shown as "150.000".
        tvTotal.setText(new StringBuilder(getResources().getString(R.string.currency) + " " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(data.getTotal())));

        PendingPaymentPaymentModel payment = data.getPayment();
        // Without a payment block, the four payment views keep whatever text they already hold.
        if (payment != null) {
            tvPaymentType.setText(payment.getPaymentType());
            tvCode.setText(payment.getCode());
            tvExpiredDate.setText(payment.getExpiredDate());
            tvStatus.setText(payment.getStatus());
        }

        // The order's lines become bill rows: the name, then unit price and quantity.
        ArrayList<BillModel> bill = new ArrayList<>();
        // A null item list gives an empty bill instead of an exception.
        if (data.getItems() != null) {
            for (PendingPaymentItemModel item : data.getItems()) {
                // Price and quantity pass through as they are; only the line total is formatted,
                // so 25000 becomes "25.000".
                bill.add(new BillModel(item.getItemId(), item.getItemName(), item.getPrice(), item.getQty(),
                        NumberFormat.getNumberInstance(new Locale("in", "ID")).format(item.getTotal())));
            }
        }
        // A new adapter on every load, so a reload replaces the rows instead of adding to them.
        recyclerView.setAdapter(new BillAdapter(this, bill));

        // A paid order needs no instructions.
        if (!data.isPaid() && data.getInstruction() != null) {
            PaymentInstructionFragment fragment = new PaymentInstructionFragment();
            Bundle args = new Bundle();
            args.putString("instruction", data.getInstruction());
            fragment.setArguments(args);
            // replace keeps one instruction fragment in the container across reloads.
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state; in that case the change can be lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.instructionContainer, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onFailure(NetworkError failure) {
        Log.d(TAG, "onFailure: " + failure.getMessage());
        // The panel stays visible until the next onLoadingStart hides it.
        layoutError.setVisibility(View.VISIBLE);
        tvError.setText(failure.getAppErrorMessage());
        Utils.showMessage(getApplicationContext(), failure.getAppErrorMessage());
    }

    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing after destroy keeps presenter callbacks away from this screen's views.
        presenter.onUnSubscribe();
    }
}
