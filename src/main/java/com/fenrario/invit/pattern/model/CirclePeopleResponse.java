/*
 * Wraps the "data" array of CirclePeopleModel rows. getModels returns the stored list itself, or
 * null if the key was absent.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CirclePeopleResponse {

    public CirclePeopleResponse(ArrayList<CirclePeopleModel> models) {
        this.models = models;
    }

    @Expose
    @SerializedName("data")
    private ArrayList<CirclePeopleModel> models;

    public ArrayList<CirclePeopleModel> getModels() {
        return models;
    }

}
