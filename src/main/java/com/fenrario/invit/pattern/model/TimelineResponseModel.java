/*
 * Holds the viewer's response to a timeline entry as parsed by Gson. It includes a confirmation
 * with its date, a notification time, a reason, a QR code string, the arrival state with its date,
 * an image and an owner flag. Dates and times stay raw strings, and there are no setters.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimelineResponseModel {

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * confirmation is a free string, not an enum, so any value the JSON sends is stored without
     * checks.
     */
    @SerializedName("confirmation")
    @Expose
    private String confirmation;

    @SerializedName("confirmation_date")
    @Expose
    private String confirmationDate;

    @SerializedName("notification_time")
    @Expose
    private String notificationTime;

    @SerializedName("reason")
    @Expose
    private String reason;

    /**
     * The QR code is kept as the string sent. Nothing here encodes or renders it.
     */
    @SerializedName("qr_code")
    @Expose
    private String qrCode;

    /**
     * arrived and arrivedDate come from separate keys, and this class does not check that a date
     * is present when arrived is true.
     */
    @SerializedName("arrived")
    @Expose
    private boolean arrived;

    @SerializedName("arrived_date")
    @Expose
    private String arrivedDate;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("is_owner")
    @Expose
    private boolean isOwner;

    public TimelineResponseModel(int id, String confirmation, String confirmationDate, String notificationTime, String reason, String qrCode, boolean arrived, String arrivedDate, String image, boolean isOwner) {
        this.id = id;
        this.confirmation = confirmation;
        this.confirmationDate = confirmationDate;
        this.notificationTime = notificationTime;
        this.reason = reason;
        this.qrCode = qrCode;
        this.arrived = arrived;
        this.arrivedDate = arrivedDate;
        this.image = image;
        this.isOwner = isOwner;
    }

    public int getId() {
        return id;
    }

    public String getConfirmation() {
        return confirmation;
    }

    public String getConfirmationDate() {
        return confirmationDate;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public String getReason() {
        return reason;
    }

    public String getQrCode() {
        return qrCode;
    }

    public boolean isArrived() {
        return arrived;
    }

    public String getArrivedDate() {
        return arrivedDate;
    }

    public String getImage() {
        return image;
    }

    public boolean isOwner() {
        return isOwner;
    }
}
