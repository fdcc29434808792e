/*
 * Holds one picture invitation entry from JSON: owner details, image, title, start date, start and
 * end times, venue, file type and card id, each bound by Gson to its annotated key. It implements
 * Serializable so an entry can be written through Java object serialization. All its fields are
 * primitives or Strings, which serialize without extra handling. No setters exist, so an entry is
 * fixed once built.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java serialization computes one from the class's fields
 * and members. Changing them makes earlier serialized forms unreadable.
 */
public class PicInvitationListModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("owner_id")
    @Expose
    private int ownerId;

    @SerializedName("owner_name")
    @Expose
    private String ownerName;

    @SerializedName("owner_image")
    @Expose
    private String ownerImage;

    @SerializedName("invitation_image")
    @Expose
    private String invitationImage;

    /**
     * Bound to invitation_id, a key distinct from id, so the entry's own id and this value are
     * independent.
     */
    @SerializedName("invitation_id")
    @Expose
    private int invitationId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("date_start")
    @Expose
    private String dateStart;

    /**
     * The date and the times stay raw strings with no parsing here. Only a start date is held,
     * paired with a start time and an end time.
     */
    @SerializedName("time_start")
    @Expose
    private String timeStart;

    @SerializedName("time_end")
    @Expose
    private String timeEnd;

    @SerializedName("venue")
    @Expose
    private String venue;

    @SerializedName("file_type")
    @Expose
    private String fileType;

    @SerializedName("card_id")
    @Expose
    private int cardId;

    public PicInvitationListModel(int id, int ownerId, String ownerName, String ownerImage, String invitationImage, int invitationId, String title, String dateStart, String timeStart, String timeEnd, String venue, String fileType, int cardId) {
        this.id = id;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.ownerImage = ownerImage;
        this.invitationImage = invitationImage;
        this.title = title;
        this.invitationId = invitationId;
        this.dateStart = dateStart;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.venue = venue;
        this.fileType = fileType;
        this.cardId = cardId;
    }

    public int getId() {
        return id;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerImage() {
        return ownerImage;
    }

    public String getInvitationImage() {
        return invitationImage;
    }

    public int getInvitationId() {
        return invitationId;
    }

    public String getTitle() {
        return title;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getVenue() {
        return venue;
    }

    public String getFileType() {
        return fileType;
    }

    public int getCardId() {
        return cardId;
    }
}
