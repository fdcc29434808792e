/*
 * Describes one calendar day cell from JSON: its date string, three flags, and an optional nested
 * invitation entry that Gson fills using CalendarInvitationModel's own mapping. The selection flag
 * is local state with a setter, and everything else is fixed after construction.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalendarModel {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("display")
    private boolean display;
    @Expose
    @SerializedName("current_date")
    private boolean currentDate;
    @Expose
    @SerializedName("has_invitation")
    private boolean hasInvitation;
    /**
     * This is null when the JSON omits the key or sends null. hasInvitation is a separate field
     * and the code does not tie the two together, so check this for null before using it.
     */
    @Expose
    @SerializedName("invitation_data")
    private CalendarInvitationModel invitationData;
    /**
     * This flag is not exposed, so its value comes from the constructor or defaults to false. A UI
     * can toggle it without changing the JSON form.
     */
    private boolean isSelected = false;

    public CalendarModel(String date, boolean display, boolean currentDate, boolean hasInvitation,
                         CalendarInvitationModel invitationData, boolean isSelected) {
        this.date = date;
        this.display = display;
        this.currentDate = currentDate;
        this.hasInvitation = hasInvitation;
        this.invitationData = invitationData;
        this.isSelected = isSelected;
    }

    public String getDate() {
        return date;
    }

    public boolean isDisplay() {
        return display;
    }

    public boolean isCurrentDate() {
        return currentDate;
    }

    public boolean isHasInvitation() {
        return hasInvitation;
    }

    public CalendarInvitationModel getInvitationData() {
        return invitationData;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

}
