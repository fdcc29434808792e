// A stand-in for the Midtrans payment SDK (com.midtrans.sdk), written for this app: only the
// members it calls. It never reports a payment as paid.
package com.midtrans.sdk.corekit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One line of the order. */
public class ItemDetails {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("name")
    @Expose
    private String name;

    public ItemDetails(String id, double price, int quantity, String name) {
        this.id = id;
        this.price = price;
        this.quantity = quantity;
        this.name = name;
    }
}
