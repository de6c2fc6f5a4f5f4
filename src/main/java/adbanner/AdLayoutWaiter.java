/*
 * Defers a banner load until the first layout change after it is registered. It then launches
 * BannerAdLoader on the main dispatcher in the lifecycle scope found from the view tree. It
 * carries the context, size, placement string and container captured when AdCardLoader registered
 * it.
 */
package adbanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.card.MaterialCardView;

import kotlinx.coroutines.Dispatchers;

public final class AdLayoutWaiter implements View.OnLayoutChangeListener {

    public final Context context;
    public final AdSize adSize;
    public final String placement;
    public final ViewGroup container;

    public AdLayoutWaiter(Context context, AdSize adSize, String placement, MaterialCardView container) {
        this.context = context;
        this.adSize = adSize;
        this.placement = placement;
        this.container = container;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregisters before anything else, so the load starts once and not on every later layout
        // pass.
        v.removeOnLayoutChangeListener(this);
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(v);
        // If no owner is found the load is dropped; the listener is already removed, so no retry
        // happens.
        if (owner != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getMain(), CoroutineStart.DEFAULT, new BannerAdLoader(context, v, adSize, owner, placement, container));
        }
    }
}
