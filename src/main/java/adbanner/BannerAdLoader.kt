/*
 * Builds a banner AdView sized from the host view's width and the chosen ad type, then loads it
 * and adds it to adContainer once lifecycleOwner is resumed. load converts the width to dp, picks
 * an SDK size and configures the AdView. It then attaches the ad at once if it is already on the
 * main thread in a resumed state. Otherwise it defers the attach to withResumed.
 */
package adbanner

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.ralnezo.flashlightalert.utils.helpers.AdLifecycleObserver
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.google.android.gms.ads.AdSize as SdkAdSize

class BannerAdLoader(
    private val context: Context?,
    private val view: View,
    private val adType: AdSize,
    private val lifecycleOwner: LifecycleOwner,
    private val adUnitId: String,
    private val adContainer: ViewGroup
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the loader itself be passed wherever a suspending CoroutineScope block is expected. The
     * scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {

        // Initializes the ads SDK once, unless it is already initialized or initializing.
        MobileAds.initialize(context ?: throw IllegalArgumentException("Context cannot be null."))

        // view.width is in pixels, so dividing by density gives dp: 1080 px at density 3 is 360
        // dp. Before layout the width is 0, so the screen width in dp is used instead.
        val adWidthWithoutPadding = view.run { width / resources.displayMetrics.density }
            .takeIf { it > 0 }
            ?: run {
                val displayMetrics = view.resources.displayMetrics
                displayMetrics.widthPixels / displayMetrics.density
            }
        val adWidth = adWidthWithoutPadding.roundToInt()

        // Ordinal 0 is adaptive. Ordinals 1 and 2 use fixed heights of 100 and 250 dp at the
        // computed width.
        val adSize = when (adType.ordinal) {
            0 -> {
                // Anchored adaptive size: height follows the width, capped by 15% of the screen height.
                val sizeContext = context!!
                val resources = (sizeContext.applicationContext ?: sizeContext).resources
                val displayMetrics = resources?.displayMetrics
                // A value of -1 marks missing resources or metrics and becomes SdkAdSize.INVALID
                // below.
                val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                    Math.round(displayMetrics.heightPixels / displayMetrics.density)
                } else {
                    -1
                }
                val adaptiveSize = if (screenHeight == -1) {
                    SdkAdSize.INVALID
                } else {
                    val maxAdHeight = Math.min(90, Math.round(screenHeight * 0.15f))
                    // Example: width 360 and screen height 640 give a cap of min(90, 96) = 90. 360
                    // falls to the last branch, round(56.25) = 56, so the size is 360 x 56. The
                    // height never drops below 50.
                    val suggestedAdHeight = when {
                        adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                        adWidth > 632 -> 81
                        adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                        adWidth > 432 -> 68
                        else -> Math.round(adWidth / 320.0f * 50.0f)
                    }
                    SdkAdSize(adWidth, Math.max(Math.min(suggestedAdHeight, maxAdHeight), 50))
                }
                adaptiveSize
            }
            1 -> SdkAdSize(adWidth, 100)
            2 -> SdkAdSize(adWidth, 250)
            else -> throw NoWhenBranchMatchedException()
        }

        val adView = AdView(context!!)
        adView.setAdSize(adSize)
        // When the system setting firebase.test.lab parses as true, a fixed unit id replaces
        // adUnitId.
        adView.setAdUnitId(
            if (java.lang.Boolean.parseBoolean(Settings.System.getString(context!!.contentResolver, "firebase.test.lab")))
                "ca-app-pub-3940256099942544/6300978111"
            else adUnitId
        )
        adView.setAdListener(AdCardLoader.lazyAd.value as NoOpAdListener)
        val adRequest = AdRequest.Builder().build()
        val adLifecycleObserver = AdLifecycleObserver(adView)

        // Loads and attaches the ad once the lifecycle is at least resumed.
        val lifecycle = lifecycleOwner.lifecycle
        val dispatcher = Dispatchers.Main.immediate
        val dispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)
        // When already on the main thread, the state is checked directly instead of suspending. A
        // destroyed lifecycle throws, and a resumed one attaches and returns.
        if (!dispatchNeeded) {
            val currentState = lifecycle.currentState
            if (currentState == Lifecycle.State.DESTROYED) {
                throw LifecycleDestroyedException()
            }
            if (currentState >= Lifecycle.State.RESUMED) {
                adView.loadAd(adRequest)
                adContainer.addView(adView)
                lifecycleOwner.lifecycle.addObserver(adLifecycleObserver)
                return
            }
        }
        // Otherwise AdViewAttacher performs the same load, attach and observe steps once
        // withResumed finds the lifecycle resumed.
        val attachBlock = AdViewAttacher(adView, adRequest, adContainer, lifecycleOwner, adLifecycleObserver)
        lifecycle.withResumed(attachBlock)
    }
}
