/*
 * One payment method as listed to the user, with the banks or channels under it read from the type
 * array into typeModels.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A payment method with its banks or channels.
 */
public class PaymentMethodModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Gson leaves this null when the type key is absent, so a caller that loops over it must check
     * for null first.
     */
    @SerializedName("type")
    @Expose
    private ArrayList<PaymentTypeModel> typeModels;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<PaymentTypeModel> getTypeModels() {
        return typeModels;
    }
}
