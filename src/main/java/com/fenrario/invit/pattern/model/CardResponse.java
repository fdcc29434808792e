/*
 * Wraps the "data" array of CardModel entries. getData returns the stored list itself, or null if
 * the key was absent.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardResponse {
    public CardResponse(ArrayList<CardModel> data) {
        this.data = data;
    }

    @Expose
    @SerializedName("data")
    private ArrayList<CardModel> data;

    public ArrayList<CardModel> getData() {
        return data;
    }

}
