/*
 * Holds the reply to creating an invitation: the new id, cost_total, and a message with its
 * status_code, all read-only once built.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitationCreateModel {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("cost_total")
    @Expose
    private int cost_total;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status_code")
    @Expose
    private int status_code;

    /**
     * Gson does not call a constructor with parameters; it sets the fields by reflection, so a
     * missing key leaves an int at 0 and message at null.
     */
    public InvitationCreateModel(int id, int cost_total, String message, int status_code) {
        this.id = id;
        this.cost_total = cost_total;
        this.message = message;
        this.status_code = status_code;
    }

    public int getId() {
        return id;
    }

    public int getCostTotal() {
        return cost_total;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return status_code;
    }
}
