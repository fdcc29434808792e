/*
 * The server's copy of a just-posted comment, with the same JSON keys as CommentModel. It has only
 * getters, so after Gson fills it the app can read it but not change it.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a posted comment: the comment as stored.
 */
public class CommentPostModel {

    /**
     * The id the server assigned. It reads 0 if the reply lacks the key, since Gson leaves an
     * absent int field at its default.
     */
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

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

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

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
