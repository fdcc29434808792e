package com.fenrario.invit.pattern.model;

/**
 * Reply to a yes, maybe or no answer on an invitation; the app only needs the call to succeed.
 */
public class ConfirmationModel {
}
