/*
 * Robolectric tests that start a screen through its full setup lifecycle and find the first
 * material card in the view tree. They check that the card holds exactly one ad view and check the
 * size that ad view ended up with. A medium banner on Home must be 100 dp high. The adaptive
 * banner on About must take its width from the screen.
 */
package adbanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.ralnezo.flashlightalert.ui.activities.AboutActivity;
import com.ralnezo.flashlightalert.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bottom card of a resumed screen holds one stand-in ad view of the size its AdSize computes. */
@RunWith(RobolectricTestRunner.class)
public class AdCardLoaderTest {

    /**
     * Idles the main looper first so work posted during setup has already added the ad. It then
     * counts ad views among the card's direct children only, fails unless there is exactly one,
     * and returns that view.
     */
    private static AdView adViewIn(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        MaterialCardView card = findCard(activity.getWindow().getDecorView());
        AdView found = null;
        int count = 0;
        for (int i = 0; i < card.getChildCount(); i++) {
            if (card.getChildAt(i) instanceof AdView) {
                found = (AdView) card.getChildAt(i);
                count++;
            }
        }
        assertEquals(1, count);
        return found;
    }

    /**
     * Depth-first search in child order that returns the first card it meets, or null when the
     * tree holds none.
     */
    private static MaterialCardView findCard(View view) {
        if (view instanceof MaterialCardView) {
            return (MaterialCardView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MaterialCardView card = findCard(((ViewGroup) view).getChildAt(i));
                if (card != null) {
                    return card;
                }
            }
        }
        return null;
    }

    @Test
    public void mediumBannerOnHomeIs100dpHigh() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdView ad = adViewIn(home);
        assertEquals(100, ad.getAdSize().getHeight());
        // Measured height is the 100 dp converted by display density: a density of 2.0 gives 200
        // px, and 1.0 gives 100 px.
        assertEquals(Math.round(100 * home.getResources().getDisplayMetrics().density), ad.getMeasuredHeight());
    }

    @Test
    public void adaptiveBannerOnAboutFollowsTheScreenWidth() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AdView ad = adViewIn(about);
        // 320 dp wide: round(320 / 320 * 50) = 50 dp, under the cap of 15% of the screen height.
        assertEquals(320, ad.getAdSize().getWidth());
        assertEquals(50, ad.getAdSize().getHeight());
    }
}
