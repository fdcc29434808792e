/*
 * Wraps a JSON data array as NotificationModel entries. data stays null if the key is absent, and
 * getData returns the stored list rather than a copy.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<NotificationModel> data;

    public NotificationResponse(ArrayList<NotificationModel> data) {
        this.data = data;
    }

    public ArrayList<NotificationModel> getData() {
        return data;
    }
}
