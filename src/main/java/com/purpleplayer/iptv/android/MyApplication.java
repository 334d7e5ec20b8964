package com.purpleplayer.iptv.android;

import android.app.Application;
import android.content.Context;

/**
 * The application: one instance per process, reachable from anywhere through the statics.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
