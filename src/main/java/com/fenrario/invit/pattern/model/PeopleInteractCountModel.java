/*
 * Holds three social counts (following, follower and circle), read from JSON by Gson or set once
 * through the constructor, with no way to change them afterwards.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeopleInteractCountModel {

    @SerializedName("following")
    @Expose
    private int following;

    @SerializedName("follower")
    @Expose
    private int follower;

    /**
     * A count missing from the JSON is left at zero, the default for an int field.
     */
    @SerializedName("circle")
    @Expose
    private int circle;

    public PeopleInteractCountModel(int following, int follower, int circle) {
        this.following = following;
        this.follower = follower;
        this.circle = circle;
    }

    public int getFollowing() {
        return following;
    }

    public int getFollower() {
        return follower;
    }

    public int getCircle() {
        return circle;
    }
}
