package com.fenrario.invit.pattern.model;

/**
 * One choice of a ListDialog: the id the caller switches on, the title shown and searched, and
 * a value the choice carries (a type, a language or an invitation id).
 */
public class ListDialogModel {

    private int id;

    private String title;

    private String data;

    public ListDialogModel(int id, String title, String data) {
        this.id = id;
        this.title = title;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }
}
