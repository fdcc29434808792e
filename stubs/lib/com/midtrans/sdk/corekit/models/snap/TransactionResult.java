// A stand-in for the Midtrans payment SDK (com.midtrans.sdk), written for this app: only the
// members it calls. It never reports a payment as paid.
package com.midtrans.sdk.corekit.models.snap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.midtrans.sdk.corekit.models.TransactionResponse;

/** How the payment UI flow ended: "success", "pending", "failed" or "invalid", or canceled. */
public class TransactionResult {

    @SerializedName("response")
    @Expose
    private TransactionResponse response;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("transactionCanceled")
    @Expose
    private boolean transactionCanceled;

    public TransactionResult(TransactionResponse response, String status) {
        this.response = response;
        this.status = status;
    }

    public TransactionResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public boolean isTransactionCanceled() {
        return transactionCanceled;
    }
}
