package adbanner;

import android.content.Context;

import androidx.lifecycle.u_2;

import viewtree.ViewTreeLookup;

import com.google.android.gms.internal.ads.j91;
import com.google.android.gms.internal.ads.zq0;
import com.google.android.material.card.MaterialCardView;

import helpers.PermissionHelper;

import java.util.WeakHashMap;

import dispatch.AppDispatchers;

import viewcompat.AttachState;
import viewcompat.ViewRegistry;

public abstract class AdCardLoader {

    /**
     * Shared lazy map whose producer yields fresh no-op ad listeners.
     */
    public static final core.LazyMap lazyAd = new core.LazyMap(AdCallbackFactory.instance);

    /**
     * adUnitId is passed on as the loader's placement argument.
     */
    public static void loadAd(String adUnitId, AdSize adSize, MaterialCardView adContainer) {

        j91.e(adContainer, "adContainer");

        Context context = adContainer.getContext();
        WeakHashMap viewTags = ViewRegistry.tags;

        // Load right away when the container is already laid out, otherwise wait for its next layout pass.
        if (AttachState.isAttached(adContainer) && !adContainer.isLayoutRequested()) {
            u_2 owner = ViewTreeLookup.findLifecycleOwner(adContainer);
            // Both paths need a lifecycle owner from the view tree; without one the ad is silently
            // skipped.
            if (owner != null) {
                zq0.p(PermissionHelper.scopeOf(owner), AppDispatchers.dispatcher, new BannerAdLoader(context, adContainer, adSize, owner, adUnitId, adContainer, null), 2);
            }
        } else {
            // The waiter removes itself after one layout change, so a single load follows.
            adContainer.addOnLayoutChangeListener(new AdLayoutWaiter(context, adSize, adUnitId, adContainer));
        }
    }
}
