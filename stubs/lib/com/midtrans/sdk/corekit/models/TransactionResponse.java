// A stand-in for the Midtrans payment SDK (com.midtrans.sdk), written for this app: only the
// members it calls. It never reports a payment as paid.
package com.midtrans.sdk.corekit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The gateway's answer for one transaction. */
public class TransactionResponse {

    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("status_message")
    @Expose
    private String statusMessage;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("gross_amount")
    @Expose
    private String grossAmount;
    @SerializedName("transaction_status")
    @Expose
    private String transactionStatus;

    public TransactionResponse(String statusCode, String statusMessage, String transactionId,
                               String orderId, String grossAmount, String transactionStatus) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.transactionId = transactionId;
        this.orderId = orderId;
        this.grossAmount = grossAmount;
        this.transactionStatus = transactionStatus;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
