/*
 * Wraps the "data" array of FollowerModel rows. It is Serializable as a whole because the list and
 * its elements are, and getModels returns the stored list, not a copy.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowerResponse implements Serializable {

    public FollowerResponse(ArrayList<FollowerModel> models) {
        this.models = models;
    }

    @Expose
    @SerializedName("data")
    private ArrayList<FollowerModel> models;

    public ArrayList<FollowerModel> getModels() {
        return models;
    }

}
