package com.fenrario.invit.pattern.model;

/**
 * Reply to removing members from a circle; the app only needs the call to succeed.
 */
public class CircleMemberKickModel {
}
