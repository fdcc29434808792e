/*
 * Pairs a list of picture invitation entries from the JSON data array with a total count sent
 * beside it.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PicInvitationListResponse {

    /**
     * Total comes from the JSON and is not derived from the size of data, so the two need not
     * match.
     */
    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("data")
    @Expose
    private ArrayList<PicInvitationListModel> data;

    public PicInvitationListResponse(int total, ArrayList<PicInvitationListModel> data) {
        this.total = total;
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<PicInvitationListModel> getData() {
        return data;
    }
}
