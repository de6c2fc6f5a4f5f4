package com.ralnezo.flashlightalert.utils.helpers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdView;

/**
 * Resumes, pauses and destroys the banner ad view with the screen that shows it.
 */
public final class AdLifecycleObserver implements DefaultLifecycleObserver {

    public final AdView adView;

    public AdLifecycleObserver(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Resume and pause follow the screen, so the ad stops refreshing while the screen is
        // hidden.
        adView.resume();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        adView.pause();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // After destroy the ad view must not be used again.
        adView.destroy();
    }
}
