package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Header of a visited profile; follow is null when the viewer does not follow the user.
 */
public class ProfileVisitModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    @SerializedName("is_premium")
    @Expose
    private boolean isPremium;

    @SerializedName("follow")
    @Expose
    private ProfileVisitFollowModel follow;

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public ProfileVisitFollowModel getFollow() {
        return follow;
    }
}
