package com.purpleplayer.iptv.android;

import android.app.Application;
import android.content.Context;

import com.dorvobex.pnet.ConnectionManager;
import com.dorvobex.pnet.util;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;

import app.prefs.AppPreferences;

/**
 * The application: one instance per process, reachable from anywhere through the statics.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private AppPreferences prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefManager = new AppPreferences(this);
        util.init(this);
        new ConnectionManager(getApplicationContext());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /** The one settings store of the app. */
    public AppPreferences getPrefManager() {
        return prefManager;
    }

    /** The remote configuration as last saved. */
    public static RemoteConfigModel getRemoteConfig() {
        return instance.prefManager.getRemoteConfig();
    }
}
