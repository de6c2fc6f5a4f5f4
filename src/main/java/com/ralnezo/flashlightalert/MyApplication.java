package com.ralnezo.flashlightalert;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import com.google.android.gms.ads.MobileAds;

/**
 * Holds the single Application instance so code without a Context can reach the app context. It
 * also hands WorkManager its configuration, so WorkManager starts with the app on first use.
 */
public class MyApplication extends Application implements Configuration.Provider {

    private static MyApplication instance;

    public static Context getAppContext() {
        // Throws if called before onCreate has set instance.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
