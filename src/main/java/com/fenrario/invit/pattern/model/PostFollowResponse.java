package com.fenrario.invit.pattern.model;

/**
 * Reply to a follow; the app only needs the call to succeed.
 */
public class PostFollowResponse {
}
