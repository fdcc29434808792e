/*
 * Pairs a bundle id with a list of ReportArrivedModel entries taken from the JSON data array. Both
 * are fixed after construction or parsing.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportArrivedResponse {

    /**
     * A missing bundle_id leaves this at zero.
     */
    @SerializedName("bundle_id")
    @Expose
    private int bundleId;

    @SerializedName("data")
    @Expose
    private ArrayList<ReportArrivedModel> data;

    public ReportArrivedResponse(int bundleId, ArrayList<ReportArrivedModel> data) {
        this.bundleId = bundleId;
        this.data = data;
    }

    public int getBundleId() {
        return bundleId;
    }

    public ArrayList<ReportArrivedModel> getData() {
        return data;
    }
}
