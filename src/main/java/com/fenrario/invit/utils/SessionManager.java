/*
 * Keeps the app's session in one private SharedPreferences file named by PREF_NAME, with one key
 * per value. Each setter writes a single key through a new editor and apply(), so the value can be
 * read back at once and reaches disk in the background. Each getter reads the same key with a
 * fixed default for a key that was never written. Instances share their state only through that
 * file, so managers built from different Contexts in the same process see the same values. No call
 * order is required: getters called before any setter return their defaults.
 */
package com.fenrario.invit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's session, kept in SharedPreferences: the API token, the signed-in user's profile
 * fields, login and verification state, push token, notification badge and language.
 */
public class SessionManager {

    /**
     * Renaming this opens a different, empty file, so every installed app would lose its stored
     * session.
     */
    private static final String PREF_NAME = "invit_session";

    /**
     * The stored values are found only by these strings; renaming one hides what older builds
     * wrote under the old key, which then stays in the file unread.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_IS_FIRST_OPEN = "is_first_open";
    private static final String KEY_IS_VERIFIED = "is_verified";
    private static final String KEY_IS_PREMIUM = "is_premium";
    private static final String KEY_FREE_INVITATION = "free_invitation";
    private static final String KEY_TRIAL_TIME_LEFT = "trial_time_left";
    private static final String KEY_NOTIF_TOKEN = "notif_token";
    private static final String KEY_IS_NOTIF = "is_notif";
    private static final String KEY_HAS_NOTIF = "has_notif";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_PROFILE_ID = "profile_id";
    private static final String KEY_PROFILE_NAME = "profile_name";
    private static final String KEY_PROFILE_EMAIL = "profile_email";
    private static final String KEY_PROFILE_GENDER = "profile_gender";
    private static final String KEY_PROFILE_PHONE = "profile_phone";
    private static final String KEY_PROFILE_IMAGE = "profile_image";
    private static final String KEY_PROFILE_DOB = "profile_dob";
    private static final String KEY_PROFILE_BIO = "profile_bio";
    private static final String KEY_PROFILE_ADDRESS = "profile_address";
    private static final String KEY_PROFILE_PASSWORD_TYPE = "profile_password_type";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        // The application context is used so that a manager kept in a field does not hold on to
        // the Activity that created it.
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each write starts its own editor, so several setters called in a row make separate apply()
     * calls. Passing null to SharedPreferences.Editor.putString removes the key, so a later get
     * returns that getter's default.
     */
    private void putString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /**
     * Same pattern as putString but for flags; there is no batching, so callers that set several
     * flags get one asynchronous write per flag.
     */
    private void putBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public String getToken() {
        // Null when no token was ever stored or when setToken(null) removed it, so callers can use
        // null to mean "no token".
        return pref.getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public boolean isLoggedIn() {
        // Defaults to false, so a fresh install or cleared data reads as logged out until
        // setIsLogin(true) is called.
        return pref.getBoolean(KEY_IS_LOGIN, false);
    }

    public void setIsLogin(boolean isLogin) {
        putBoolean(KEY_IS_LOGIN, isLogin);
    }

    /**
     * True until setIsFirstOpen(false) is called.
     */
    public boolean isFirstOpen() {
        return pref.getBoolean(KEY_IS_FIRST_OPEN, true);
    }

    public void setIsFirstOpen(boolean isFirstOpen) {
        putBoolean(KEY_IS_FIRST_OPEN, isFirstOpen);
    }

    public void setIsVerified(boolean isVerified) {
        putBoolean(KEY_IS_VERIFIED, isVerified);
    }

    public boolean isPremium() {
        return pref.getBoolean(KEY_IS_PREMIUM, false);
    }

    public void setIsPremium(boolean isPremium) {
        putBoolean(KEY_IS_PREMIUM, isPremium);
    }

    /**
     * Null removes the stored count.
     */
    public void setFreeInvitation(Integer freeInvitation) {
        // The branch is needed because putInt takes a primitive int, and unboxing a null Integer
        // would throw a NullPointerException.
        if (freeInvitation == null) {
            pref.edit().remove(KEY_FREE_INVITATION).apply();
        } else {
            pref.edit().putInt(KEY_FREE_INVITATION, freeInvitation).apply();
        }
    }

    public void setTrialTimeLeft(int trialTimeLeft) {
        pref.edit().putInt(KEY_TRIAL_TIME_LEFT, trialTimeLeft).apply();
    }

    public int getTrialTimeLeft() {
        // Returns 0 when no value was ever stored, so a missing value reads the same as a stored
        // 0.
        return pref.getInt(KEY_TRIAL_TIME_LEFT, 0);
    }

    public void setNotifToken(String notifToken) {
        putString(KEY_NOTIF_TOKEN, notifToken);
    }

    /**
     * Whether push notifications are shown; on unless turned off.
     */
    public boolean isNotif() {
        return pref.getBoolean(KEY_IS_NOTIF, true);
    }

    /**
     * Whether there are unread notifications (the badge).
     */
    public boolean hasNotif() {
        return pref.getBoolean(KEY_HAS_NOTIF, false);
    }

    public void setHasNotif(boolean hasNotif) {
        putBoolean(KEY_HAS_NOTIF, hasNotif);
    }

    /**
     * Null until a language has been chosen.
     */
    public String getLanguage() {
        return pref.getString(KEY_LANGUAGE, null);
    }

    public void setLanguage(String language) {
        putString(KEY_LANGUAGE, language);
    }

    public String getProfileId() {
        // Like every profile getter here, this returns null until the matching setter stores a
        // value, so screens must handle a profile that is not filled in.
        return pref.getString(KEY_PROFILE_ID, null);
    }

    public void setProfileId(String id) {
        putString(KEY_PROFILE_ID, id);
    }

    public String getProfileName() {
        return pref.getString(KEY_PROFILE_NAME, null);
    }

    public void setProfileName(String name) {
        putString(KEY_PROFILE_NAME, name);
    }

    public String getProfileEmail() {
        return pref.getString(KEY_PROFILE_EMAIL, null);
    }

    public void setProfileEmail(String email) {
        putString(KEY_PROFILE_EMAIL, email);
    }

    public void setProfileGender(String gender) {
        putString(KEY_PROFILE_GENDER, gender);
    }

    public String getProfilePhone() {
        return pref.getString(KEY_PROFILE_PHONE, null);
    }

    public void setProfilePhone(String phone) {
        putString(KEY_PROFILE_PHONE, phone);
    }

    public String getProfileImage() {
        return pref.getString(KEY_PROFILE_IMAGE, null);
    }

    public void setProfileImage(String image) {
        putString(KEY_PROFILE_IMAGE, image);
    }

    public String getProfileDob() {
        return pref.getString(KEY_PROFILE_DOB, null);
    }

    public void setProfileDob(String dob) {
        putString(KEY_PROFILE_DOB, dob);
    }

    public String getProfileBio() {
        return pref.getString(KEY_PROFILE_BIO, null);
    }

    public void setProfileBio(String bio) {
        putString(KEY_PROFILE_BIO, bio);
    }

    public String getProfileAddress() {
        return pref.getString(KEY_PROFILE_ADDRESS, null);
    }

    public void setProfileAddress(String address) {
        putString(KEY_PROFILE_ADDRESS, address);
    }

    public void setProfilePasswordType(String passwordType) {
        putString(KEY_PROFILE_PASSWORD_TYPE, passwordType);
    }
}
