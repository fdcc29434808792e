/*
 * Gathers one order's payment state: id, order key, total, a paid flag, an instruction text, a
 * payment date, its line items, a nested payment object and a list of instruction entries. Gson
 * fills each field from the key in its @SerializedName, and the getters return the stored values
 * and lists as they are.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingPaymentDetailModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("order_key")
    @Expose
    private String orderKey;

    /**
     * total is an int, so amounts in this model carry no fractional part.
     */
    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("is_paid")
    @Expose
    private boolean isPaid;

    @SerializedName("instruction")
    @Expose
    private String instruction;

    @SerializedName("payment_date")
    @Expose
    private String paymentDate;

    /**
     * Mapped from the singular key item even though it holds a list. The list is null if the key
     * is absent, and the returned list is the stored one.
     */
    @SerializedName("item")
    @Expose
    private ArrayList<PendingPaymentItemModel> items;

    @SerializedName("payment")
    @Expose
    private PendingPaymentPaymentModel payment;

    /**
     * Separate from the single instruction string above, and the two are filled independently from
     * different keys.
     */
    @SerializedName("payment_instruction")
    @Expose
    private ArrayList<PendingPaymentInstructionModel> paymentInstructions;

    public PendingPaymentDetailModel(int id, String orderKey, int total, boolean isPaid, String instruction, String paymentDate, ArrayList<PendingPaymentItemModel> items, PendingPaymentPaymentModel payment, ArrayList<PendingPaymentInstructionModel> paymentInstructions) {
        this.id = id;
        this.orderKey = orderKey;
        this.total = total;
        this.isPaid = isPaid;
        this.instruction = instruction;
        this.paymentDate = paymentDate;
        this.items = items;
        this.payment = payment;
        this.paymentInstructions = paymentInstructions;
    }

    public int getId() {
        return id;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public int getTotal() {
        return total;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public ArrayList<PendingPaymentItemModel> getItems() {
        return items;
    }

    public PendingPaymentPaymentModel getPayment() {
        return payment;
    }

    public ArrayList<PendingPaymentInstructionModel> getPaymentInstructions() {
        return paymentInstructions;
    }
}
