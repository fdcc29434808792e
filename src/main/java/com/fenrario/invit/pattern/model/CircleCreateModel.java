package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a circle creation: the new circle's id and a message.
 */
public class CircleCreateModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("message")
    @Expose
    private String message;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
