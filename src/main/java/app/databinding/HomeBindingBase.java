/*
 * Holds final public references to the widgets of the main scrolling layout: three icons, the
 * bottom-ads child binding, nine RelativeLayout rows, five MaterialSwitches, a MaterialToolbar and
 * four TextViews. The subclass constructor sets each one exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class HomeBindingBase extends AppViewDataBinding {

    /**
     * Comes from slot 8 (R.id.icon_flash_call).
     */
    public final ShapeableImageView flashCallIcon;

    /**
     * Comes from slot 16 (R.id.icon_flash_notification).
     */
    public final ShapeableImageView notificationIcon;

    /**
     * Comes from slot 12 (R.id.icon_flash_sms).
     */
    public final ShapeableImageView smsIcon;

    /**
     * Slot 2, filled through the bottom_ads include rather than an id.
     */
    public final BottomAdsBindingBase bottomAds;


    /**
     * Slot 35 (R.id.rl_battery_percentage).
     */
    public final RelativeLayout batteryPercentageLayout;

    /**
     * Slot 5 (R.id.rlFlashAlerts).
     */
    public final RelativeLayout flashAlertsLayout;

    public final RelativeLayout flashCallLayout;

    public final RelativeLayout flashModeLayout;

    public final RelativeLayout flashNotificationLayout;

    /**
     * Slot 19 (R.id.rl_flash_setting); the pattern text inside it is flashPatternText from slot
     * 22.
     */
    public final RelativeLayout flashSettingLayout;

    public final RelativeLayout flashSmsLayout;

    public final RelativeLayout numberOfFlashLayout;

    public final RelativeLayout screenOnLayout;

    /**
     * Slot 6 (R.id.swFlashAlerts).
     */
    public final MaterialSwitch flashAlertsSwitch;

    public final MaterialSwitch flashCallSwitch;

    /**
     * Slot 34 (R.id.swScreenON). It is passed before the notification and SMS switches, so it sits
     * third in the constructor.
     */
    public final MaterialSwitch screenOnSwitch;

    /**
     * Slot 18 (R.id.switchFlashNotification).
     */
    public final MaterialSwitch flashNotificationSwitch;

    /**
     * Slot 14 (R.id.switchFlashSMS).
     */
    public final MaterialSwitch flashSmsSwitch;

    /**
     * Slot 3 (R.id.toolbarHomeActivity), a view found by id rather than an included binding.
     */
    public final MaterialToolbar toolbar;

    /**
     * Slot 37 (R.id.tvBatteryPercent).
     */
    public final TextView batteryPercentText;

    /**
     * Slot 30 (R.id.tv_flash_mode).
     */
    public final TextView flashModeText;

    public final TextView flashPatternText;

    /**
     * Slot 26 (R.id.tvNumberOfFlash).
     */
    public final TextView numberOfFlashText;

    /**
     * Parameters must arrive in this exact order, because several share a type and a swapped pair
     * would compile but bind the wrong widget.
     */
    public HomeBindingBase(View view, ShapeableImageView flashCallIcon, ShapeableImageView notificationIcon, ShapeableImageView smsIcon, BottomAdsBindingBase bottomAds, RelativeLayout batteryPercentageLayout, RelativeLayout flashAlertsLayout, RelativeLayout flashCallLayout, RelativeLayout flashModeLayout, RelativeLayout flashNotificationLayout, RelativeLayout flashSettingLayout, RelativeLayout flashSmsLayout, RelativeLayout numberOfFlashLayout, RelativeLayout screenOnLayout, MaterialSwitch flashAlertsSwitch, MaterialSwitch flashCallSwitch, MaterialSwitch screenOnSwitch, MaterialSwitch flashNotificationSwitch, MaterialSwitch flashSmsSwitch, MaterialToolbar toolbar, TextView batteryPercentText, TextView flashModeText, TextView flashPatternText, TextView numberOfFlashText) {
        super(view, 1);
        this.flashCallIcon = flashCallIcon;
        this.notificationIcon = notificationIcon;
        this.smsIcon = smsIcon;
        this.bottomAds = bottomAds;
        this.batteryPercentageLayout = batteryPercentageLayout;
        this.flashAlertsLayout = flashAlertsLayout;
        this.flashCallLayout = flashCallLayout;
        this.flashModeLayout = flashModeLayout;
        this.flashNotificationLayout = flashNotificationLayout;
        this.flashSettingLayout = flashSettingLayout;
        this.flashSmsLayout = flashSmsLayout;
        this.numberOfFlashLayout = numberOfFlashLayout;
        this.screenOnLayout = screenOnLayout;
        this.flashAlertsSwitch = flashAlertsSwitch;
        this.flashCallSwitch = flashCallSwitch;
        this.screenOnSwitch = screenOnSwitch;
        this.flashNotificationSwitch = flashNotificationSwitch;
        this.flashSmsSwitch = flashSmsSwitch;
        this.toolbar = toolbar;
        this.batteryPercentText = batteryPercentText;
        this.flashModeText = flashModeText;
        this.flashPatternText = flashPatternText;
        this.numberOfFlashText = numberOfFlashText;
    }
}
