/*
 * Drives the main settings screen. bindContent fills labels and switches from the AppSettings
 * store in appPref and only then attaches listeners; later setting changes come in by key through
 * onPrefChanged. A toggle reaches onCheckedChanged, which may undo it and request a permission
 * before writing a boolean setting. A row tap either clicks its switch, so the same checks run, or
 * opens a dialog or another screen. updateFlashControls dims and disables the call, SMS and
 * notification rows whenever the master alert switch is off, both at start and on toggle.
 */
package com.ralnezo.flashlightalert.ui.activities;

import texts.SettingsText;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import adbanner.AdCardLoader;
import adbanner.AdSize;
import app.activity.BaseActivity;
import callbacks.PermissionResultCallback;
import app.selectapps.AppSettings;
import app.databinding.HomeBindingBase;
import app.dialog.FlashDialogBase;
import dialogs.FlashModeDialog;
import app.dialog.FlashPatternDialog;
import app.dialog.NumberOfFlashDialog;
import permission.RequiredPermissions;
import views.ViewUtils;

import com.ralnezo.flashlightalert.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import helpers.ActivityHelper;
import helpers.PermissionHelper;

import java.util.Locale;

public final class HomeActivity extends BaseActivity
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public HomeActivity() {
        super(R.layout.activity_home);
    }

    @Override
    public final void bindContent(final ViewDataBinding binding) {
        final HomeBindingBase b = (HomeBindingBase) binding;

        this.setupToolbar(b.toolbar);

        final MaterialCardView cardView;
        cardView = b.bottomAds.cardView;

        // Uses the system display density, so the minimum height is 100 dp in pixels: with a
        // density of 1.5 that is 150 px, and any fraction is cut toward zero.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        cardView.setMinimumHeight((int) (100 * displayMetrics.density));

        final String unitId = "ca-app-pub-0000000000000000/0000000003";
        final AdSize adSize = AdSize.MEDIUM;
        AdCardLoader.loadAd(unitId, adSize, cardView);

        AppSettings prefs = this.appPref;
        // appPref is null-checked before each use, and checkNotNull throws NullPointerException if
        // it is null, so bindContent needs the settings store to exist already.
        Intrinsics.checkNotNull(prefs);
        final String flashBatteryLevel;
        // The stored battery level is the format argument of the percentage string resource.
        flashBatteryLevel = this.getString(R.string.percentage, prefs.getInt("flash_battery_level"));
        b.batteryPercentText.setText(flashBatteryLevel);

        final String selectedFlashModeValue;
        selectedFlashModeValue = SettingsText.getFlashModeText(this);
        b.flashModeText.setText(selectedFlashModeValue);

        final String selectedNumberOfFlashValue;
        selectedNumberOfFlashValue = SettingsText.getNumberOfFlashText(this);
        b.numberOfFlashText.setText(selectedNumberOfFlashValue);

        final String flashSettingValue;
        flashSettingValue = SettingsText.getFlashSettingText(this);
        b.flashPatternText.setText(flashSettingValue);

        prefs = this.appPref;
        Intrinsics.checkNotNull(prefs);
        // Sets the dimmed or enabled look from the saved master switch before any listener is
        // attached, so restoring it writes nothing back.
        this.updateFlashControls(prefs.getBoolean("flash_alert_switch"));

        prefs = this.appPref;
        Intrinsics.checkNotNull(prefs);
        final boolean a_isChecked;
        a_isChecked = prefs.getBoolean("flash_alert_switch");
        final MaterialSwitch alertSwitch = b.flashAlertsSwitch;
        alertSwitch.setChecked(a_isChecked);

        prefs = this.appPref;
        Intrinsics.checkNotNull(prefs);
        final boolean b_isChecked;
        b_isChecked = prefs.getBoolean("flash_alert_switch_call");
        final MaterialSwitch callSwitch = b.flashCallSwitch;
        callSwitch.setChecked(b_isChecked);

        prefs = this.appPref;
        Intrinsics.checkNotNull(prefs);
        final boolean c_isChecked;
        c_isChecked = prefs.getBoolean("flash_alert_switch_sms");
        final MaterialSwitch smsSwitch = b.flashSmsSwitch;
        smsSwitch.setChecked(c_isChecked);

        prefs = this.appPref;
        Intrinsics.checkNotNull(prefs);
        final boolean d_isChecked;
        d_isChecked = prefs.getBoolean("flash_alert_switch_notification_app");
        final MaterialSwitch notificationSwitch = b.flashNotificationSwitch;
        notificationSwitch.setChecked(d_isChecked);

        prefs = this.appPref;
        Intrinsics.checkNotNull(prefs);
        final boolean e_isChecked;
        e_isChecked = prefs.getBoolean("disable_flash_when_screen_on");
        final MaterialSwitch screenOnSwitch = b.screenOnSwitch;
        screenOnSwitch.setChecked(e_isChecked);

        // Listeners are attached only after every switch has its saved state. If they were
        // attached earlier, each setChecked above would call onCheckedChanged and write the value
        // again. A switch restored as on without its permission would be turned off and start a
        // request.
        alertSwitch.setOnCheckedChangeListener(this);
        callSwitch.setOnCheckedChangeListener(this);
        smsSwitch.setOnCheckedChangeListener(this);
        notificationSwitch.setOnCheckedChangeListener(this);
        screenOnSwitch.setOnCheckedChangeListener(this);

        b.flashAlertsLayout.setOnClickListener(this);
        b.flashCallLayout.setOnClickListener(this);
        b.flashSmsLayout.setOnClickListener(this);
        b.flashModeLayout.setOnClickListener(this);
        b.flashNotificationLayout.setOnClickListener(this);
        b.flashSettingLayout.setOnClickListener(this);
        b.numberOfFlashLayout.setOnClickListener(this);
        b.screenOnLayout.setOnClickListener(this);
        b.batteryPercentageLayout.setOnClickListener(this);
    }

    @Override
    public final void onPrefChanged(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Each case refreshes only the label built from the changed key. Any key not listed,
        // including the switch keys, leaves the screen unchanged.
        switch (key) {
            // The three mode keys share one label, so a change to any of them recomputes the whole
            // text through SettingsText.
            case "flash_mode_vibrate":
            case "flash_mode_silent":
            case "flash_mode_normal":
                final HomeBindingBase modeBinding;
                modeBinding = (HomeBindingBase) this.getBinding();
                final String flashModeValue = SettingsText.getFlashModeText(this);
                modeBinding.flashModeText.setText(flashModeValue);
                break;

            case "notification_flash_count":
            case "sms_flash_count":
                final HomeBindingBase countBinding;
                countBinding = (HomeBindingBase) this.getBinding();
                final String numberOfFlashValue = SettingsText.getNumberOfFlashText(this);
                countBinding.numberOfFlashText.setText(numberOfFlashValue);
                break;

            case "flash_on_time":
            case "flash_off_time":
                final HomeBindingBase timeBinding;
                timeBinding = (HomeBindingBase) this.getBinding();
                final String flashSettingValue = SettingsText.getFlashSettingText(this);
                timeBinding.flashPatternText.setText(flashSettingValue);
                break;

            case "flash_battery_level":
                AppSettings prefs = this.appPref;
                Intrinsics.checkNotNull(prefs);
                // The value is read back from the store because onPrefChanged only receives the
                // key.
                final int value = prefs.getInt("flash_battery_level");

                final String flashBatteryLevel;
                final HomeBindingBase batteryBinding;
                batteryBinding = (HomeBindingBase) this.getBinding();
                // The int is boxed to Object so it can be passed as the getString format argument.
                final Object arg = value;
                flashBatteryLevel = this.getString(R.string.percentage, arg);
                batteryBinding.batteryPercentText.setText(flashBatteryLevel);
                break;
        }
    }

    @Override
    public final void onCheckedChanged(
            final CompoundButton compoundButton, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
        // These defaults remain only on the default branch, which returns before the write at the
        // bottom.
        String key = "";
        AppSettings prefs = null;
        switch (compoundButton.getId()) {
            case R.id.switchFlashNotification:
                // Turning the switch on without notification access sets it back to off and asks
                // for access instead of saving. The listener is still attached, so that
                // setChecked(false) runs this method again with isChecked false, which stores
                // false for this key. Turning the switch off never checks access.
                if (isChecked && !PermissionHelper.hasNotificationAccess(this)) {
                    final HomeBindingBase t;
                    t = (HomeBindingBase) this.getBinding();
                    t.flashNotificationSwitch.setChecked(false);
                    ActivityHelper.requestNotificationAccess(this, new PermissionResultCallback(this, 3));
                    return;
                }
                prefs = this.appPref;
                Intrinsics.checkNotNull(prefs);
                key = "flash_alert_switch_notification_app";
                break;

            case R.id.switchFlashSMS:
                // Same flow as the notification switch: SMS alerts also need notification access,
                // and the re-entrant call from the revert stores false for the SMS key.
                if (isChecked && !PermissionHelper.hasNotificationAccess(this)) {
                    final HomeBindingBase s;
                    s = (HomeBindingBase) this.getBinding();
                    s.flashSmsSwitch.setChecked(false);
                    ActivityHelper.requestNotificationAccess(this, new PermissionResultCallback(this, 2));
                    return;
                }
                prefs = this.appPref;
                Intrinsics.checkNotNull(prefs);
                key = "flash_alert_switch_sms";
                break;

            case R.id.sw_flash_call:
                // Call alerts need READ_PHONE_STATE; without it the switch is reverted and a
                // runtime permission request is made with its own callback.
                if (isChecked && !PermissionHelper.hasPermission(this, "android.permission.READ_PHONE_STATE")) {
                    final HomeBindingBase u;
                    u = (HomeBindingBase) this.getBinding();
                    final MaterialSwitch callSwitch2 = u.flashCallSwitch;
                    callSwitch2.setChecked(false);
                    ActivityHelper.requestPermissions(
                            this,
                            new String[] {"android.permission.READ_PHONE_STATE"},
                            new PermissionResultCallback(this, 1));
                    return;
                }
                prefs = this.appPref;
                Intrinsics.checkNotNull(prefs);
                key = "flash_alert_switch_call";
                break;

            case R.id.swFlashAlerts:
                // Only turning the master switch on is checked; turning it off always dims the
                // rows and saves false.
                if (isChecked) {
                    final String[] permissions = RequiredPermissions.permissions;
                    final int sdk = Build.VERSION.SDK_INT;
                    // The camera permission is checked only when the device runs API level 23
                    // exactly. On any other level, turning the switch on goes straight to the save
                    // below.
                    if (sdk == 23 && !PermissionHelper.hasPermission(this, "android.permission.CAMERA")) {
                        final HomeBindingBase i1;
                        i1 = (HomeBindingBase) this.getBinding();
                        final MaterialSwitch flashAlertsSwitch = i1.flashAlertsSwitch;
                        flashAlertsSwitch.setChecked(false);
                        ActivityHelper.requestPermissions(
                                this,
                                new String[] {"android.permission.CAMERA"},
                                new PermissionResultCallback(this, 0));
                        return;
                    }
                }
                // The dependent rows are updated before saving, so the call, SMS and notification
                // rows dim as soon as the switch goes off.
                this.updateFlashControls(isChecked);
                prefs = this.appPref;
                Intrinsics.checkNotNull(prefs);
                key = "flash_alert_switch";
                break;

            case R.id.swScreenON:
                prefs = this.appPref;
                Intrinsics.checkNotNull(prefs);
                key = "disable_flash_when_screen_on";
                break;

            default:
                return;
        }
        // Writes the new state under the key chosen above. Every listed switch reaches this unless
        // a permission branch returned early.
        prefs.putValue(isChecked, key);
    }

    @Override
    public void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            case R.id.rlFlashAlerts:
                final MaterialSwitch flashAlertsSwitch;
                flashAlertsSwitch = ((HomeBindingBase) this.getBinding()).flashAlertsSwitch;
                // performClick toggles the switch and calls its listener, so a tap on the row goes
                // through the same permission checks as a tap on the switch itself.
                flashAlertsSwitch.performClick();
                break;

            case R.id.rl_flash_call:
                final HomeBindingBase a;
                a = (HomeBindingBase) this.getBinding();
                final MaterialSwitch callSwitch = a.flashCallSwitch;
                callSwitch.performClick();
                break;

            case R.id.rl_flash_mode:
                // The mode, count, pattern and battery rows each open their own dialog through
                // ActivityHelper.showDialog.
                DialogFragment dlg = new FlashModeDialog();
                ActivityHelper.showDialog(dlg, this);
                break;

            case R.id.rl_number_of_flash:
                dlg = new NumberOfFlashDialog();
                ActivityHelper.showDialog(dlg, this);
                break;

            case R.id.rl_flash_setting:
                dlg = new FlashPatternDialog();
                ActivityHelper.showDialog(dlg, this);
                break;

            case R.id.rl_battery_percentage:
                dlg = new FlashDialogBase();
                ActivityHelper.showDialog(dlg, this);
                break;

            case R.id.rl_flash_notification:
                // This row opens the app picker instead of toggling its switch. Without
                // notification access it only asks for access, with a null callback, so the user
                // must tap again after granting it.
                if (PermissionHelper.hasNotificationAccess(this)) {
                    final Intent i = new Intent(this, NotificationActivity.class);
                    this.startActivity(i);
                } else {
                    ActivityHelper.requestNotificationAccess(this, null);
                }
                break;

            case R.id.rl_flash_sms:
                final HomeBindingBase b;
                b = (HomeBindingBase) this.getBinding();
                final MaterialSwitch smsSwitch = b.flashSmsSwitch;
                smsSwitch.performClick();
                break;

            case R.id.rl_screen_on:
                final HomeBindingBase c;
                c = (HomeBindingBase) this.getBinding();
                final MaterialSwitch screenONSwitch = c.screenOnSwitch;
                screenONSwitch.performClick();
                break;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        final MenuInflater inflater;
        inflater = this.getMenuInflater();
        final int menuRes = R.menu.home_menu;
        inflater.inflate(menuRes, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        final boolean b;
        final Intent i;
        final int itemId = item.getItemId();
        // The three items handled here return true; any other id is passed to the superclass
        // handler, whose result is returned.
        switch (itemId) {
            case R.id.about:
                i = new Intent(this, AboutActivity.class);
                this.startActivity(i);
                b = true;
                break;

            case R.id.menu_item_feedback:
                i = new Intent(this, FeedbackActivity.class);
                this.startActivity(i);
                b = true;
                break;

            case R.id.menu_item_share:
                b = true;
                // The English-locale app name is used both in the shared text and as the chooser
                // title.
                final String appName = ActivityHelper.getAppName(this, Locale.ENGLISH);
                final StringBuilder sb = new StringBuilder();

                final String enter = "\n               ";

                final String shortDesc = "\n               - the best app to get flash alerts on Call, SMS and Notifications. Get the app at \n               ";
                // trimIndent drops the blank first and last lines and the shared 15-space indent.
                // The text becomes three lines: the app name, the line starting with "- the best
                // app", and the store link ending in this package name.
                final String text =
                        StringsKt.trimIndent(
                                sb.append(enter)
                                        .append(appName)
                                        .append(shortDesc)
                                        .append("https://play.google.com/store/apps/details?id=")
                                        .append(this.getPackageName())
                                        .append("\n               ")
                                        .toString());
                final Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                final String chooserTitle;
                chooserTitle = appName;
                // If the chooser cannot be started, the exception is ignored and the item still
                // counts as handled.
                try {
                    final Intent intent2 = Intent.createChooser(sendIntent, chooserTitle);
                    this.startActivity(intent2);
                } catch (final Exception e) {

                }
                break;

            default:
                {
                    b = super.onOptionsItemSelected(item);
                }
        }
        return b;
    }

    /**
     * Alpha is 1.0 when enabled and 0.4 when not, so with enabled false the three icons are drawn
     * at 40% opacity and their rows are disabled through ViewUtils. The switches inside keep their
     * saved values.
     */
    public final void updateFlashControls(final boolean enabled) {
        final HomeBindingBase k = (HomeBindingBase) this.getBinding();
        float f = enabled ? 1.0f : 0.4f;
        k.flashCallIcon.setAlpha(f);
        f = enabled ? 1.0f : 0.4f;
        ((HomeBindingBase) this.getBinding()).smsIcon.setAlpha(f);
        f = enabled ? 1.0f : 0.4f;
        ((HomeBindingBase) this.getBinding()).notificationIcon.setAlpha(f);
        ViewUtils.setEnabled(((HomeBindingBase) this.getBinding()).flashCallLayout, enabled);
        ViewUtils.setEnabled(((HomeBindingBase) this.getBinding()).flashSmsLayout, enabled);
        ViewUtils.setEnabled(((HomeBindingBase) this.getBinding()).flashNotificationLayout, enabled);
    }
}
