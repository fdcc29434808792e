/*
 * Follower row for the invite picker. Gson fills userId, name and userImage from JSON, while
 * checked holds the selection made in the app.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A follower who can be invited to an invitation.
 */
public class FollowerInviteModel {

    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    private boolean checked;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
