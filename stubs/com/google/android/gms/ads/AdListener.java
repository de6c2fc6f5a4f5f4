package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK (not served): the banner's event callbacks; the stand-in never calls them.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
