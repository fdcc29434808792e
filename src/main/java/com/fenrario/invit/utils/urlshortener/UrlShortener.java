/*
 * Shortens one link per instance as an AsyncTask and reports the outcome to a listener on the main
 * thread. onPreExecute signals the start. doInBackground posts the long link, reads the JSON
 * answer, and either returns the short link or returns null after setting errorMessage.
 * onPostExecute always calls finish first, then success when a link came back or failure with the
 * stored message. errorMessage is the only state the background step shares with the main thread,
 * and AsyncTask makes it visible to onPostExecute.
 */
package com.fenrario.invit.utils.urlshortener;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.NetworkModule;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shortens a link through the API: POST {base URL}shorten with the form field "url"; the answer is
 * JSON whose "short_url" is the short link, or on an error status whose "message" says why.
 */
public class UrlShortener extends AsyncTask<Void, Void, String> {

    /**
     * One OkHttpClient is shared by every shortener, so all requests reuse its connection pool and
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String longUrl;
    private final UrlShortenerListener listener;
    /**
     * Set only on the paths that return null; onPostExecute reads it only in that case.
     */
    private String errorMessage;

    public UrlShortener(String longUrl, UrlShortenerListener listener) {
        this.longUrl = longUrl;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onUrlShortStart();
    }

    @Override
    protected String doInBackground(Void... voids) {
        Request request = new Request.Builder()
                .url(NetworkModule.getBaseUrl() + "shorten")
                .post(new FormBody.Builder().add("url", longUrl).build())
                .build();
        // try-with-resources closes the response on every path, including the early return.
        try (Response response = CLIENT.newCall(request).execute()) {
            // A body that is not JSON throws JSONException, which the general catch turns into the
            // default message.
            JSONObject json = new JSONObject(response.body().string());
            String shortUrl = json.optString("short_url");
            // Both checks are needed: an error status with a short_url, or a 200 without one, both
            // take the failure path.
            if (response.isSuccessful() && !TextUtils.isEmpty(shortUrl)) return shortUrl;
            String message = json.optString("message");
            errorMessage = TextUtils.isEmpty(message) ? NetworkError.DEFAULT_ERROR_MESSAGE : message;
        } catch (IOException e) {
            // IOException means the call itself failed, for example no connection, so no body was
            // read.
            errorMessage = NetworkError.NETWORK_ERROR_MESSAGE;
        } catch (Exception e) {
            errorMessage = NetworkError.DEFAULT_ERROR_MESSAGE;
        }
        return null;
    }

    @Override
    protected void onPostExecute(String shortUrl) {
        // Finish comes before the outcome callback on both branches.
        listener.onUrlShortFinish();
        if (shortUrl == null) {
            listener.onUrlShortFailure(errorMessage);
        } else {
            listener.onUrlShortSuccess(shortUrl);
        }
    }
}
