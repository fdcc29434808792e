/*
 * Holds one reminder entry (its id, the reminder value and its display text) plus a message. All
 * of these are set at parse or construction time and only read through getters.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReminderModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("reminder")
    @Expose
    private String reminder;

    @SerializedName("reminder_display")
    @Expose
    private String reminderDisplay;

    @Expose
    private String message;

    public ReminderModel(int id, String reminder, String reminderDisplay, String message) {
        this.id = id;
        this.reminder = reminder;
        this.reminderDisplay = reminderDisplay;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public String getReminder() {
        return reminder;
    }

    public String getReminderDisplay() {
        return reminderDisplay;
    }

    public String getMessage() {
        return message;
    }
}
