/*
 * Carries a single verified flag read from JSON, which is false when the key is missing.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationCheckModel {

    @SerializedName("verified")
    @Expose
    private boolean verified;

    public VerificationCheckModel(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }
}
