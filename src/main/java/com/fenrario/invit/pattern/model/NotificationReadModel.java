package com.fenrario.invit.pattern.model;

/**
 * Reply to marking a notification read; the app only needs the call to succeed.
 */
public class NotificationReadModel {
}
