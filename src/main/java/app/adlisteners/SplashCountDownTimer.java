/*
 * Counts down the splash screen in one-second ticks and publishes the remaining seconds on the
 * activity. When time runs out it opens NavDrawerActivity and finishes the splash, so back does
 * not return to it.
 */
package app.adlisteners;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.dradano.allfilesreader.activities.NavDrawerActivity;
import com.dradano.allfilesreader.activities.SplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = splashActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division plus one: 2500 ms left gives 3, and 900 ms gives 1.
        activity.delayMillis = millisUntilFinished / 1000 + 1;
        int i = SplashActivity.DEFAULT_INDEX;
        Log.d("SplashActivity", "App is done loading in: " + activity.delayMillis);
    }

    @Override
    public void onFinish() {
        activity.delayMillis = 0;
        activity.getClass();
        activity.startActivity(new Intent(activity, NavDrawerActivity.class));
        activity.finish();
    }
}
