/*
 * Holds one user entry that Gson fills from JSON through the @SerializedName keys: ids, name,
 * image and the follow_back, in_circle and is_premium flags. It also carries three client-only
 * flags that never come from the server. The ids, name, image and premium flag cannot be changed
 * after construction. follow_back, in_circle, checked, loading and following have setters, so a
 * list holding these objects can update an entry in place rather than rebuilding it.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowingModel implements Serializable{
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("user_id")
    @Expose
    private int user_id;

    @SerializedName("following_id")
    @Expose
    private int following_id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_image")
    @Expose
    private String user_image;

    @SerializedName("follow_back")
    @Expose
    private boolean follow_back;

    @SerializedName("in_circle")
    @Expose
    private boolean inCircle;

    @SerializedName("is_premium")
    @Expose
    private boolean isPremium;

    private boolean checked;
    private boolean loading;
    private boolean following = true;

    /**
     * Every field, the client-only flags included, is set here by position. Swapping two
     * neighbouring boolean arguments still compiles but mixes up the flags.
     */
    public FollowingModel(int id, int user_id, int following_id, String name, String user_image, boolean follow_back, boolean inCircle, boolean checked, boolean loading, boolean following, boolean isPremium) {
        this.id = id;
        this.user_id = user_id;
        this.following_id = following_id;
        this.name = name;
        this.user_image = user_image;
        this.follow_back = follow_back;
        this.inCircle = inCircle;
        this.checked = checked;
        this.loading = loading;
        this.following = following;
        this.isPremium = isPremium;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return user_id;
    }

    public int getFollowingId() {
        return following_id;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return user_image;
    }

    public boolean isFollowBack() {
        return follow_back;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowBack(boolean follow_back) {
        this.follow_back = follow_back;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isInCircle() {
        return inCircle;
    }

    public void setInCircle(boolean inCircle) {
        this.inCircle = inCircle;
    }

    public boolean isPremium() {
        return isPremium;
    }
}
