/*
 * Opens the flash-mode dialog from the home screen, flips its three boxes and saves. It then
 * expects the three mode keys in "APP_SETTINGS", the dialog gone and the home summary rewritten.
 * The main looper is idled after opening and after saving, since the fragment is added and removed
 * through queued transactions.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;


import app.selectapps.AppSettings;

import com.ralnezo.flashlightalert.R;
import com.ralnezo.flashlightalert.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashModeDialogTest {
    @Test
    public void saveStoresTheThreeModes() {
        // Cleared so AppSettings binds to this test's application.
        AppSettings.instance = null;
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTINGS", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_flash_mode).performClick();
        // Lets the fragment transaction run so the dialog and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up under its class name as the tag.
        String tag = FlashModeDialog.class.getName();
        View view = home.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        CheckBox normal = view.findViewById(R.id.cb_flash_mode_normal);
        // With nothing stored, Normal starts checked and Vibrate unchecked.
        assertTrue(normal.isChecked());
        assertFalse(((CheckBox) view.findViewById(R.id.cb_flash_mode_vibrate)).isChecked());

        // Normal goes from on to off, and Vibrate and Silent from off to on, which gives the
        // summary "Vibrate, Silent".
        normal.performClick();
        view.findViewById(R.id.cb_flash_mode_vibrate).performClick();
        view.findViewById(R.id.cb_flash_mode_silent).performClick();
        view.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("flash_mode_normal", true));
        assertTrue(prefs.getBoolean("flash_mode_vibrate", false));
        assertTrue(prefs.getBoolean("flash_mode_silent", false));
        // After save the dialog must be dismissed, so no fragment remains under the tag.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(tag));
        assertEquals("Vibrate, Silent", ((TextView) home.findViewById(R.id.tv_flash_mode)).getText().toString());
    }
}
