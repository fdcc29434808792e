/*
 * Represents one entry linking a user to an invitation: its own id, the invitation and user ids,
 * the user's name and image, a status string and a creation time. Gson binds all of these to JSON
 * keys, and callers read them through getters.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitationRequestListModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("invitation_id")
    @Expose
    private int invitationId;

    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    /**
     * status is free text from the JSON, and no set of allowed values is enforced here, so callers
     * comparing it must match the exact strings the JSON carries.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public InvitationRequestListModel(int id, int invitationId, int userId, String userName, String userImage, String status, String createdAt) {
        this.id = id;
        this.invitationId = invitationId;
        this.userId = userId;
        this.userName = userName;
        this.userImage = userImage;
        this.status = status;
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public int getInvitationId() {
        return invitationId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
