package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an uploaded arrival photo; its message is shown to the user.
 */
public class ArrivedImageModel {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
