/*
 * Pairs a bundle id with a list of ReportArrivedImageModel entries from the JSON data array. Both
 * are set once and only read afterwards.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportArrivedImageResponse {

    @SerializedName("bundle_id")
    @Expose
    private int bundleId;

    /**
     * The getter returns this list itself, so changes made through it are seen by every holder of
     * this object.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<ReportArrivedImageModel> data;

    public ReportArrivedImageResponse(int bundleId, ArrayList<ReportArrivedImageModel> data) {
        this.bundleId = bundleId;
        this.data = data;
    }

    public int getBundleId() {
        return bundleId;
    }

    public ArrayList<ReportArrivedImageModel> getData() {
        return data;
    }
}
