/*
 * Wraps a list of people parsed from the JSON data array, alongside following, follower and circle
 * counts sent in the same object.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PeopleResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<PeopleModel> models;

    @SerializedName("following")
    @Expose
    private int following;

    @SerializedName("follower")
    @Expose
    private int follower;

    @SerializedName("circle")
    @Expose
    private int circle;

    /**
     * Only the list is set here. The three counts stay zero unless Gson fills them from JSON.
     */
    public PeopleResponse(ArrayList<PeopleModel> models) {
        this.models = models;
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

    public ArrayList<PeopleModel> getModels() {
        return models;
    }
}
