package adbanner

import android.content.Context
import android.os.RemoteException
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.w_2
import androidx.lifecycle.`WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`
import androidx.lifecycle.m_2
import androidx.lifecycle.u_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.y0_2
import com.ralnezo.flashlightalert.utils.helpers.`AdHelper$adLifecycleObserver$1`
import com.google.android.gms.internal.ads.bs
import com.google.android.gms.internal.ads.gs
import com.google.android.gms.internal.ads.il
import com.google.android.gms.internal.ads.rf
import com.google.android.gms.internal.ads.se
import e.s0_2
import j4.h2_2
import j4.i2_2
import j4.j2_2
import j4.r_2
import j4.v2_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

class BannerAdLoader(
    private val context: Context?,
    private val view: View,
    private val adType: AdSizeType,
    private val lifecycleOwner: u_2,
    private val adUnitId: String,
    private val adContainer: ViewGroup
) {
    suspend fun load() {

        // Initializes the ads SDK once, unless it is already initialized or initializing.
        val initContext = context
        val adsManager = j2_2.b()
        // The check and the flag are set under one lock so only one caller starts initialization.
        val startInitialization = synchronized(adsManager.a) {
            if (adsManager.c || adsManager.d) {
                false
            } else {
                adsManager.c = true
                true
            }
        }
        if (startInitialization) {
            // Throws only on the path that starts initialization; callers after the first may pass
            // null here.
            if (initContext == null) {
                throw IllegalArgumentException("Context cannot be null.")
            }
            synchronized(adsManager.e) {
                try {
                    adsManager.a(initContext)
                    adsManager.f.P2(i2_2(adsManager))
                    adsManager.f.i1(il())
                    val requestConfiguration = adsManager.g
                    // The request configuration is pushed only when at least one of its two fields
                    // differs from -1.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            adsManager.f.C2(v2_2(requestConfiguration))
                        } catch (e: RemoteException) {
                            gs.e("Unable to set request configuration parcel.", e)
                        }
                    }
                } catch (e: RemoteException) {
                    gs.h("MobileAdsSettingManager initialization failed", e)
                }
                se.a(initContext)
                if ((rf.a.m() as Boolean) && (r_2.d.c.a(se.p9) as Boolean)) {
                    gs.b("Initializing on bg thread")
                    bs.a.execute(h2_2(adsManager, initContext, 0))
                } else if ((rf.b.m() as Boolean) && (r_2.d.c.a(se.p9) as Boolean)) {
                    bs.b.execute(h2_2(adsManager, initContext, 1))
                } else {
                    gs.b("Initializing on calling thread")
                    adsManager.d(initContext)
                }
            }
        }

        // Uses the view's width in dp, falling back to the full screen width when the view is not
        // laid out yet.
        val adWidthWithoutPadding = view.run { width / resources.displayMetrics.density }
            .takeIf { it > 0 }
            ?: run {
                val displayMetrics = view.resources.displayMetrics
                displayMetrics.widthPixels / displayMetrics.density
            }
        val adWidth = adWidthWithoutPadding.roundToInt()

        val adSize = when (adType.ordinal) {
            0 -> {
                // Anchored adaptive size: height follows the width, capped by 15% of the screen height.
                val sizeContext = context!!
                val resources = (sizeContext.applicationContext ?: sizeContext).resources
                val displayMetrics = resources?.displayMetrics
                // -1 marks an unknown screen height, which selects a fixed fallback size.
                val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                    Math.round(displayMetrics.heightPixels / displayMetrics.density)
                } else {
                    -1
                }
                val adaptiveSize = if (screenHeight == -1) {
                    c4.g_2.k
                } else {
                    // Example: a 640 dp tall screen caps the height at min(90, 96) = 90.
                    val maxAdHeight = Math.min(90, Math.round(screenHeight * 0.15f))
                    val suggestedAdHeight = when {
                        // Example: width 700 gives round(700 / 728 * 90) = 87.
                        adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                        adWidth > 632 -> 81
                        adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                        adWidth > 432 -> 68
                        else -> Math.round(adWidth / 320.0f * 50.0f)
                    }
                    // The height never goes below 50 dp, even when 15% of the screen is smaller.
                    c4.g_2(adWidth, Math.max(Math.min(suggestedAdHeight, maxAdHeight), 50))
                }
                // Marks the size as adaptive.
                adaptiveSize.d = true
                adaptiveSize
            }
            1 -> c4.g_2(adWidth, 100)
            2 -> c4.g_2(adWidth, 250)
            else -> throw w_2()
        }

        val adView = c4.i_2(context)
        adView.setAdSize(adSize)
        // On a device whose system setting marks it as a test lab run, a fixed test ad unit is
        // used in place of the given one.
        adView.setAdUnitId(
            if (java.lang.Boolean.parseBoolean(Settings.System.getString(context!!.contentResolver, "firebase.test.lab")))
                "ca-app-pub-3940256099942544/6300978111"
            else adUnitId
        )
        adView.setAdListener(DisposableAdListener.listener.value)
        val adRequest = c4.f_2(s0_2(28))
        val adLifecycleObserver = `AdHelper$adLifecycleObserver$1`(adView)

        // Loads and attaches the ad once the lifecycle is at least resumed.
        val lifecycle = lifecycleOwner.r()
        val dispatcher = (q7.p_2.a as m7.c_2).q
        val dispatchNeeded = dispatcher.C()
        // When already on the main dispatcher, the current state can be checked right away without
        // suspending.
        if (!dispatchNeeded) {
            val currentState = lifecycle.d
            // A destroyed lifecycle throws, since it can never reach resumed.
            if (currentState == m_2.DESTROYED) {
                throw androidx.lifecycle.p_2()
            }
            if (currentState >= m_2.RESUMED) {
                adView.b(adRequest)
                adContainer.addView(adView)
                // The observer is added after the view is attached, so it only watches an ad that
                // is shown.
                lifecycleOwner.r().a(adLifecycleObserver)
                return
            }
        }
        val attachBlock = AdDisposer(adView, adRequest, adContainer, lifecycleOwner, adLifecycleObserver)
        suspendCancellableCoroutine<Unit> { continuation ->
            val adLoadObserver = `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`(
                lifecycle, continuation, attachBlock
            )
            if (dispatchNeeded) {
                // Observers must be added on the main thread, so registration is posted to the
                // dispatcher.
                dispatcher.A(EmptyCoroutineContext, x0_2(lifecycle, adLoadObserver, 0))
            } else {
                lifecycle.a(adLoadObserver)
            }
            // Cancelling the wait removes the observer, so the ad is never attached after
            // cancellation.
            continuation.invokeOnCancellation(y0_2(dispatcher, lifecycle, adLoadObserver, 0))
        }
    }
}
