package adbanner;

import ads.AdLoadError;

/**
 * Listener that ignores both load failures and ad events; both callbacks do nothing.
 */
public final class NoOpAdListener extends ads.AdEventListener {
    @Override
    public final void onFailedToLoad(AdLoadError error) {
    }

    @Override
    public final void onAdEvent() {
    }
}
