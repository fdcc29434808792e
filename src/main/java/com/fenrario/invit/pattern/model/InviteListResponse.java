/*
 * Pairs a list of InviteListModel entries with three counts taken from the same JSON reply: quota,
 * total and remain_quota.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InviteListResponse {

    @SerializedName("quota")
    @Expose
    private int quota;

    @SerializedName("total")
    @Expose
    private int total;

    /**
     * remainQuota is read as sent and never computed from quota and total here, so all three come
     * only from the JSON, and any missing one reads as 0.
     */
    @SerializedName("remain_quota")
    @Expose
    private int remainQuota;

    @SerializedName("data")
    @Expose
    private ArrayList<InviteListModel> data;

    public InviteListResponse(int quota, int total, int remainQuota, ArrayList<InviteListModel> data) {
        this.quota = quota;
        this.total = total;
        this.remainQuota = remainQuota;
        this.data = data;
    }

    public int getQuota() {
        return quota;
    }

    public int getTotal() {
        return total;
    }

    public int getRemainQuota() {
        return remainQuota;
    }

    public ArrayList<InviteListModel> getData() {
        return data;
    }
}
