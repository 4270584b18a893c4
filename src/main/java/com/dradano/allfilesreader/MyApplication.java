package com.dradano.allfilesreader;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.files.BaseApplication;

/**
 * The application: starts the ads SDK and watches the process come to the foreground, which
 * MyApplication_LifecycleAdapter reports on each ON_START.
 */
public class MyApplication extends BaseApplication implements LifecycleObserver {
    @Override
    public void onCreate() {
        super.onCreate();
        androidx.lifecycle.o_2.c(this, status -> Log.d("MyApplication", "Ads initialized: " + status));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.d("MyApplication", "App moved to foreground");
    }
}
