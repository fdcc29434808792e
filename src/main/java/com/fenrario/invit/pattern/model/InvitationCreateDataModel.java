/*
 * Holds the invitation being created while it is filled in step by step through setters, then read
 * back through getters. Gson maps each annotated field to the JSON key named above it. It is
 * Serializable and holds only Strings, ints and Doubles, so the whole draft can pass through Java
 * serialization. A field of a non-serializable type added later would make serializing the draft
 * throw.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Draft of a new invitation, carried between the create screens and sent as the "data" part.
 * imageArray and videoPath are local file paths and have no JSON key.
 */
public class InvitationCreateDataModel implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The Java name differs from the key: the setter is setCategory, while the JSON key is
     * "category_id".
     */
    @SerializedName("category_id")
    @Expose
    private int category;

    /**
     * cardId, bundleId and quota are ints that read 0 until set, so 0 cannot be told apart from
     * "never chosen".
     */
    @SerializedName("card_id")
    @Expose
    private int cardId;

    @SerializedName("bundle_id")
    @Expose
    private int bundleId;

    @SerializedName("quota")
    @Expose
    private int quota;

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
     * Boxed Double, so latitude and longitude are null until a place is picked, unlike the int
     * fields, which start at 0.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    /**
     * Dates and times are plain Strings stored as given. This class checks neither their format
     * nor that the end comes after the start, so callers must keep those rules.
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
     * Sent as an int, not a JSON boolean; the same holds for privateInvitation.
     */
    @SerializedName("one_time")
    @Expose
    private int oneTime;

    @SerializedName("is_private_invitation")
    @Expose
    private int privateInvitation;

    /**
     * A single String under the JSON key "image", separate from imageArray.
     */
    @SerializedName("image")
    @Expose
    private String image;

    private String imageArray;

    /**
     * Read back through getVideoPath when the draft is used. It stays null unless setVideoPath was
     * called.
     */
    private String videoPath;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCardId() {
        return cardId;
    }

    public void setBundleId(int bundleId) {
        this.bundleId = bundleId;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getOneTime() {
        return oneTime;
    }

    public void setOneTime(int oneTime) {
        this.oneTime = oneTime;
    }

    public void setPrivateInvitation(int privateInvitation) {
        this.privateInvitation = privateInvitation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageArray(String imageArray) {
        this.imageArray = imageArray;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
