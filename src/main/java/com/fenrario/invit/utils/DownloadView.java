package com.fenrario.invit.utils;

import java.io.File;

/**
 * Callbacks of a DownloadFile, all on the main thread.
 */
public interface DownloadView {

    void onDownloadStart();

    void onDownloadFailure(Exception e);

    /** Percent done, 0 to 100. */
    void onDownloadProgress(Integer progress);

    void onDownloadFinish(File file);
}
