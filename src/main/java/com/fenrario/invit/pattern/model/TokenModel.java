/*
 * The reply of a token refresh: the new token string and the account's verified flag, which stays
 * false when the key is missing.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Refreshed login token and whether the account is verified.
 */
public class TokenModel {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("verified")
    @Expose
    private boolean verified;

    public String getToken() {
        return token;
    }

    public boolean isVerified() {
        return verified;
    }
}
