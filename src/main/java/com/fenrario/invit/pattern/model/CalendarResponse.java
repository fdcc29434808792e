/*
 * Holds one calendar page from JSON. It has three date strings read from date_before, date_current
 * and date_after, a list of day cells, and a separate list of invitation entries. Both lists are
 * returned as stored, not copied, and each is null if its key is missing.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CalendarResponse {

    /**
     * Dates are kept as raw strings and are not parsed or format-checked here, so callers must
     * parse whatever format the server sends.
     */
    @Expose
    @SerializedName("date_before")
    private String dateBefore;
    @Expose
    @SerializedName("date_current")
    private String dateCurrent;
    @Expose
    @SerializedName("date_after")
    private String dateAfter;
    @Expose
    @SerializedName("calendar")
    private ArrayList<CalendarModel> calendarModels;
    /**
     * This list is independent of the invitation nested in each CalendarModel, and nothing here
     * keeps the two consistent.
     */
    @Expose
    @SerializedName("invitation")
    private ArrayList<CalendarInvitationModel> invitationModels;

    public CalendarResponse(String dateBefore, String dateCurrent, String dateAfter,
                            ArrayList<CalendarModel> calendarModels, ArrayList<CalendarInvitationModel> invitationModels) {
        this.dateBefore = dateBefore;
        this.dateCurrent = dateCurrent;
        this.dateAfter = dateAfter;
        this.calendarModels = calendarModels;
        this.invitationModels = invitationModels;
    }

    public String getDateBefore() {
        return dateBefore;
    }

    public String getDateCurrent() {
        return dateCurrent;
    }

    public String getDateAfter() {
        return dateAfter;
    }

    public ArrayList<CalendarModel> getCalendarModels() {
        return calendarModels;
    }

    public ArrayList<CalendarInvitationModel> getInvitationModels() {
        return invitationModels;
    }

}
