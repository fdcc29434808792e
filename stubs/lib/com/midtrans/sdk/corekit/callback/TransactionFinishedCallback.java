// A stand-in for the Midtrans payment SDK (com.midtrans.sdk), written for this app: only the
// members it calls. It never reports a payment as paid.
package com.midtrans.sdk.corekit.callback;

import com.midtrans.sdk.corekit.models.snap.TransactionResult;

/** Told the outcome when the payment UI flow ends. */
public interface TransactionFinishedCallback {

    void onTransactionFinished(TransactionResult result);
}
