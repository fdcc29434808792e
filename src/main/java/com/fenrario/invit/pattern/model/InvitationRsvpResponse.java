/*
 * Wraps a data array of InvitationRsvpModel entries. With no @SerializedName, Gson matches the key
 * by the field name under its naming policy.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class InvitationRsvpResponse {
    @Expose
    private ArrayList<InvitationRsvpModel> data;

    public InvitationRsvpResponse(ArrayList<InvitationRsvpModel> data) {
        this.data = data;
    }

    public ArrayList<InvitationRsvpModel> getData() {
        return data;
    }
}
