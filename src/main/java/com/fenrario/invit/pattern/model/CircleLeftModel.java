package com.fenrario.invit.pattern.model;

/**
 * Reply to leaving a circle; the app only needs the call to succeed.
 */
public class CircleLeftModel {
}
