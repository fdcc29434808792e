/*
 * Parses a gallery reply: an "image_preview" string beside a "data" array of GalleryModel items.
 * It does not implement Serializable, and a key missing from the JSON leaves its field null.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GalleryResponse {
    @SerializedName("image_preview")
    @Expose
    private String image_preview;

    @SerializedName("data")
    @Expose
    private ArrayList<GalleryModel> data;

    public GalleryResponse(String image_preview, ArrayList<GalleryModel> data) {
        this.image_preview = image_preview;
        this.data = data;
    }

    public String getImagePreview() {
        return image_preview;
    }

    public ArrayList<GalleryModel> getData() {
        return data;
    }
}
