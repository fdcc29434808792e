/*
 * Holds three relationship flags for a visited profile, read by Gson from is_private_accept,
 * is_follow_back and is_blocked. There are no setters, so the flags stay as received.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileVisitFollowModel {

    @SerializedName("is_private_accept")
    @Expose
    private boolean isPrivateAccept;

    @SerializedName("is_follow_back")
    @Expose
    private boolean isFollowBack;

    /**
     * A flag missing from the JSON reads as false, the default for a boolean field.
     */
    @SerializedName("is_blocked")
    @Expose
    private boolean isBlocked;

    public ProfileVisitFollowModel(boolean isPrivateAccept, boolean isFollowBack, boolean isBlocked) {
        this.isPrivateAccept = isPrivateAccept;
        this.isFollowBack = isFollowBack;
        this.isBlocked = isBlocked;
    }

    public boolean isPrivateAccept() {
        return isPrivateAccept;
    }

    public boolean isFollowBack() {
        return isFollowBack;
    }

    public boolean isBlocked() {
        return isBlocked;
    }
}
