package texts;

import android.content.Context;
import android.text.TextUtils;

import com.ralnezo.flashlightalert.R;

import app.selectapps.AppSettings;

import java.util.ArrayList;

/**
 * Texts that Home shows for the stored settings.
 */
public final class SettingsText {
    private SettingsText() {
    }

    /** The ringer modes that allow flashing, e.g. "Normal, Vibrate". */
    public static String getFlashModeText(Context context) {
        AppSettings prefs = AppSettings.getInstance(context);
        ArrayList<String> modes = new ArrayList<>();
        if (prefs.getBoolean("flash_mode_normal")) {
            modes.add(context.getString(R.string.flash_mode_normal));
        }
        if (prefs.getBoolean("flash_mode_vibrate")) {
            modes.add(context.getString(R.string.flash_mode_vibrate));
        }
        if (prefs.getBoolean("flash_mode_silent")) {
            modes.add(context.getString(R.string.flash_mode_silent));
        }
        // Always in the order Normal, Vibrate, Silent. With no mode enabled the text is empty.
        return TextUtils.join(", ", modes);
    }

    /** Flashes for an SMS and for a notification. */
    public static String getNumberOfFlashText(Context context) {
        AppSettings prefs = AppSettings.getInstance(context);
        // The SMS count comes first, e.g. 7 and 4 give "SMS: 7, Notification: 4".
        return context.getString(R.string.number_of_flash_value, prefs.getInt("sms_flash_count"), prefs.getInt("notification_flash_count"));
    }

    /** The flash pattern: on and off times in milliseconds. */
    public static String getFlashSettingText(Context context) {
        AppSettings prefs = AppSettings.getInstance(context);
        // On time first, e.g. 500 and 410 give "On 500 ms, Off 410 ms".
        return context.getString(R.string.flash_setting_value, prefs.getInt("flash_on_time"), prefs.getInt("flash_off_time"));
    }
}
