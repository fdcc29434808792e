/*
 * Wraps the JSON array under the "data" key as a list of FollowingModel. getModels hands back that
 * same list, so changes made through it change this response.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowingResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private ArrayList<FollowingModel> models;

    public FollowingResponse(ArrayList<FollowingModel> models) {
        this.models = models;
    }

    public ArrayList<FollowingModel> getModels() {
        return models;
    }
}
