/*
 * Describes one person entry from JSON together with a client-side loading flag. Gson fills the
 * annotated fields from their snake_case keys, while isLoading is bound to no key. The follow
 * state and the loading flag are the only values that can change after creation, through their
 * setters, so a list can show a follow action in progress and then its outcome.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeopleModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    @SerializedName("is_private")
    @Expose
    private boolean isPrivate;

    @SerializedName("is_following")
    @Expose
    private boolean isFollowing;

    @SerializedName("is_private_accept")
    @Expose
    private boolean isPrivateAccept;

    @SerializedName("is_premium")
    @Expose
    private boolean isPremium;

    private boolean isLoading = false;

    /**
     * Argument order differs from field order: isLoading comes seventh and isPremium eighth, so
     * swapping these two booleans compiles but mixes them up.
     */
    public PeopleModel(int id, String name, String userImage, boolean isPrivate, boolean isFollowing, boolean isPrivateAccept, boolean isLoading, boolean isPremium) {
        this.id = id;
        this.name = name;
        this.userImage = userImage;
        this.isPrivate = isPrivate;
        this.isFollowing = isFollowing;
        this.isPrivateAccept = isPrivateAccept;
        this.isLoading = isLoading;
        this.isPremium = isPremium;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isPrivateAccept() {
        return isPrivateAccept;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isPremium() {
        return isPremium;
    }
}
