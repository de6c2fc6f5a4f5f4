/*
 * Starts a banner load for a card container. If the container is attached and laid out, it
 * launches BannerAdLoader at once on the main dispatcher in the lifecycle scope found from the
 * view tree. Otherwise it registers an AdLayoutWaiter that launches the same loader after the next
 * layout. It also holds a lazily created no-op listener built on first access.
 */
package adbanner;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.card.MaterialCardView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.Dispatchers;

public abstract class AdCardLoader {

    public static final Lazy lazyAd = LazyKt.lazy(AdCallbackFactory.instance);

    public static void loadAd(String adUnitId, AdSize adSize, MaterialCardView adContainer) {

        Intrinsics.checkNotNullParameter(adContainer, "adContainer");

        Context context = adContainer.getContext();

        // Load right away when the container is already laid out, otherwise wait for its next layout pass.
        if (ViewCompat.isAttachedToWindow(adContainer) && !adContainer.isLayoutRequested()) {
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(adContainer);
            // With no lifecycle owner in the view tree, nothing is launched and no listener is
            // left to try again.
            if (owner != null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getMain(), CoroutineStart.DEFAULT, new BannerAdLoader(context, adContainer, adSize, owner, adUnitId, adContainer));
            }
        } else {
            adContainer.addOnLayoutChangeListener(new AdLayoutWaiter(context, adSize, adUnitId, adContainer));
        }
    }
}
