package com.fenrario.invit.pattern.model;

/**
 * Reply to adding members to a circle; the app only needs the call to succeed.
 */
public class CircleAddMemberModel {
}
