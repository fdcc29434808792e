/*
 * Holds one circle entry from JSON plus a local checked flag for selection. The class is
 * Serializable so it can be carried inside a serialized CircleResponse.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleModel implements Serializable {
    @Expose
    @SerializedName("circle_id")
    private int circleId;
    @Expose
    @SerializedName("member_id")
    private int memberId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("circle_image")
    private String circleImage;
    /**
     * This flag is neither set by the constructor nor exposed, so it starts false whether the
     * object is built in code or by Gson. Only setChecked changes it.
     */
    private boolean checked;

    public CircleModel(int circleId, int memberId, String title, String circleImage) {
        this.circleId = circleId;
        this.memberId = memberId;
        this.title = title;
        this.circleImage = circleImage;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getMemberId() {
        return memberId;
    }
    public String getTitle() {
        return title;
    }
    public String getCircleImage() {
        return circleImage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
