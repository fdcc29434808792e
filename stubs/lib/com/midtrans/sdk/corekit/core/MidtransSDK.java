// A stand-in for the Midtrans payment SDK (com.midtrans.sdk), written for this app: only the
// members it calls. It never reports a payment as paid.
package com.midtrans.sdk.corekit.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.core.themes.CustomColorTheme;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;

import java.util.Locale;
import java.util.UUID;

/**
 * The SDK set up by SdkUIFlowBuilder.buildSDK(). Its payment UI flow takes no payment: it ends at
 * once, on the main looper, with a "pending" result (status code 201, nothing paid yet).
 */
public class MidtransSDK {

    private static MidtransSDK instance;

    private final Context context;
    private final String clientKey;
    private final String merchantBaseUrl;
    private final boolean logEnabled;
    private final CustomColorTheme colorTheme;
    private final TransactionFinishedCallback callback;
    private UIKitCustomSetting uiKitCustomSetting = new UIKitCustomSetting();
    private TransactionRequest transactionRequest;

    private MidtransSDK(Context context, String clientKey, String merchantBaseUrl, boolean logEnabled,
                        CustomColorTheme colorTheme, TransactionFinishedCallback callback) {
        this.context = context;
        this.clientKey = clientKey;
        this.merchantBaseUrl = merchantBaseUrl;
        this.logEnabled = logEnabled;
        this.colorTheme = colorTheme;
        this.callback = callback;
    }

    /** Called by the UI kit's builder; replaces the SDK set up before. */
    public static synchronized void init(Context context, String clientKey, String merchantBaseUrl,
                                         boolean logEnabled, CustomColorTheme colorTheme,
                                         TransactionFinishedCallback callback) {
        instance = new MidtransSDK(context, clientKey, merchantBaseUrl, logEnabled, colorTheme, callback);
    }

    public static synchronized MidtransSDK getInstance() {
        return instance;
    }

    public UIKitCustomSetting getUIKitCustomSetting() {
        return uiKitCustomSetting;
    }

    public void setUIKitCustomSetting(UIKitCustomSetting uiKitCustomSetting) {
        this.uiKitCustomSetting = uiKitCustomSetting;
    }

    public void setTransactionRequest(TransactionRequest transactionRequest) {
        this.transactionRequest = transactionRequest;
    }

    public void startPaymentUiFlow(Context context) {
        if (transactionRequest == null) {
            throw new IllegalStateException("setTransactionRequest() must come before startPaymentUiFlow()");
        }
        TransactionResponse response = new TransactionResponse("201",
                "Transaction is created and waiting for payment", UUID.randomUUID().toString(),
                transactionRequest.getOrderId(),
                String.format(Locale.US, "%.2f", transactionRequest.getAmount()), "pending");
        TransactionResult result = new TransactionResult(response, "pending");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onTransactionFinished(result);
            }
        });
    }
}
