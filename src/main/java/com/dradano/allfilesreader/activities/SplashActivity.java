/*
 * Shows the splash layout under the Splash theme and starts a SplashCountDownTimer with this
 * activity and 3,000 milliseconds.
 */
package com.dradano.allfilesreader.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import app.adlisteners.SplashCountDownTimer;

public class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public long delayMillis;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Splash);
        setContentView(R.layout.activity_splash);
        // 3_000L is three seconds; no other work runs in onCreate after the timer starts.
        new SplashCountDownTimer(this,3_000L).start();
    }
}
