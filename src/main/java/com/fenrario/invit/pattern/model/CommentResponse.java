/*
 * Holds one page of comments from JSON: the "last_page" number and the "data" list of comments.
 * The page number is stored as sent, so a missing key gives 0, and nothing checks it against the
 * list.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentResponse {

    public CommentResponse(int lastPage, ArrayList<CommentModel> data) {
        this.lastPage = lastPage;
        this.data = data;
    }

    @Expose
    @SerializedName("last_page")
    private int lastPage;
    @Expose
    @SerializedName("data")
    private ArrayList<CommentModel> data;

    public int getLastPage() {
        return lastPage;
    }

    public ArrayList<CommentModel> getData() {
        return data;
    }

}
