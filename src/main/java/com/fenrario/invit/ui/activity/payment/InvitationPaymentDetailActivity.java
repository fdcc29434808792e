/*
 * Loads one invitation's detail through InvitationPaymentDetailPresenter. It shows the title,
 * bundle, bill lines in a BillAdapter, the total and the payment status. The presenter's loading
 * and result callbacks switch between the progress, error and content panels, and btnTryAgain
 * reruns the same load. The last successful result is kept in model, which onPayClick reads to
 * pass the order key, amount and bill on to PaymentMethodListActivity.
 */
package com.fenrario.invit.ui.activity.payment;

import android.content.Intent;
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
import com.fenrario.invit.pattern.model.InvitationDetailModel;
import com.fenrario.invit.pattern.presenter.InvitationPaymentDetailPresenter;
import com.fenrario.invit.pattern.view.InvitationPaymentDetailView;
import com.fenrario.invit.ui.adapter.BillAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import javax.inject.Inject;

/**
 * The bill of one invitation ("invitationId"): its lines, total and payment status. While the
 * invitation is unpaid, btnPay opens the payment methods for its order.
 */
public class InvitationPaymentDetailActivity extends BaseApp implements InvitationPaymentDetailView {

    private static final String TAG = InvitationPaymentDetailActivity.class.getSimpleName();

    @Inject
    public Service service;

    @BindView(R.id.navTitle) public MyTextView navTitle;
    @BindView(R.id.layoutProgress) public RelativeLayout layoutProgress;
    @BindView(R.id.layoutError) public LinearLayout layoutError;
    @BindView(R.id.tvError) public MyTextView tvError;
    @BindView(R.id.layoutContent) public LinearLayout layoutContent;
    @BindView(R.id.tvTitle) public MyTextView tvTitle;
    @BindView(R.id.tvBundleName) public MyTextView tvBundleName;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.tvTotal) public MyTextView tvTotal;
    @BindView(R.id.tvPaymentStatus) public MyTextView tvPaymentStatus;
    @BindView(R.id.btnPay) public MyTextView btnPay;

    private InvitationPaymentDetailPresenter presenter;
    private SessionManager session;
    /**
     * Set only by onSuccess and read by onPayClick.
     */
    private InvitationDetailModel model;
    /**
     * getInt gives 0 when the extras lack "invitationId", and that 0 is then what gets requested.
     */
    private int invitationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_payment_detail);
        getDeps().inject(this);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        presenter = new InvitationPaymentDetailPresenter(service, this);
        session = new SessionManager(this);
        navTitle.setText(getResources().getString(R.string.payment_confirmation));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Bundle b = getIntent().getExtras();
        // Without extras there is no invitation to load, so the screen shows an error and closes
        // before making any request.
        if (b == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }
        invitationId = b.getInt("invitationId");
        loadData();
    }

    /**
     * Also bound to btnTryAgain, so a retry repeats the same request with the current token and
     * invitationId.
     */
    @OnClick(R.id.btnTryAgain)
    public void loadData() {
        presenter.getDetail(session.getToken(), invitationId);
    }

    @OnClick(R.id.btnPay)
    public void onPayClick() {
        Intent intent = new Intent(getApplicationContext(), PaymentMethodListActivity.class);
        intent.putExtra("invitation_id", invitationId);
        intent.putExtra("order_key", model.getOrderKey());
        intent.putExtra("amount", model.getCostTotal());
        intent.putExtra("billing_model", model.getBill());
        startActivity(intent);
    }

    /**
     * Hides the error and content panels, so a retry shows only progress until a result arrives.
     */
    @Override
    public void onLoadingStart() {
        layoutProgress.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFinish() {
        // Leaves the error and content panels for onSuccess and onFailure to set.
        layoutProgress.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(InvitationDetailModel result) {
        model = result;
        layoutContent.setVisibility(View.VISIBLE);
        tvTitle.setText(result.getTitle());
        tvBundleName.setText(result.getBundleName());
        // A null bill sets no adapter, so the list stays empty.
        if (result.getBill() != null) {
            recyclerView.setAdapter(new BillAdapter(this, result.getBill()));
        }
        // The total is built from the currency string, a space and the server's display text. The
        // Pay screen is passed the numeric costTotal instead.
        tvTotal.setText(new StringBuilder(getResources().getString(R.string.currency) + " " + result.getCostTotalDisplay()));
        tvPaymentStatus.setText(result.getPaymentStatus());
        // Only an unpaid invitation can be paid.
        btnPay.setVisibility(result.isPaid() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(NetworkError error) {
        Log.d(TAG, "onFailure: " + error.getMessage());
        // The error panel with btnTryAgain stays up until the next loadData hides it.
        layoutError.setVisibility(View.VISIBLE);
        tvError.setText(error.getAppErrorMessage());
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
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
        // No null check is needed here, because initView creates presenter first, before any early
        // finish.
        presenter.onUnSubscribe();
    }
}
