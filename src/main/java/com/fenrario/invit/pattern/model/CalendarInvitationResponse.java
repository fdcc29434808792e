/*
 * Wraps the "data" array of invitation entries. getData returns the stored list itself, so a
 * caller's edits change this response, and it is null if the key was absent.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CalendarInvitationResponse {

    public CalendarInvitationResponse(ArrayList<CalendarInvitationModel> data) {
        this.data = data;
    }
    @Expose
    @SerializedName("data")
    private ArrayList<CalendarInvitationModel> data;

    public ArrayList<CalendarInvitationModel> getData() {
        return data;
    }
}
