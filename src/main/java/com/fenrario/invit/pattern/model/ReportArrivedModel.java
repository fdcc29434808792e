/*
 * One guest row of an arrival report. id names the row and userId the guest, so the two can
 * differ; the name and picture are shown as sent.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One guest in an arrival report; arrived_date is null until the guest arrives.
 */
public class ReportArrivedModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    /**
     * Test for null before formatting, since a guest who has not arrived has no date.
     */
    @SerializedName("arrived_date")
    @Expose
    private String arrivedDate;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getArrivedDate() {
        return arrivedDate;
    }
}
