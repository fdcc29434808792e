package com.fenrario.invit.pattern.model;

/**
 * Reply to a push token update; the app only needs the call to succeed.
 */
public class FCMTokenUpdateModel {
}
