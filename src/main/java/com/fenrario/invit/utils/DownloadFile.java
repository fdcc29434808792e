/*
 * Runs one download as an AsyncTask. onPreExecute announces the start, doInBackground streams the
 * response into a file, and onProgressUpdate and onPostExecute hand percent updates and the
 * outcome to the view. Any failure in the background is stored in error and signalled by returning
 * null, which onPostExecute turns into onDownloadFailure(error).
 */
package com.fenrario.invit.utils;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into the public Downloads directory on a background thread and reports start,
 * progress (percent), failure or the saved file to a DownloadView on the main thread.
 */
public class DownloadFile extends AsyncTask<Void, Integer, File> {

    private final String url;
    private final DownloadView view;
    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground has returned.
     */
    private Exception error;

    public DownloadFile(String url, DownloadView view) {
        this.url = url;
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        view.onDownloadStart();
    }

    @Override
    protected File doInBackground(Void... voids) {
        File file = null;
        HttpURLConnection connection = null;
        try {
            if (url == null || url.isEmpty()) throw new IOException("No file to download");
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status outside 200 to 299 counts as a failure; for example, 404/100 gives 4.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("Download failed: HTTP " + connection.getResponseCode());
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            // FileOutputStream truncates an existing file of the same name, so that file is
            // overwritten.
            file = new File(dir, fileName(url));

            // This is -1 when the server sends no length. In that case no percent is published
            // until the final 100.
            long total = connection.getContentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    if (total > 0) {
                        // For example, 4096 of 8192 bytes gives 50. A percent equal to the last
                        // one is skipped, so at most 101 distinct values reach the main thread.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            publishProgress(percent);
                        }
                    }
                }
            }
            // Sent even when the length was unknown, so the view always sees 100 on success,
            // possibly a second time.
            publishProgress(100);
            return file;
        } catch (Exception e) {
            error = e;
            // Removes a partly written file.
            if (file != null) file.delete();
            return null;
        } finally {
            // Runs on success and on failure alike.
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        view.onDownloadProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            view.onDownloadFailure(error);
        } else {
            view.onDownloadFinish(file);
        }
    }

    /** The last path segment of the URL, or a time-stamped name when it has none. */
    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // For example, a URL ending in /docs/report.pdf saves as report.pdf.
        return name == null || name.isEmpty() ? "download_" + System.currentTimeMillis() : name;
    }
}
