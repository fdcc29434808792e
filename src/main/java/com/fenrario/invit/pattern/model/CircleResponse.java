/*
 * Wraps the "data" array of CircleModel entries and is Serializable. That holds for the whole
 * object graph because ArrayList and CircleModel are serializable as well.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleResponse implements Serializable {

    public CircleResponse(ArrayList<CircleModel> models) {
        this.models = models;
    }

    @Expose
    @SerializedName("data")
    private ArrayList<CircleModel> models;

    public ArrayList<CircleModel> getModels() {
        return models;
    }

}
