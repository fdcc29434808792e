/*
 * One arrival photo row: the id, who arrived with their picture, and the arrival photo and date as
 * server strings. Being Serializable, a row can be handed to another screen whole in an Intent
 * extra.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One arrival photo of a guest.
 */
public class ReportArrivedImageModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    @SerializedName("arrived_image")
    @Expose
    private String arrivedImage;

    /**
     * Kept unparsed; callers format it themselves.
     */
    @SerializedName("arrived_date")
    @Expose
    private String arrivedDate;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getArrivedImage() {
        return arrivedImage;
    }

    public String getArrivedDate() {
        return arrivedDate;
    }
}
