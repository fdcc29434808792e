/*
 * One bank or channel inside a PaymentMethodModel's type list: the name shown to the user, plus
 * the payment_type and code strings kept exactly as the server sends them.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bank or channel under a payment method.
 */
public class PaymentTypeModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    @SerializedName("code")
    @Expose
    private String code;

    public String getName() {
        return name;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getCode() {
        return code;
    }
}
