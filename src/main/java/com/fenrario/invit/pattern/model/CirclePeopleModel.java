/*
 * Represents one person listed against a circle, read from JSON, with a membership flag and two
 * local flags. inCircle is exposed and also has a setter, so local code can change membership in
 * place, and Gson would write the changed value if the object were serialized again.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CirclePeopleModel {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("user_image")
    private String userImage;
    @Expose
    @SerializedName("in_circle")
    private boolean inCircle;
    private boolean checked;
    private boolean loading;

    /**
     * Takes three booleans in a row as inCircle, checked, loading; swapping them still compiles,
     * so keep call sites in this order.
     */
    public CirclePeopleModel(int id, int userId, String name, String userImage, boolean inCircle,
                             boolean checked, boolean loading) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.userImage = userImage;
        this.inCircle = inCircle;
        this.checked = checked;
        this.loading = loading;
    }

    public void setInCircle(boolean inCircle) {
        this.inCircle = inCircle;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }

    public boolean isInCircle() {
        return inCircle;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isLoading() {
        return loading;
    }

}
