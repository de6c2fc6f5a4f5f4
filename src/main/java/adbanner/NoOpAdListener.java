/*
 * Ad listener that ignores both load success and load failure callbacks.
 */
package adbanner;

import com.google.android.gms.ads.LoadAdError;

public final class NoOpAdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onAdLoaded() {
    }
}
