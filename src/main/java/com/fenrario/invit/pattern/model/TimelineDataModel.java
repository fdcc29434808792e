/*
 * Holds one timeline entry parsed by Gson from JSON. It covers who and what (name, image, title,
 * preview, file name and type, description, venue), when (raw dates and times plus ready-made
 * display strings and an elapsed-time text), the viewer's relation to the entry (owner, invited,
 * request and response state) and a set of show flags. Every field is bound to the snake_case key
 * in its annotation and exposed only through getters, so an entry never changes once built. No
 * value is computed or checked here: the display strings and flags are used exactly as the JSON
 * supplies them.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimelineDataModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("bundle_id")
    @Expose
    private int bundleId;

    @SerializedName("name")
    @Expose
    private String name;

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

    /**
     * dateStart, dateEnd, timeStart and timeEnd are raw strings with no parsing. The display
     * fields further down carry separately sent text, so this class does not keep the two forms in
     * step.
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
     * oneTime and the other booleans stay false when their key is missing, since Gson leaves unset
     * fields at their Java defaults.
     */
    @SerializedName("one_time")
    @Expose
    private boolean oneTime;

    @SerializedName("is_owner")
    @Expose
    private boolean isOwner;

    /**
     * Elapsed time arrives as text, so it stays fixed as received and does not advance while the
     * entry is held.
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
     * isInvite and isOwner come from separate keys, so an entry carries both, either or neither
     * exactly as the JSON sets them.
     */
    @SerializedName("is_invite")
    @Expose
    private boolean isInvite;

    /**
     * hasRequestResponse, requestStatus and hasResponse are three separate keys. Nothing here ties
     * requestStatus to either flag, so a caller must check each one on its own.
     */
    @SerializedName("has_request_response")
    @Expose
    private boolean hasRequestResponse;

    @SerializedName("request_status")
    @Expose
    private String requestStatus;

    @SerializedName("has_response")
    @Expose
    private boolean hasResponse;

    @SerializedName("card_id")
    @Expose
    private int cardId;

    @SerializedName("enable_request")
    @Expose
    private boolean enableRequest;

    /**
     * The six show flags each come from their own key. A missing key leaves a flag false, not
     * true.
     */
    @SerializedName("show_date")
    @Expose
    private boolean showDate;

    @SerializedName("show_time")
    @Expose
    private boolean showTime;

    @SerializedName("show_venue")
    @Expose
    private boolean showVenue;

    @SerializedName("show_comment")
    @Expose
    private boolean showComment;

    @SerializedName("show_gallery")
    @Expose
    private boolean showGallery;

    @SerializedName("show_created_at")
    @Expose
    private boolean showCreatedAt;

    @SerializedName("is_premium")
    @Expose
    private boolean isPremium;

    /**
     * Held as an int, unlike the boolean flags around it. The JSON must supply a number here, and
     * callers compare the value rather than test it as a flag.
     */
    @SerializedName("is_private_invitation")
    @Expose
    private int isPrivateInvitation;

    /**
     * Takes all 34 values in field order. Neighbouring parameters of the same type, such as the
     * String dates or the show booleans, can be swapped without a compile error.
     */
    public TimelineDataModel(int id, int bundleId, String name, String image, String title, String imagePreview, String fileName, String fileType, String description, String venue, String createdAt, String dateStart, String dateEnd, String timeStart, String timeEnd, boolean oneTime, boolean isOwner, String timeElapse, String dateStartDisplay, String dateEndDisplay, boolean isInvite, boolean hasRequestResponse, String requestStatus, boolean hasResponse, int cardId, boolean enableRequest, boolean showDate, boolean showTime, boolean showVenue, boolean showComment, boolean showGallery, boolean showCreatedAt, boolean isPremium, int isPrivateInvitation) {
        this.id = id;
        this.bundleId = bundleId;
        this.name = name;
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
        this.isOwner = isOwner;
        this.timeElapse = timeElapse;
        this.dateStartDisplay = dateStartDisplay;
        this.dateEndDisplay = dateEndDisplay;
        this.isInvite = isInvite;
        this.hasRequestResponse = hasRequestResponse;
        this.requestStatus = requestStatus;
        this.hasResponse = hasResponse;
        this.cardId = cardId;
        this.enableRequest = enableRequest;
        this.showDate = showDate;
        this.showTime = showTime;
        this.showVenue = showVenue;
        this.showComment = showComment;
        this.showGallery = showGallery;
        this.showCreatedAt = showCreatedAt;
        this.isPremium = isPremium;
        this.isPrivateInvitation = isPrivateInvitation;
    }

    public int getId() {
        return id;
    }

    public int getBundleId() {
        return bundleId;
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

    public String getImagePreview() {
        return imagePreview;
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

    public boolean isInvite() {
        return isInvite;
    }

    /**
     * Named without a get or is prefix, unlike most accessors here, as is hasResponse. Bean-style
     * tools that look for getX or isX do not treat either as a property.
     */
    public boolean hasRequestResponse() {
        return hasRequestResponse;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public boolean hasResponse() {
        return hasResponse;
    }

    public int getCardId() {
        return cardId;
    }

    public boolean isEnableRequest() {
        return enableRequest;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isShowVenue() {
        return showVenue;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public boolean isShowGallery() {
        return showGallery;
    }

    public boolean isShowCreatedAt() {
        return showCreatedAt;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public int getIsPrivateInvitation() {
        return isPrivateInvitation;
    }
}
