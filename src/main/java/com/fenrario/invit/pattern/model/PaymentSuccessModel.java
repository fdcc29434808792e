/*
 * Holds only the status_code integer of a JSON reply, and Gson leaves it at 0 when the key is
 * missing.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentSuccessModel {

    @SerializedName("status_code")
    @Expose
    private int statusCode;


    public PaymentSuccessModel(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
