/*
 * Lets the user trim the video whose file path arrives as EXTRA_VIDEO_PATH. When the extras or
 * that path are missing, it shows a message and finishes before the trimmer gets a URI. The
 * trimmer's listener returns RESULT_OK with the trimmed URI, and cancelling finishes without
 * setting a result. An error only shows its message and leaves the screen open.
 */
package com.fenrario.invit.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.Utils;

import java.io.File;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class TrimmerActivity extends AppCompatActivity {

    private K4LVideoTrimmer mVideoTrimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);

        mVideoTrimmer = findViewById(R.id.timeLine);

        Bundle data = getIntent().getExtras();
        String path = data == null ? null : data.getString("EXTRA_VIDEO_PATH");
        if (path == null) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.cant_get_data));
            finish();
            // The return keeps the URI and the listener from being set on an activity that is
            // already finishing.
            return;
        }
        mVideoTrimmer.setVideoURI(Uri.fromFile(new File(path)));
        // The trimmed video goes back to the caller's RESULT_VIDEO_TRIM case under "uri".
        mVideoTrimmer.setOnTrimVideoListener(new OnTrimVideoListener() {
            @Override
            public void onTrimStarted() {
            }

            @Override
            public void getResult(Uri uri) {
                setResult(RESULT_OK, new Intent().putExtra("uri", uri));
                finish();
            }

            @Override
            public void cancelAction() {
                // No result is set here, so the caller receives the default cancelled result.
                finish();
            }

            @Override
            public void onError(String message) {
                Utils.showMessage(getApplicationContext(), message);
            }
        });
    }
}
