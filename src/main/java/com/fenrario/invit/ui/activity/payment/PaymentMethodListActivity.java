/*
 * Screen that loads the payment methods for one order and acts on the user's pick. onCreate
 * injects Service, binds views, then runs initView: initView builds the presenter, reads the order
 * extras and starts the list load. The presenter reports back through the PaymentMethodListView
 * callbacks, tagging each with a request number that selects the progress and error UI. A pick
 * either starts another screen with the order data or sends a payment, whose success replaces this
 * screen with PaymentPendingActivity.
 */
package com.fenrario.invit.ui.activity.payment;

import android.app.ProgressDialog;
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
import com.fenrario.invit.pattern.model.MethodBankTransferModel;
import com.fenrario.invit.pattern.model.MethodBankTransferObjectModel;
import com.fenrario.invit.pattern.model.PaymentMethodModel;
import com.fenrario.invit.pattern.model.PaymentSuccessModel;
import com.fenrario.invit.pattern.model.PaymentTypeModel;
import com.fenrario.invit.pattern.presenter.PaymentMethodListPresenter;
import com.fenrario.invit.pattern.view.PaymentMethodListView;
import com.fenrario.invit.ui.adapter.PaymentMethodListAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.io.Serializable;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Payment methods for one invitation's order. A picked type is routed by its payment type:
 * "manual" to the bank transfer form, "bank_transfer" is made on the server and shown as a pending
 * payment, any other goes through the gateway's screens. Request 12 loads the list, 13 makes the
 * payment.
 */
public class PaymentMethodListActivity extends BaseApp implements PaymentMethodListView {

    private static final String TAG = PaymentMethodListActivity.class.getSimpleName();

    @Inject
    public Service service;

    @BindView(R.id.navTitle) public MyTextView navTitle;
    @BindView(R.id.layoutProgress) public RelativeLayout layoutProgress;
    @BindView(R.id.layoutError) public LinearLayout layoutError;
    @BindView(R.id.tvError) public MyTextView tvError;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;

    /**
     * Created in initView before the extras check, so it is non-null in onDestroy even when the
     * screen finishes early.
     */
    private PaymentMethodListPresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;
    /**
     * The same list instance the adapter holds; onSuccess refills it in place, so the adapter's
     * reference stays valid.
     */
    private ArrayList<PaymentMethodModel> models;
    private PaymentMethodListAdapter adapter;

    /**
     * Order data from the launching intent, forwarded to whichever screen or request a pick leads
     * to.
     */
    private int invitationId;
    private String orderKey;
    private int amount;
    /**
     * Kept as an opaque Serializable and only passed on as the billing_model extra to
     * PaymentMethodActivity.
     */
    private Serializable billModels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method_list);
        // Injection must come before initView, which hands service to the presenter.
        getDeps().inject(this);
        // Views must be bound before initView touches navTitle and recyclerView.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        presenter = new PaymentMethodListPresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();
        // Not cancelable, so the user cannot dismiss it while a payment request runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        navTitle.setText(getResources().getString(R.string.payment_confirmation));

        Bundle b = getIntent().getExtras();
        // Without extras there is no order to pay for; the screen closes after the message, and
        // neither the adapter nor the load is set up.
        if (b == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
            return;
        }
        // Bundle getters return 0 for a missing int and null for a missing string; nothing here
        // checks for either.
        invitationId = b.getInt("invitation_id");
        orderKey = b.getString("order_key");
        amount = b.getInt("amount");
        billModels = b.getSerializable("billing_model");

        // The row callback yields an Object, and the cast requires the adapter to pass a
        // PaymentTypeModel.
        adapter = new PaymentMethodListAdapter(this, models, o -> onTypeSelected((PaymentTypeModel) o));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        loadData();
    }

    @OnClick(R.id.btnTryAgain)
    public void loadData() {
        // Each call reads the current session token; btnTryAgain calls it again after a failed
        // load.
        presenter.getData(session.getToken());
    }

    private void onTypeSelected(PaymentTypeModel type) {
        Intent intent;
        // A switch on a String throws NullPointerException if getPaymentType returns null.
        switch (type.getPaymentType()) {
            case "manual":
                intent = new Intent(getApplicationContext(), PaymentTransferActivity.class);
                // Both extras carry invitationId, since this screen holds no separate order id.
                intent.putExtra("order_id", invitationId);
                intent.putExtra("invitation_id", invitationId);
                startActivity(intent);
                break;
            case "bank_transfer":
                // No screen opens here; the request runs under the progress dialog, and
                // onSuccessSendPayment moves on.
                MethodBankTransferModel model = new MethodBankTransferModel();
                model.setOrderId(invitationId);
                model.setOrderKey(orderKey);
                model.setPaymentType(type.getPaymentType());
                // The picked type's code becomes the body of the bank transfer object.
                model.setBankTransfer(new MethodBankTransferObjectModel(type.getCode()));
                presenter.paymentMake(session.getToken(), model);
                break;
            default:
                intent = new Intent(getApplicationContext(), PaymentMethodActivity.class);
                intent.putExtra("order_key", orderKey);
                intent.putExtra("amount", amount);
                intent.putExtra("billing_model", billModels);
                intent.putExtra("invitation_id", invitationId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadingStart(int page) {
        // Request 12 (the list load) shows the inline progress layout and hides any earlier error.
        // Any other request, such as 13, shows the modal dialog only if it is not already up.
        if (page == 12) {
            layoutProgress.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onLoadingFinish(int page) {
        // Mirrors onLoadingStart: the inline layout for 12, the dialog for other requests.
        if (page == 12) {
            layoutProgress.setVisibility(View.GONE);
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(ArrayList<PaymentMethodModel> data) {
        // Replaces rather than appends, so a retry does not duplicate rows.
        models.clear();
        models.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessSendPayment(PaymentSuccessModel data) {
        // The server holds the payment as pending until the bank reports it.
        Intent intent = new Intent(getApplicationContext(), PaymentPendingActivity.class);
        // The key is "invitationId", the name PaymentPendingActivity reads.
        intent.putExtra("invitationId", invitationId);
        startActivity(intent);
        // Finishing removes this list, so backing out of the pending screen does not return to it.
        finish();
    }

    @Override
    public void onFailure(NetworkError failure, int page) {
        Log.d(TAG, "onFailure: " + failure.getMessage());
        // Only a failed list load opens the inline error panel; a failed payment shows just the
        // message.
        if (page == 12) {
            layoutError.setVisibility(View.VISIBLE);
            tvError.setText(failure.getAppErrorMessage());
        }
        Utils.showMessage(getApplicationContext(), failure.getAppErrorMessage());
    }

    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        // Both the system back key and navBack reach this method.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so its window does not outlive the
        // activity.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        // Unsubscribing after destroy keeps the presenter from calling back into this screen's
        // views.
        presenter.onUnSubscribe();
    }
}
