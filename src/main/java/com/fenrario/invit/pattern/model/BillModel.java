/*
 * Bill line that Gson maps from the JSON keys named below. It is Java-serializable because all its
 * fields are ints and Strings.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of an invitation's bill; id 0 marks a line without unit price and quantity.
 */
public class BillModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("price")
    @Expose
    private int price;

    @SerializedName("qty")
    @Expose
    private int qty;

    /**
     * Held as given. This class never computes it from price times qty, so it shows whatever text
     * the server or caller supplied.
     */
    @SerializedName("total_display")
    @Expose
    private String totalDisplay;

    /**
     * Lets the app build a line itself. Gson fills the fields directly and does not go through
     * this constructor.
     */
    public BillModel(int id, String name, int price, int qty, String totalDisplay) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.qty = qty;
        this.totalDisplay = totalDisplay;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public String getTotalDisplay() {
        return totalDisplay;
    }
}
