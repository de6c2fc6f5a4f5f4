package com.ralnezo.flashlightalert;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Holds the single Application instance so code without a Context can reach the app context.
 */
public class MyApplication extends Application {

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
}
