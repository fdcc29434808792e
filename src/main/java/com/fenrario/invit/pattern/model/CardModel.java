/*
 * Stores one card as read from JSON: ids, a name, a resource URL and setting string, a price and a
 * premium flag. Every field is exposed to Gson and has only a getter, so nothing in this class
 * changes a value after construction or deserialization.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardModel {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("category_id")
    private int categoryId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("resource_url")
    private String resourceUrl;
    @Expose
    @SerializedName("resource_setting")
    private String resourceSetting;
    /**
     * Stored as a double, so a JSON value such as 1.1 becomes the nearest binary fraction; a
     * missing key gives 0.0.
     */
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("is_premium")
    private boolean isPremium;

    public CardModel(int id, int categoryId, String name, String resourceUrl, String resourceSetting,
                     double price, boolean isPremium) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.resourceUrl = resourceUrl;
        this.resourceSetting = resourceSetting;
        this.price = price;
        this.isPremium = isPremium;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getResourceSetting() {
        return resourceSetting;
    }

    public double getPrice() {
        return price;
    }

    public boolean isPremium() {
        return isPremium;
    }

}
