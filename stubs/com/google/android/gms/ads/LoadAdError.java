package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK (not served): the error a failed load reports.
 */
public final class LoadAdError {
    private LoadAdError() {
    }
}
