package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK (not served): an empty ad request.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
