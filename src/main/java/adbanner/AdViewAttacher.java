package adbanner;

import android.view.ViewGroup;

import androidx.lifecycle.u_2;

import ads.AdLoadRequest;
import ads.BannerAdView;

import com.ralnezo.flashlightalert.utils.helpers.AdHelper$adLifecycleObserver$1;

import arrayutil.FunctionBase;

/**
 * Deferred step: start loading the banner, add it to the container, then pass the observer to
 * lifecycleOwner.r().a.
 */
public final class AdViewAttacher extends FunctionBase implements functions.Producer {

    public final BannerAdView adView;
    public final AdLoadRequest params;
    public final ViewGroup container;
    public final u_2 lifecycleOwner;
    public final androidx.lifecycle.d_2 observer;

    public AdViewAttacher(BannerAdView adView, AdLoadRequest params, ViewGroup container, u_2 lifecycleOwner, AdHelper$adLifecycleObserver$1 observer) {
        super(0);
        this.adView = adView;
        this.params = params;
        this.container = container;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        // The load begins before the view is added, so it can start while the view is still
        // detached.
        this.adView.load(this.params);
        this.container.addView(this.adView);
        this.lifecycleOwner.r().a(this.observer);
        return core.VoidResult.instance;
    }
}
