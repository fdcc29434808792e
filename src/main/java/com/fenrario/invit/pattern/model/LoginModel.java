package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a login: the session token and the user.
 */
public class LoginModel {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("user")
    @Expose
    private UserModel userModel;

    public String getToken() {
        return token;
    }

    public UserModel getUserModel() {
        return userModel;
    }
}
