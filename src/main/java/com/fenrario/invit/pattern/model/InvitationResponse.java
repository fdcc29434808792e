/*
 * Wraps a JSON data array as InvitationModel entries. The list is null when data is absent, and
 * getData returns the same list, not a copy.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvitationResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<InvitationModel> data;

    public InvitationResponse(ArrayList<InvitationModel> data) {
        this.data = data;
    }

    public ArrayList<InvitationModel> getData() {
        return data;
    }
}
