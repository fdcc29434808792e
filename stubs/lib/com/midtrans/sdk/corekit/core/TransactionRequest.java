// A stand-in for the Midtrans payment SDK (com.midtrans.sdk), written for this app: only the
// members it calls. It never reports a payment as paid.
package com.midtrans.sdk.corekit.core;

import com.midtrans.sdk.corekit.models.CustomerDetails;
import com.midtrans.sdk.corekit.models.ItemDetails;

import java.util.ArrayList;

/** The order to charge: its id, amount, customer and items. */
public class TransactionRequest {

    private final String orderId;
    private final double amount;
    private CustomerDetails customerDetails;
    private ArrayList<ItemDetails> itemDetails;

    public TransactionRequest(String orderId, double amount) {
        this.orderId = orderId;
        this.amount = amount;
    }

    public void setCustomerDetails(CustomerDetails customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setItemDetails(ArrayList<ItemDetails> itemDetails) {
        this.itemDetails = itemDetails;
    }

    String getOrderId() {
        return orderId;
    }

    double getAmount() {
        return amount;
    }
}
