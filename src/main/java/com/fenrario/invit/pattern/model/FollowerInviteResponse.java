/*
 * Pairs a list of FollowerInviteModel rows with three invitation counts read from the same JSON
 * object, in the same layout as the circle invite response.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FollowerInviteResponse {

    /**
     * The counts are stored as sent, with no cross-checks among the three or against the list
     * size; a missing key leaves a count at 0.
     */
    @Expose
    @SerializedName("invitation_quota")
    private int invitationQuota;
    @Expose
    @SerializedName("invitation_total")
    private int invitationTotal;
    @Expose
    @SerializedName("invitation_remain_quota")
    private int invitationRemainQuota;

    public FollowerInviteResponse(int invitationQuota, int invitationTotal, int invitationRemainQuota,
                                  ArrayList<FollowerInviteModel> data) {
        this.invitationQuota = invitationQuota;
        this.invitationTotal = invitationTotal;
        this.invitationRemainQuota = invitationRemainQuota;
        this.data = data;
    }

    @Expose
    @SerializedName("data")
    private ArrayList<FollowerInviteModel> data;

    public int getInvitationQuota() {
        return invitationQuota;
    }

    public int getInvitationTotal() {
        return invitationTotal;
    }

    public int getInvitationRemainQuota() {
        return invitationRemainQuota;
    }

    public ArrayList<FollowerInviteModel> getData() {
        return data;
    }

}
