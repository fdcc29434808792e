/*
 * Carries the payment record of a pending payment, parsed by Gson from the JSON keys named in each
 * annotation. Values are kept as received: dates, type, code and status are plain strings with no
 * parsing or validation, and the amount is a whole-number int. Only getters are exposed, so each
 * instance stays fixed after construction or parsing.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingPaymentPaymentModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("order_key")
    @Expose
    private String orderKey;

    @SerializedName("payment_header_id")
    @Expose
    private int paymentHeaderId;

    /**
     * Expired date and payment date stay raw strings. Any comparison against the current time must
     * parse them elsewhere, in whatever format the source uses.
     */
    @SerializedName("expired_date")
    @Expose
    private String expiredDate;

    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Amount is an int, so the JSON must carry a whole number under this key.
     */
    @SerializedName("amount")
    @Expose
    private int amount;

    @SerializedName("payment_date")
    @Expose
    private String paymentDate;

    public PendingPaymentPaymentModel(int id, String orderKey, int paymentHeaderId, String expiredDate, String paymentType, String code, String status, int amount, String paymentDate) {
        this.id = id;
        this.orderKey = orderKey;
        this.paymentHeaderId = paymentHeaderId;
        this.expiredDate = expiredDate;
        this.paymentType = paymentType;
        this.code = code;
        this.status = status;
        this.amount = amount;
        this.paymentDate = paymentDate;
    }

    public int getId() {
        return id;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public int getPaymentHeaderId() {
        return paymentHeaderId;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }
}
