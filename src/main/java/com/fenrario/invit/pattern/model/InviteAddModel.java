package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to adding guests or PICs: the people added.
 */
public class InviteAddModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<InviteListModel> data;

    public ArrayList<InviteListModel> getData() {
        return data;
    }
}
