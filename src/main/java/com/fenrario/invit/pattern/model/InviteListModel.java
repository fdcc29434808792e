/*
 * Gson fills one invited guest or PIC from the id, name and image keys. Because the class is
 * Serializable, lists of it, such as InviteAddModel's data, can travel in Intent extras.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A guest or PIC of an invitation.
 */
public class InviteListModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Unlike the mapped fields, loading has no SerializedName, no Expose and no setter, so nothing
     * in this class ever sets it.
     */
    private boolean loading;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isLoading() {
        return loading;
    }
}
