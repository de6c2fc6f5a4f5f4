package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK (not served): initialising does nothing and contacts no network.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String applicationCode) {
        initialize(context);
    }
}
