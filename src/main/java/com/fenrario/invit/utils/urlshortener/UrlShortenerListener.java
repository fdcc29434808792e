package com.fenrario.invit.utils.urlshortener;

/**
 * Callbacks of a UrlShortener, all on the main thread: start, then finish, then success or failure.
 */
public interface UrlShortenerListener {

    void onUrlShortStart();

    void onUrlShortFinish();

    void onUrlShortFailure(String errorMessage);

    void onUrlShortSuccess(String shortUrl);
}
