/*
 * Supplies the fallback values that AppSettings reads for keys missing from preferences; the map
 * is filled once in the static initializer and then shared.
 */
package app.selectapps;

import java.util.HashMap;

public abstract class DefaultSettings {
    public static final HashMap DEFAULTS;

    static {
        HashMap hashMap = new HashMap<String, Object>();
        hashMap.put("flash_alert_switch", Boolean.TRUE);
        hashMap.put("flash_alert_switch_call", Boolean.TRUE);
        hashMap.put("flash_alert_switch_sms", Boolean.FALSE);
        hashMap.put("flash_alert_switch_notification_app", Boolean.FALSE);
        hashMap.put("select_all", Boolean.FALSE);

        // Stored as an Integer, so AppSettings.getInt returns 15 while the key is unset.
        hashMap.put("flash_battery_level", Integer.valueOf(15));

        hashMap.put("dnd_switch", Boolean.FALSE);
        // Times are kept as hour times 100: 9 * 100 = 900 pairs with "09:00 AM" and 17 * 100 =
        // 1700 pairs with "05:00 PM".
        hashMap.put("dnd_start_time", Integer.valueOf(9 * 100));
        hashMap.put("dnd_stop_time", Integer.valueOf(17 * 100));
        hashMap.put("dnd_start_time_string", "09:00 AM");
        hashMap.put("dnd_stop_time_string", "05:00 PM");

        hashMap.put("flash_mode_normal", Boolean.TRUE);
        hashMap.put("flash_mode_vibrate", Boolean.FALSE);
        hashMap.put("flash_mode_silent", Boolean.FALSE);

        hashMap.put("flash_on_time", Integer.valueOf(300));
        hashMap.put("flash_off_time", Integer.valueOf(300));

        hashMap.put("sms_flash_count", Integer.valueOf(3));
        hashMap.put("notification_flash_count", Integer.valueOf(2));

        DEFAULTS = hashMap;
    }
}
