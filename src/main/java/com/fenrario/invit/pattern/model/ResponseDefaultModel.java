package com.fenrario.invit.pattern.model;

/**
 * Plain reply of the payment calls; the app only needs the call to succeed.
 */
public class ResponseDefaultModel {
}
