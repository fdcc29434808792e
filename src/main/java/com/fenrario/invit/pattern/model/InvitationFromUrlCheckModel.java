/*
 * Holds an invitation's id and title together with its owner's id, name and image, whether that
 * owner is followed, a private flag, a request status and a message. Each field comes from the
 * JSON key named in its @SerializedName and can only be read after construction.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable and keeps only primitive and String fields, so instances can be written
 * with Java serialization without any other class needing to be serializable.
 */
public class InvitationFromUrlCheckModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    @SerializedName("followed")
    @Expose
    private boolean followed;

    /**
     * The private flag is kept as an int rather than a boolean, so callers compare it against a
     * number, and a missing key reads as 0.
     */
    @SerializedName("is_private_invitation")
    @Expose
    private int privateInvitation;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("request_status")
    @Expose
    private String requestStatus;

    @SerializedName("message")
    @Expose
    private String message;

    public InvitationFromUrlCheckModel(int id, int userId, String userName, String userImage, boolean followed, int privateInvitation, String title, String requestStatus, String message) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.userImage = userImage;
        this.followed = followed;
        this.privateInvitation = privateInvitation;
        this.title = title;
        this.requestStatus = requestStatus;
        this.message = message;
    }

    public int getId() {
        return id;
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

    public boolean isFollowed() {
        return followed;
    }

    public int getPrivateInvitation() {
        return privateInvitation;
    }

    public String getTitle() {
        return title;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getMessage() {
        return message;
    }
}
