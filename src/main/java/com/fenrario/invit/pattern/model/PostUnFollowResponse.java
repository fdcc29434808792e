package com.fenrario.invit.pattern.model;

/**
 * Reply to an unfollow; the app only needs the call to succeed.
 */
public class PostUnFollowResponse {
}
