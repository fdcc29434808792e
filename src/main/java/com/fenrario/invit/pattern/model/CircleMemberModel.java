/*
 * Represents one circle member as read from JSON, plus two local flags, isNotMember and isLoading,
 * which have setters while all other fields are fixed. The class implements Serializable, so whole
 * instances can pass through Java serialization, including the current local flags.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleMemberModel implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("user_image")
    private String userImage;
    @Expose
    @SerializedName("is_owner")
    private boolean isOwner;
    private boolean isNotMember;
    private boolean isLoading;
    @Expose
    @SerializedName("is_premium")
    private boolean isPremium;

    public CircleMemberModel(int id, int userId, String name, String userImage, boolean isOwner,
                             boolean isNotMember, boolean isLoading, boolean isPremium) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.userImage = userImage;
        this.isOwner = isOwner;
        this.isNotMember = isNotMember;
        this.isLoading = isLoading;
        this.isPremium = isPremium;
    }

    public void setNotMember(boolean notMember) {
        isNotMember = notMember;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isNotMember() {
        return isNotMember;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isPremium() {
        return isPremium;
    }
}
