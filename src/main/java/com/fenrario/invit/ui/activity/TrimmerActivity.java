package com.fenrario.invit.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenrario.invit.R;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

public class TrimmerActivity extends AppCompatActivity {

    private K4LVideoTrimmer mVideoTrimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            data.getString("EXTRA_VIDEO_PATH");
        }

        // activity_trimmer must declare R.id.timeLine as a K4LVideoTrimmer, or this assignment
        // throws ClassCastException.
        mVideoTrimmer = findViewById(R.id.timeLine);
    }


}
