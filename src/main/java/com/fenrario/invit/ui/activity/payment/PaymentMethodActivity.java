/*
 * Runs a checkout screen: it reads the order key, amount, bill lines and invitation id from the
 * launching intent. It then fills the Midtrans SDK with the signed-in user's profile and those
 * bill lines, and opens the SDK's payment UI at once. When the SDK reports back through
 * onTransactionFinished, a result with a response is serialized to JSON and posted through the
 * presenter. The PaymentMethodView callbacks then toggle the loading and error views or, on
 * success, route by transaction status to the share screen, to the report screen plus a local
 * notification, or to a toast. The last result and request body stay in fields so that status
 * routing and the retry button can reuse them.
 */
package com.fenrario.invit.ui.activity.payment;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.BillModel;
import com.fenrario.invit.pattern.model.ResponseDefaultModel;
import com.fenrario.invit.pattern.presenter.PaymentMethodPresenter;
import com.fenrario.invit.pattern.view.PaymentMethodView;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationShareActivity;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.core.LocalDataHandler;
import com.midtrans.sdk.corekit.core.MidtransSDK;
import com.midtrans.sdk.corekit.core.TransactionRequest;
import com.midtrans.sdk.corekit.core.UIKitCustomSetting;
import com.midtrans.sdk.corekit.core.themes.CustomColorTheme;
import com.midtrans.sdk.corekit.models.CustomerDetails;
import com.midtrans.sdk.corekit.models.ItemDetails;
import com.midtrans.sdk.corekit.models.UserAddress;
import com.midtrans.sdk.corekit.models.UserDetail;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;
import com.midtrans.sdk.uikit.SdkUIFlowBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serves both as the SDK's TransactionFinishedCallback and as the PaymentMethodView handed to the
 * presenter, so payment results and server replies both come back to this one activity.
 */
public class PaymentMethodActivity extends BaseApp implements TransactionFinishedCallback, PaymentMethodView {

    private static final String TAG = PaymentMethodActivity.class.getCanonicalName();

    /**
     * Filled by getDeps().inject in onCreate, which must run before initView passes it to the
     * presenter.
     */
    @Inject
    public Service service;

    /**
     * Loading overlay: onLoadingStart shows it, and onLoadingFinish or onFailure hides it.
     */
    @BindView(R.id.layout)
    public RelativeLayout layout;

    /**
     * Error panel holding the retry button; it stays visible from onFailure until the next
     * onLoadingStart.
     */
    @BindView(R.id.layoutError)
    public View layoutError;

    @BindView(R.id.errorWarningTitle)
    public MyTextView errorWarningTitle;

    private SessionManager session;

    /**
     * Order id and gross amount for TransactionRequest; without intent extras they stay null and
     * 0.
     */
    private String orderKey;

    private int amount;

    private int invitationId;

    /**
     * Starts as an empty list and is replaced by the intent's list when extras exist; initMidtrans
     * turns each entry into one SDK item.
     */
    private ArrayList<BillModel> billModels;

    private TransactionRequest transactionRequest;
    /**
     * Last SDK result, saved before the request is posted so that the status switches in the
     * success callbacks can read it.
     */
    private TransactionResult transactionResult;

    private PaymentMethodPresenter presenter;

    /**
     * JSON body of the last posted result, kept for onTryAgainClick; it is null until a result
     * with a response arrives.
     */
    private RequestBody requestBody;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);

        // Order matters: injection supplies service before initView builds the presenter, views
        // are bound before any callback touches them, and initMidtrans needs session and
        // transactionRequest from initView.
        getDeps().inject(this);
        ButterKnife.bind(this);

        initView();

        initMidtrans();
    }

    private void initView() {
        presenter = new PaymentMethodPresenter(service, this);
        session = new SessionManager(this);
        billModels = new ArrayList<>();

        // With no extras, orderKey is null, amount and invitationId stay 0, and billModels stays
        // empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderKey = extras.getString("order_key");
            amount = extras.getInt("amount");
            billModels = (ArrayList<BillModel>) extras.getSerializable("billing_model");
            invitationId = extras.getInt("invitation_id");
        }

        // Built here so that initMidtrans can attach customer and item details before giving it to
        // the SDK.
        transactionRequest = new TransactionRequest(orderKey, amount);
    }

    /**
     * The color theme receives the string form of color resources, which is why the ResourceType
     * lint check is suppressed.
     */
    @SuppressLint("ResourceType")
    private void initMidtrans() {
        Log.d(TAG, "BASE URL: https://api.payments.example/api/payment/");

        // Sets up the SDK singleton with this activity as the finish callback, so the SDK later
        // calls onTransactionFinished here.
        SdkUIFlowBuilder.init()
                .setClientKey("YOUR_MIDTRANS_CLIENT_KEY")
                .setContext(getApplicationContext())
                .setTransactionFinishedCallback(this)
                .setMerchantBaseUrl("https://api.payments.example/api/payment/")
                .enableLog(true)
                .setColorTheme(new CustomColorTheme(getResources().getString(R.color.colorPrimary), getResources().getString(R.color.colorPrimaryDark), getResources().getString(R.color.colorPrimary)))
                .buildSDK();

        UIKitCustomSetting uiKitCustomSetting = MidtransSDK.getInstance().getUIKitCustomSetting();
        uiKitCustomSetting.setSkipCustomerDetailsPages(true);
        MidtransSDK.getInstance().setUIKitCustomSetting(uiKitCustomSetting);

        UIKitCustomSetting setting = new UIKitCustomSetting();
        setting.setSaveCardChecked(true);
        MidtransSDK.getInstance().setUIKitCustomSetting(setting);

        CustomerDetails customerDetails;
        String fullName = session.getProfileName();
        String firstName, lastName = "";

        // Splits on runs of whitespace; for example "Ana Maria Lopez" gives firstName Ana and
        // lastName Maria, and later words are dropped.
        String[] split = fullName.split("\\s+");
        firstName = split[0];

        // a single-word name has no last name
        try {
            // For "Ana" the array has one element, so split[1] throws and lastName keeps its empty
            // default.
            lastName = split[1] != null ? split[1] : "";
        } catch (IndexOutOfBoundsException e) {
        }

        customerDetails = new CustomerDetails(firstName, lastName, session.getProfileEmail(), session.getProfilePhone());
        transactionRequest.setCustomerDetails(customerDetails);

        // The same profile data is also stored through LocalDataHandler under the key
        // user_details, with one fixed address of type 1.
        UserDetail userDetail = new UserDetail();
        userDetail.setUserFullName(session.getProfileName());
        userDetail.setEmail(session.getProfileEmail());
        userDetail.setPhoneNumber(session.getProfilePhone());
        userDetail.setUserId(session.getProfileId());

        ArrayList<UserAddress> userAddresses = new ArrayList<>();
        UserAddress userAddress = new UserAddress();
        userAddress.setAddress("Example Street No. 1");
        userAddress.setCity("Example City");
        userAddress.setCountry("IDN");
        userAddress.setZipcode("00000");
        userAddress.setAddressType(1);
        userAddresses.add(userAddress);

        userDetail.setUserAddresses(userAddresses);
        LocalDataHandler.saveObject("user_details", userDetail);

        ArrayList items = new ArrayList<>();
        // Each bill line becomes one item keyed by its id as a string; for example id 7, price
        // 50000, qty 2 gives item "7" with price 50000 and quantity 2.
        for (BillModel billModel : billModels) {
            items.add(new ItemDetails(String.valueOf(billModel.getId()),
                    billModel.getPrice(), billModel.getQty(), billModel.getName()));
        }

        android.util.Log.d(TAG, "initMidtrans: " + new Gson().toJson(items));

        transactionRequest.setItemDetails(items);

        // The request goes to the SDK only after customer and item details are set; then the
        // payment UI opens on top of this activity.
        MidtransSDK.getInstance().setTransactionRequest(transactionRequest);
        MidtransSDK.getInstance().startPaymentUiFlow(PaymentMethodActivity.this);
    }

    @Override
    public void onTransactionFinished(TransactionResult result) {
        // HTML escaping is off, so characters such as = and & in the result reach both the log and
        // the posted body unescaped.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Log.d(TAG, "onTransactionFinish: " + gson.toJson(result));
        transactionResult = result;
        // Three outcomes: a result with a response is posted and routed by status later; a
        // cancelled one, or any other one, only shows a toast and closes the screen.
        if(result.getResponse() != null){
            // The whole result is posted, not just its response, and the body is kept in
            // requestBody for retries.
            requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(result));
            presenter.paymentCreate(session.getToken(), requestBody);
        } else if (result.isTransactionCanceled()) {
            Toast.makeText(this, "Transaction Canceled", Toast.LENGTH_LONG).show();
            finish();
        } else {
            if (result.getStatus().equalsIgnoreCase("invalid")) {
                Toast.makeText(this, "Transaction Invalid", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Transaction Finished with failure.", Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }


    @Override
    public void onLoadingStart() {
        // Shows the overlay and hides the error panel, so a retry clears the message of an earlier
        // failure.
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
        }

        if (layoutError.getVisibility() == View.VISIBLE) {
            layoutError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingFinish() {
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(NetworkError airError) {
        // The raw message goes only to the log; the app message is shown both as a message and as
        // the error title, and the retry button stays reachable.
        Log.d(TAG, "onFailure: "+airError.getMessage());
        Utils.showMessage(getApplicationContext(), airError.getAppErrorMessage());
        layoutError.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);
        errorWarningTitle.setText(airError.getAppErrorMessage());
    }

    @Override
    public void onSuccessSetDocumentation(ResponseDefaultModel response) {
        // Routes on the status saved in onTransactionFinished: success opens the share screen and
        // closes this one, pending opens the report screen and posts a notification, failed shows
        // a toast and keeps the screen open, and any other status does nothing.
        switch (transactionResult.getStatus()){
            case "success":
                Toast.makeText(this, "Transaction Finished. ID: " + transactionResult.getResponse().getTransactionId(), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), InvitationShareActivity.class);
                intent.putExtra("invitation_id", invitationId);
                startActivity(intent);
                finish();
                break;
            case "pending":
                Intent intentPending = new Intent(getApplication(), ReportDetailActivity.class);
                intentPending.putExtra("invitation_id", invitationId);
                // NEW_TASK with CLEAR_TASK clears the existing task before the report screen
                // starts, so it becomes the only screen in that task.
                intentPending.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentPending);

                //tapping the notification opens the home screen
                Intent goHome = new Intent(getApplicationContext(), MainActivity.class);
                goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                //notification pending
                PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, goHome, PendingIntent.FLAG_ONE_SHOT);

                //notification style
                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                inboxStyle.addLine("Your invitation has been created. Please complete your payment to start sharing your invitation");

                //Build notification
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                Uri teleUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker("Information")
                        .setWhen(new Date().getTime())
                        .setAutoCancel(true)
                        .setContentTitle("Information")
                        .setContentIntent(pi)
                        .setStyle(inboxStyle)
                        .setLights(Color.RED, 3000, 3000)
                        .setSound(teleUri)
                        .setShowWhen(true)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setContentText("Your invitation has been created. Please complete your payment to start sharing your invitation")
                        .build();

                Random random = new Random();
                // nextInt(6) gives 0 to 5, so the id falls between 5 and 10; a repeated id
                // replaces the earlier notification that has the same id.
                int m = random.nextInt(6) + 5;
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(m, notification);
                break;
            case "failed":
                Toast.makeText(this, "Transaction Failed. ID: " + transactionResult.getResponse().getTransactionId() + ". Message: " + transactionResult.getResponse().getStatusMessage(), Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessCreatePayment(ResponseDefaultModel response) {
        // Same routing as onSuccessSetDocumentation, except that success opens the share screen
        // without the toast showing the transaction id.
        switch (transactionResult.getStatus()){
            case "success":
                Intent intent = new Intent(getApplicationContext(), InvitationShareActivity.class);
                intent.putExtra("invitation_id", invitationId);
                startActivity(intent);
                finish();
                break;
            case "pending":
                Intent intentPending = new Intent(getApplication(), ReportDetailActivity.class);
                intentPending.putExtra("invitation_id", invitationId);
                intentPending.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Clears the task the same way as the pending branch above, leaving the report
                // screen alone in it.
                startActivity(intentPending);

                //tapping the notification opens the home screen
                Intent goHome = new Intent(getApplicationContext(), MainActivity.class);
                goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                //notification pending
                PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, goHome, PendingIntent.FLAG_ONE_SHOT);

                //notification style
                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                inboxStyle.addLine("Your invitation has been created. Please complete your payment to start sharing your invitation");

                //Build notification
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                Uri teleUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker("Information")
                        .setWhen(new Date().getTime())
                        .setAutoCancel(true)
                        .setContentTitle("Information")
                        .setContentIntent(pi)
                        .setStyle(inboxStyle)
                        .setLights(Color.RED, 3000, 3000)
                        .setSound(teleUri)
                        .setShowWhen(true)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setContentText("Your invitation has been created. Please complete your payment to start sharing your invitation")
                        .build();

                Random random = new Random();
                // Same id range of 5 to 10 as the other pending branch, so notifications from both
                // paths can replace each other.
                int m = random.nextInt(6) + 5;
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(m, notification);
                break;
            case "failed":
                // Only a toast here; the activity stays open, and the error panel is not shown.
                Toast.makeText(this, "Transaction Failed. ID: " + transactionResult.getResponse().getTransactionId() + ". Message: " + transactionResult.getResponse().getStatusMessage(), Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tvTryAgain)
    public void onTryAgainClick() {
        // Resends the kept body without a new SDK flow; before any result with a response has been
        // posted, a tap does nothing.
        if(requestBody != null){
            presenter.paymentCreate(session.getToken(), requestBody);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
