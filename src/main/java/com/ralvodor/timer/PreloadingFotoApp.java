package com.ralvodor.timer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

// The preloading screen shown at launch; it closes itself after a short moment
public class PreloadingFotoApp extends Activity {
    static final int SHOW_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preloading_foto_app);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, SHOW_MILLIS);
    }
}
