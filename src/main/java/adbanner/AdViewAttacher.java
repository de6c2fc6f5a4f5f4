/*
 * Holds everything needed to finish placing a banner and does it only when invoked as a
 * zero-argument function, returning Unit. Construction only stores the references.
 */
package adbanner;

import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.ralnezo.flashlightalert.utils.helpers.AdLifecycleObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred step: start loading the banner, add it to the container, then pass the observer to
 * lifecycleOwner.getLifecycle().addObserver.
 */
public final class AdViewAttacher extends Lambda implements Function0 {

    public final AdView adView;
    public final AdRequest params;
    public final ViewGroup container;
    public final LifecycleOwner lifecycleOwner;
    public final DefaultLifecycleObserver observer;

    public AdViewAttacher(AdView adView, AdRequest params, ViewGroup container, LifecycleOwner lifecycleOwner, AdLifecycleObserver observer) {
        super(0);
        this.adView = adView;
        this.params = params;
        this.container = container;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        this.adView.loadAd(this.params);
        // Invoke at most once: adding the same view again, when it already has a parent, throws.
        this.container.addView(this.adView);
        // A lifecycle delivers catch-up events to a new observer for states already reached, so
        // adding it last means those callbacks find the view already in the container.
        this.lifecycleOwner.getLifecycle().addObserver(this.observer);
        return kotlin.Unit.INSTANCE;
    }
}
