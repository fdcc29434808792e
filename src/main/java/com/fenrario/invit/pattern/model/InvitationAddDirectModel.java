package com.fenrario.invit.pattern.model;

/**
 * Reply to following an invitation's author and joining it from a link; the app only needs the
 * call to succeed.
 */
public class InvitationAddDirectModel {
}
