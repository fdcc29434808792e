/*
 * Gson reads one notification row into read-only fields. categoryId and actionId together point at
 * what the notification opens, and userName and userImage show who caused it. No setters exist, so
 * a row only changes by reading a new reply.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification; category_id picks the screen it opens and action_id the item there.
 */
public class NotificationModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("category_id")
    @Expose
    private int categoryId;

    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("action_id")
    @Expose
    private int actionId;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Kept as the raw server string; nothing here parses or formats it.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Read from is_read. A reply without that key leaves it false, so such a row counts as unread.
     */
    @SerializedName("is_read")
    @Expose
    private boolean isRead;

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getUserId() {
        return userId;
    }

    public int getActionId() {
        return actionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isRead() {
        return isRead;
    }
}
