package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One guest in an invitation's answer list; reason is set for a "no".
 */
public class InvitationRsvpModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    @SerializedName("reason")
    @Expose
    private String reason;

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getReason() {
        return reason;
    }
}
