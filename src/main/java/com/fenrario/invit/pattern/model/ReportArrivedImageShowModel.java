package com.fenrario.invit.pattern.model;

/**
 * Reply for one arrival photo; the screen shows the row it was opened with and reads nothing from this.
 */
public class ReportArrivedImageShowModel {
}
