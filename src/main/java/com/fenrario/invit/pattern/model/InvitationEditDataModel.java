/*
 * Holds one invitation's editable fields as Gson reads or writes them, with each field bound to a
 * snake_case JSON key by @SerializedName. Values are set once, either by the constructor or
 * directly by Gson, and are exposed only through getters, so an instance is read-only after
 * creation. No field is validated or converted: dates and times stay as the strings received, and
 * coordinates are raw doubles.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitationEditDataModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("bundle_id")
    @Expose
    private int bundleId;

    @SerializedName("category_id")
    @Expose
    private int categoryId;

    @SerializedName("card_id")
    @Expose
    private int cardId;

    @SerializedName("file")
    @Expose
    private String file;

    @SerializedName("file_type")
    @Expose
    private String fileType;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("venue")
    @Expose
    private String venue;

    /**
     * A missing latitude or longitude key leaves 0.0, which is itself a valid coordinate, so this
     * field alone cannot tell an absent value from a point at 0,0.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("quota")
    @Expose
    private int quota;

    /**
     * Date and time arrive as four separate strings, and nothing here checks their format or that
     * the start comes before the end.
     */
    @SerializedName("date_start")
    @Expose
    private String dateStart;

    @SerializedName("date_end")
    @Expose
    private String dateEnd;

    @SerializedName("time_start")
    @Expose
    private String timeStart;

    @SerializedName("time_end")
    @Expose
    private String timeEnd;

    /**
     * Read as an int, unlike the boolean one_time in InvitationModel, so a JSON true or false
     * under this key would fail Gson's int conversion.
     */
    @SerializedName("one_time")
    @Expose
    private int oneTime;

    /**
     * Arguments follow the field order, and because the ids and quota are all plain ints, swapping
     * two of them still compiles.
     */
    public InvitationEditDataModel(int id, int bundleId, int categoryId, int cardId, String file, String fileType, String title, String description, String venue, double latitude, double longitude, int quota, String dateStart, String dateEnd, String timeStart, String timeEnd, int oneTime) {
        this.id = id;
        this.bundleId = bundleId;
        this.categoryId = categoryId;
        this.cardId = cardId;
        this.file = file;
        this.fileType = fileType;
        this.title = title;
        this.description = description;
        this.venue = venue;
        this.latitude = latitude;
        this.longitude = longitude;
        this.quota = quota;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.oneTime = oneTime;
    }

    public int getId() {
        return id;
    }

    public int getBundleId() {
        return bundleId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCardId() {
        return cardId;
    }

    public String getFile() {
        return file;
    }

    public String getFileType() {
        return fileType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getVenue() {
        return venue;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getQuota() {
        return quota;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public int getOneTime() {
        return oneTime;
    }
}
