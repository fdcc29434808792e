/*
 * Holds one page of timeline entries parsed from JSON, with the total count and page size sent
 * beside the data list.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimelineModel {

    @SerializedName("total")
    @Expose
    private int total;

    /**
     * total and perPage are stored as received, and neither is checked against the size of data.
     */
    @SerializedName("per_page")
    @Expose
    private int perPage;

    @SerializedName("data")
    @Expose
    private ArrayList<TimelineDataModel> data;

    public TimelineModel(int total, int perPage, ArrayList<TimelineDataModel> data) {
        this.total = total;
        this.perPage = perPage;
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public int getPerPage() {
        return perPage;
    }

    public ArrayList<TimelineDataModel> getData() {
        return data;
    }
}
