/*
 * Holds one invitation with owner ids, media, text, venue, a schedule in raw, display and split
 * day, month and year forms, an id_encrypt string, and the comming, not_available and tentative
 * counts. Gson binds each field to the key in its @SerializedName, and the class exposes the
 * fields through getters only. Unlike the other invitation models, every number and flag is a
 * boxed type, so a key missing from the JSON leaves null rather than 0 or false.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitationReportModel {

    /**
     * Because id is a boxed Integer, getId can return null. Unboxing null into an int throws
     * NullPointerException, and == between two Integer objects compares references, not values.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("file_name")
    @Expose
    private String fileName;

    @SerializedName("file_type")
    @Expose
    private String fileType;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("venue")
    @Expose
    private String venue;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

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
     * Boolean, not boolean, so if (getOneTime()) throws NullPointerException when the JSON lacks
     * one_time or sends null for it.
     */
    @SerializedName("one_time")
    @Expose
    private Boolean oneTime;

    /**
     * Carried as an opaque string next to the numeric id, and this class never relates the two.
     */
    @SerializedName("id_encrypt")
    @Expose
    private String idEncrypt;

    @SerializedName("time_elapse")
    @Expose
    private String timeElapse;

    @SerializedName("date_start_display")
    @Expose
    private String dateStartDisplay;

    @SerializedName("date_end_display")
    @Expose
    private String dateEndDisplay;

    /**
     * day, month and year are separate strings alongside dateStart. They are not split from it
     * here, so they stay whatever the JSON sent.
     */
    @SerializedName("day")
    @Expose
    private String day;

    @SerializedName("month")
    @Expose
    private String month;

    @SerializedName("year")
    @Expose
    private String year;

    @SerializedName("day_display")
    @Expose
    private String dayDisplay;

    /**
     * The JSON key is spelled comming, so renaming the Java field is harmless, but changing the
     * annotation value breaks the binding.
     */
    @SerializedName("comming")
    @Expose
    private Integer comming;

    @SerializedName("not_available")
    @Expose
    private Integer notAvailable;

    @SerializedName("tentative")
    @Expose
    private Integer tentative;

    /**
     * Takes twenty-six arguments in field order. comming, notAvailable and tentative are adjacent
     * Integers, so a misplaced argument compiles silently.
     */
    public InvitationReportModel(Integer id, Integer userId, String name, String image, String title, String fileName, String fileType, String description, String venue, String createdAt, String dateStart, String dateEnd, String timeStart, String timeEnd, Boolean oneTime, String idEncrypt, String timeElapse, String dateStartDisplay, String dateEndDisplay, String day, String month, String year, String dayDisplay, Integer comming, Integer notAvailable, Integer tentative) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.image = image;
        this.title = title;
        this.fileName = fileName;
        this.fileType = fileType;
        this.description = description;
        this.venue = venue;
        this.createdAt = createdAt;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.oneTime = oneTime;
        this.idEncrypt = idEncrypt;
        this.timeElapse = timeElapse;
        this.dateStartDisplay = dateStartDisplay;
        this.dateEndDisplay = dateEndDisplay;
        this.day = day;
        this.month = month;
        this.year = year;
        this.dayDisplay = dayDisplay;
        this.comming = comming;
        this.notAvailable = notAvailable;
        this.tentative = tentative;
    }

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getDescription() {
        return description;
    }

    public String getVenue() {
        return venue;
    }

    public String getCreatedAt() {
        return createdAt;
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

    public Boolean getOneTime() {
        return oneTime;
    }

    public String getIdEncrypt() {
        return idEncrypt;
    }

    public String getTimeElapse() {
        return timeElapse;
    }

    public String getDateStartDisplay() {
        return dateStartDisplay;
    }

    public String getDateEndDisplay() {
        return dateEndDisplay;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getDayDisplay() {
        return dayDisplay;
    }

    public Integer getComming() {
        return comming;
    }

    public Integer getNotAvailable() {
        return notAvailable;
    }

    public Integer getTentative() {
        return tentative;
    }
}
