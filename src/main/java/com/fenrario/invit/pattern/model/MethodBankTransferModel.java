/*
 * Groups a payment header number, an order id and key, a payment type, and nested bank,
 * transaction, item and customer objects, each stored under the snake_case key in its
 * @SerializedName. Unlike the other models it has no constructor and every field has a setter.
 * Callers build it empty and fill it step by step, and any field left unset stays 0 or null.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MethodBankTransferModel {

    @SerializedName("payment_header")
    private int paymentHeader;

    @SerializedName("order_id")
    private int orderId;

    @SerializedName("order_key")
    private String orderKey;

    @SerializedName("payment_type")
    private String paymentType;

    @SerializedName("bank_transfer")
    private MethodBankTransferObjectModel bankTransfer;

    @SerializedName("transaction_details")
    private MethodTransactionDetailObjectModel transactionDetail;

    @SerializedName("item_details")
    private ArrayList<MethodItemDetailObjectModel> itemDetails;

    /**
     * The field is named customDetail but maps to customer_details, because the JSON key, not the
     * Java name, decides the binding.
     */
    @SerializedName("customer_details")
    private MethodCustomerDetailObjectModel customDetail;

    public int getPaymentHeader() {
        return paymentHeader;
    }

    public void setPaymentHeader(int paymentHeader) {
        this.paymentHeader = paymentHeader;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public MethodBankTransferObjectModel getBankTransfer() {
        return bankTransfer;
    }

    public void setBankTransfer(MethodBankTransferObjectModel bankTransfer) {
        this.bankTransfer = bankTransfer;
    }

    public MethodTransactionDetailObjectModel getTransactionDetail() {
        return transactionDetail;
    }

    public void setTransactionDetail(MethodTransactionDetailObjectModel transactionDetail) {
        this.transactionDetail = transactionDetail;
    }

    public ArrayList<MethodItemDetailObjectModel> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(ArrayList<MethodItemDetailObjectModel> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public MethodCustomerDetailObjectModel getCustomDetail() {
        return customDetail;
    }

    public void setCustomDetail(MethodCustomerDetailObjectModel customDetail) {
        this.customDetail = customDetail;
    }
}
