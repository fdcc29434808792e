/*
 * Holds one line item of a pending payment, parsed by Gson from JSON with each field bound to the
 * snake_case key in its annotation. Values are read back through getters only, and no setter
 * exists, so an instance never changes once built.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingPaymentItemModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("item_id")
    @Expose
    private int itemId;

    @SerializedName("item_name")
    @Expose
    private String itemName;

    @SerializedName("price")
    @Expose
    private int price;

    @SerializedName("qty")
    @Expose
    private int qty;

    /**
     * Total is taken from the JSON as sent, and this class never multiplies price by qty. For
     * price 5000 and qty 3 it holds 15000 only if the source sent that number.
     */
    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("type")
    @Expose
    private String type;

    public PendingPaymentItemModel(int id, int itemId, String itemName, int price, int qty, int total, String type) {
        this.id = id;
        this.itemId = itemId;
        this.itemName = itemName;
        this.price = price;
        this.qty = qty;
        this.total = total;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }
}
