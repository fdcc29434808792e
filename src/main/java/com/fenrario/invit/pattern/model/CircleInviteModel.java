/*
 * Represents one circle row read from JSON, with ids, a title, an image, a member count and a
 * checked flag. Only the checked flag has a setter, so a list of these can record which circles
 * were picked.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CircleInviteModel {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("circle_id")
    private int circleId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("circle_image")
    private String circleImage;
    /**
     * This flag is exposed, so Gson reads it from the "checked" key and writes it back when
     * serializing. If Gson skips the constructor the initializer does not run, but the default is
     * false anyway.
     */
    @Expose
    @SerializedName("checked")
    private boolean checked = false;
    @Expose
    @SerializedName("member_count")
    private int memberCount;

    public CircleInviteModel(int id, int circleId, String title, String circleImage, boolean checked, int memberCount) {
        this.id = id;
        this.circleId = circleId;
        this.title = title;
        this.circleImage = circleImage;
        this.checked = checked;
        this.memberCount = memberCount;
    }

    public int getId() {
        return id;
    }

    public int getCircleId() {
        return circleId;
    }

    public String getTitle() {
        return title;
    }

    public String getCircleImage() {
        return circleImage;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getMemberCount() {
        return memberCount;
    }

}
