/*
 * Represents one follower record from JSON: several ids, a name, an image, follow-back and premium
 * flags, plus local checked and loading flags. followBack, checked and loading have setters so a
 * list row can update in place, while the other fields are fixed. The class is Serializable, so
 * instances keep their current local flags through Java serialization.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowerModel implements Serializable {

    /**
     * Takes ten positional arguments, with four ints first in the order userFollowerId, id,
     * userId, followingId. Swapping two of them still compiles, so keep call sites in this order.
     */
    public FollowerModel(int userFollowerId, int id, int userId, int followingId, String name,
                         String userImage, boolean followBack, boolean checked, boolean loading, boolean isPremium) {
        this.userFollowerId = userFollowerId;
        this.id = id;
        this.userId = userId;
        this.followingId = followingId;
        this.name = name;
        this.userImage = userImage;
        this.followBack = followBack;
        this.checked = checked;
        this.loading = loading;
        this.isPremium = isPremium;
    }

    @Expose
    @SerializedName("user_follower_id")
    private int userFollowerId;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("following_id")
    private int followingId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("user_image")
    private String userImage;
    @Expose
    @SerializedName("follow_back")
    private boolean followBack;
    /**
     * These initializers do not run when Gson creates the object without the constructor, but the
     * value is false either way. The fields are not exposed, so a Gson instance that ignores
     * unannotated fields never fills them from JSON.
     */
    private boolean checked = false;
    private boolean loading = false;
    @Expose
    @SerializedName("is_premium")
    private boolean isPremium;

    public int getUserFollowerId() {
        return userFollowerId;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getFollowingId() {
        return followingId;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }

    public boolean isFollowBack() {
        return followBack;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * followBack is an exposed field that can be changed locally, and Gson would write the updated
     * value if this object were serialized to JSON again.
     */
    public void setFollowBack(boolean followBack) {
        this.followBack = followBack;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isPremium() {
        return isPremium;
    }

}
