/*
 * Describes one invitation with its card, media, text, venue, schedule, bundle and price,
 * ownership and premium flags, and response counts. Gson fills the JSON-mapped fields by their
 * @SerializedName keys. The schedule appears both as raw date and time strings and as separate
 * display strings taken from the JSON, and nothing is computed here. The one field outside the
 * JSON, isCollapse, is changed by callers through setCollapse and is the only field with a setter.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitationModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("card_id")
    @Expose
    private int cardId;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image_preview")
    @Expose
    private String imagePreview;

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
     * Here one_time is a boolean, whereas InvitationEditDataModel reads the same key as an int, so
     * a numeric value under this key would not convert for this model.
     */
    @SerializedName("one_time")
    @Expose
    private boolean oneTime;

    @SerializedName("bundle_id")
    @Expose
    private int bundleId;

    @SerializedName("bundle_price")
    @Expose
    private int bundlePrice;

    @SerializedName("is_owner")
    @Expose
    private boolean isOwner;

    /**
     * time_elapse and the two display strings are stored as received, and this class does not
     * derive them from createdAt or the date fields.
     */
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
     * The four response counters are independent ints from the JSON. Nothing here checks that yes,
     * maybe and no add up to responseCount, and any missing key reads as 0.
     */
    @SerializedName("response_count")
    @Expose
    private int responseCount;

    @SerializedName("response_yes")
    @Expose
    private int responseYes;

    @SerializedName("response_maybe")
    @Expose
    private int responseMaybe;

    @SerializedName("response_no")
    @Expose
    private int responseNo;

    @SerializedName("is_premium")
    @Expose
    private boolean isPremium;

    private boolean isCollapse = false;

    /**
     * Parameter order differs from field order: imagePreview sits sixth, after title, and
     * isCollapse comes before isPremium at the end. Because those last two are adjacent booleans,
     * swapping them still compiles.
     */
    public InvitationModel(int id,String name , int cardId, String image, String title,String imagePreview, String fileName, String fileType, String description, String venue, String createdAt, String dateStart, String dateEnd, String timeStart, String timeEnd, boolean oneTime, int bundleId, int bundlePrice, boolean isOwner, String timeElapse, String dateStartDisplay, String dateEndDisplay, int responseCount, int responseYes, int responseMaybe, int responseNo, boolean isCollapse,boolean isPremium) {
        this.id = id;
        this.name = name;
        this.cardId = cardId;
        this.image = image;
        this.title = title;
        this.imagePreview = imagePreview;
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
        this.bundleId = bundleId;
        this.bundlePrice = bundlePrice;
        this.isOwner = isOwner;
        this.timeElapse = timeElapse;
        this.dateStartDisplay = dateStartDisplay;
        this.dateEndDisplay = dateEndDisplay;
        this.responseCount = responseCount;
        this.responseYes = responseYes;
        this.responseMaybe = responseMaybe;
        this.responseNo = responseNo;
        this.isCollapse = isCollapse;
        this.isPremium = isPremium;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCardId() {
        return cardId;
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

    public boolean isOneTime() {
        return oneTime;
    }

    public int getBundleId() {
        return bundleId;
    }

    public int getBundlePrice() {
        return bundlePrice;
    }

    public boolean isOwner() {
        return isOwner;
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

    public int getResponseCount() {
        return responseCount;
    }

    public int getResponseYes() {
        return responseYes;
    }

    public int getResponseMaybe() {
        return responseMaybe;
    }

    public int getResponseNo() {
        return responseNo;
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    /**
     * The only mutator in the class, so collapse state can change on a shared instance while every
     * JSON-backed field stays fixed.
     */
    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    public String getImagePreview() {
        return imagePreview;
    }

    public boolean isPremium() {
        return isPremium;
    }
}
