/*
 * Holds one calendar invitation entry as Gson reads it from or writes it to JSON, with each
 * annotated field mapped to the snake_case key in its @SerializedName. Every field is set once by
 * the constructor and read through a getter, and the selection flag is the only one that can
 * change afterwards.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalendarInvitationModel {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("user_image")
    private String userImage;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("confirmation")
    private String confirmation;
    @Expose
    @SerializedName("date_start")
    private String dateStart;
    @Expose
    @SerializedName("time_start")
    private String timeStart;
    private boolean isSelected = false;
    @Expose
    @SerializedName("is_premium")
    private boolean isPremium;

    /**
     * Assigns every argument as given with no checks, so null strings and negative counts pass
     * through unchanged.
     */
    public CalendarInvitationModel(int id, int count, String userName, String userImage, String title,
                                   String confirmation, String dateStart, String timeStart, boolean isSelected, boolean isPremium) {
        this.id = id;
        this.count = count;
        this.userName = userName;
        this.userImage = userImage;
        this.title = title;
        this.confirmation = confirmation;
        this.dateStart = dateStart;
        this.timeStart = timeStart;
        this.isSelected = isSelected;
        this.isPremium = isPremium;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getTitle() {
        return title;
    }

    public String getConfirmation() {
        return confirmation;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getTimeStart() {
        return timeStart;
    }

    /**
     * The only mutator in the class; everything else stays as constructed or deserialized.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isPremium() {
        return isPremium;
    }

}
