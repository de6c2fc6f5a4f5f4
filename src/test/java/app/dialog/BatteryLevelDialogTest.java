/*
 * Robolectric test of the battery level dialog opened from Home. It checks the slider range and
 * the live label, then saves and checks the stored level, the dismissal and Home's updated battery
 * text.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import app.selectapps.AppSettings;

import com.google.android.material.slider.Slider;
import com.ralnezo.flashlightalert.R;
import com.ralnezo.flashlightalert.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battery level dialog is FlashDialogBase on BaseBottomSheetDialog. */
@RunWith(RobolectricTestRunner.class)
public class BatteryLevelDialogTest {
    @Test
    public void labelFollowsSliderAndSaveStoresLevel() {
        // The settings singleton is cleared so it is rebuilt on this test's application
        // preferences and not on those of an earlier test.
        AppSettings.instance = null;
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTINGS", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_battery_percentage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up under the base class name, so that is the tag the dialog is
        // shown with.
        String tag = FlashDialogBase.class.getName();
        View view = home.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        TextView label = view.findViewById(R.id.tvBatteryPercent);
        Slider slider = view.findViewById(R.id.sliderBatteryLevel);
        // 15% is the level the label shows before anything is stored.
        assertEquals("Disable flash alert when the battery is below 15%", label.getText().toString());
        assertEquals(5f, slider.getValueFrom(), 0f);
        assertEquals(80f, slider.getValueTo(), 0f);
        assertEquals(5f, slider.getStepSize(), 0f);

        // setValue fires the slider's change listener, so the label follows before any save. 40
        // lies on a step of 5 inside the range 5 to 80.
        slider.setValue(40);
        assertEquals("Disable flash alert when the battery is below 40%", label.getText().toString());
        view.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, prefs.getInt("flash_battery_level", 0));
        // After the save and an idle, the dialog is gone and Home's own text shows the new level.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(tag));
        assertEquals("40%", ((TextView) home.findViewById(R.id.tvBatteryPercent)).getText().toString());
    }
}
