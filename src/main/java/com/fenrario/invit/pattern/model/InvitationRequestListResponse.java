/*
 * Wraps a JSON data array as InvitationRequestListModel entries. data stays null if the key is
 * absent, and getData returns the stored list itself.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvitationRequestListResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<InvitationRequestListModel> data;

    public InvitationRequestListResponse(ArrayList<InvitationRequestListModel> data) {
        this.data = data;
    }

    public ArrayList<InvitationRequestListModel> getData() {
        return data;
    }
}
