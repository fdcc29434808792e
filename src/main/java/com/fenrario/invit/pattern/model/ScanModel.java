/*
 * Holds the result of a scan as returned in JSON: an id, a bundle id, a message and a numeric
 * status code, all fixed after creation.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScanModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("bundle_id")
    @Expose
    private int bundleId;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The status code is read from the status_code key in the body and held as an int. No value is
     * interpreted here.
     */
    @SerializedName("status_code")
    @Expose
    private int statusCode;

    public ScanModel(int id, int bundleId, String message, int statusCode) {
        this.id = id;
        this.bundleId = bundleId;
        this.message = message;
        this.statusCode = statusCode;
    }

    public int getId() {
        return id;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
