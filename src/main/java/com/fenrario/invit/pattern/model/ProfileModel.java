/*
 * Gson reads a user's profile from a reply into fields with the same keys and types as UserModel.
 * Dates, gender and password type stay raw strings, and the three number and flag kinds (int,
 * Integer, boolean) decide what a missing key turns into. No setters exist, so the values only
 * change when a new reply is read.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's profile, own or visited.
 */
public class ProfileModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("bio")
    @Expose
    private String bio;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Missing boolean keys leave verified and isPremium false, so an incomplete reply reads as an
     * unverified, non-premium user.
     */
    @SerializedName("verified")
    @Expose
    private boolean verified;

    @SerializedName("is_premium")
    @Expose
    private boolean isPremium;

    @SerializedName("password_type")
    @Expose
    private String passwordType;

    /**
     * Integer rather than int, so a null or missing free_invitation stays null. Unboxing
     * getFreeInvitation() into an int in that case throws a NullPointerException.
     */
    @SerializedName("free_invitation")
    @Expose
    private Integer freeInvitation;

    /**
     * A plain int, so a missing key reads as 0 and cannot be told apart from a trial that has run
     * out.
     */
    @SerializedName("trial_time_left")
    @Expose
    private int trialTimeLeft;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }

    public String getDob() {
        return dob;
    }

    public String getBio() {
        return bio;
    }

    public String getAddress() {
        return address;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public String getPasswordType() {
        return passwordType;
    }

    public Integer getFreeInvitation() {
        return freeInvitation;
    }

    public int getTrialTimeLeft() {
        return trialTimeLeft;
    }
}
