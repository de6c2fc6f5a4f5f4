/*
 * Robolectric test of the flash count dialog opened from Home. It sets the SMS and notification
 * pickers and saves, then checks the stored counts, the dismissal and Home's summary text. The
 * settings singleton is reset first so it reads this run's preferences.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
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
public class NumberOfFlashDialogTest {
    @Test
    public void saveStoresBothCounts() {
        AppSettings.instance = null;
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTINGS", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_number_of_flash).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String tag = NumberOfFlashDialog.class.getName();
        View view = home.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        NumberPicker sms = view.findViewById(R.id.np_sms_times);
        NumberPicker notification = view.findViewById(R.id.np_notification_times);
        // 3 is the SMS count shown when nothing is stored, and the notification picker goes up to
        // 10.
        assertEquals(3, sms.getValue());
        assertEquals(10, notification.getMaxValue());

        // NumberPicker.setValue does not fire the value-change listener, so these values can only
        // be stored by Save reading the pickers.
        sms.setValue(7);
        notification.setValue(4);
        view.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, prefs.getInt("sms_flash_count", 0));
        assertEquals(4, prefs.getInt("notification_flash_count", 0));
        assertNull(home.getSupportFragmentManager().findFragmentByTag(tag));
        // Home's summary lists the SMS count first and the notification count second.
        assertEquals("SMS: 7, Notification: 4", ((TextView) home.findViewById(R.id.tvNumberOfFlash)).getText().toString());
    }
}
