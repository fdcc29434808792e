/*
 * Describes one circle and its members from JSON: an id, image, name, owner id, owner flag, and
 * the member list under "data". Because ArrayList and CircleMemberModel are also serializable, the
 * whole response can go through Java serialization in one piece.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleMemberResponse implements Serializable {


    public CircleMemberResponse(int circleId, String circleImage, String circleName, int ownerId,
                                boolean isOwner, ArrayList<CircleMemberModel> models) {
        this.circleId = circleId;
        this.circleImage = circleImage;
        this.circleName = circleName;
        this.ownerId = ownerId;
        this.isOwner = isOwner;
        this.models = models;
    }

    @Expose
    @SerializedName("circle_id")
    private int circleId;
    @Expose
    @SerializedName("circle_image")
    private String circleImage;
    /**
     * Gson matches names case-sensitively, so this field is filled only from a key spelled exactly
     * "Circle_name"; a key "circle_name" leaves it null.
     */
    @Expose
    @SerializedName("Circle_name")
    private String circleName;
    @Expose
    @SerializedName("owner_id")
    private int ownerId;
    @Expose
    @SerializedName("is_owner")
    private boolean isOwner;
    /**
     * getModels returns this list itself, so changing a member's local flags through it changes
     * the state held here.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<CircleMemberModel> models;

    public int getCircleId() {
        return circleId;
    }

    public String getCircleImage() {
        return circleImage;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public ArrayList<CircleMemberModel> getModels() {
        return models;
    }

}
