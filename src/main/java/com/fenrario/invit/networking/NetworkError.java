package com.fenrario.invit.networking;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A failed request. getAppErrorMessage gives the text for the user: a connection message for I/O
 * failures, the "message" field of the server's JSON error body for HTTP errors, or a default.
 */
public class NetworkError {

    public static final String DEFAULT_ERROR_MESSAGE = "Something went wrong! Please try again.";
    public static final String NETWORK_ERROR_MESSAGE = "No Internet Connection!";
    private static final String ERROR_MESSAGE_FIELD = "message";

    private final Throwable error;
    private String appErrorMessage;

    public NetworkError(Throwable e) {
        this.error = e;
    }

    public Throwable getError() {
        return error;
    }

    public String getMessage() {
        return error.getMessage();
    }

    /**
     * Never null. The error body can be read only once, so the result is kept.
     */
    public String getAppErrorMessage() {
        if (appErrorMessage == null) {
            appErrorMessage = readAppErrorMessage();
        }
        return appErrorMessage;
    }

    private String readAppErrorMessage() {
        if (error instanceof IOException) return NETWORK_ERROR_MESSAGE;
        if (!(error instanceof HttpException)) return DEFAULT_ERROR_MESSAGE;

        Response<?> response = ((HttpException) error).response();
        ResponseBody body = response == null ? null : response.errorBody();
        if (body == null) return DEFAULT_ERROR_MESSAGE;
        try {
            String message = new JSONObject(body.string()).optString(ERROR_MESSAGE_FIELD);
            return TextUtils.isEmpty(message) ? DEFAULT_ERROR_MESSAGE : message;
        } catch (IOException | JSONException e) {
            return DEFAULT_ERROR_MESSAGE;
        }
    }
}
