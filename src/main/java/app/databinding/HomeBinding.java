/*
 * Builds the binding for a scrolling layout with 38 slots. There is one included bottom-ads
 * binding, and 35 views are found by id, including a MaterialToolbar, a ScrollView, nine
 * RelativeLayout rows, five MaterialSwitches, eight ShapeableImageViews and the TextViews. The
 * private constructor passes 23 of these slots to the base class, in an order that differs from
 * slot order. A dirtyFlags mask guarded by this object's monitor drives the cycle: invalidateAll
 * sets bit value 2 and cascades to the ads child, executeBindings clears the mask and runs the
 * child, and hasPendingBindings checks this binding and then the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralnezo.flashlightalert.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;


public final class HomeBinding extends HomeBindingBase {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Slots 0 to 37. The only include is bottom_ads, recorded under container slot 1 and
        // filling slot 2, so the toolbar here is a plain view rather than a child binding.
        includedLayouts = new IncludedLayouts(38);
        includedLayouts.setIncludes(1, new String[]{"bottom_ads"}, new int[]{2}, new int[]{R.layout.bottom_ads});
        // Ids fill slots 3 through 37 in layout order; for example R.id.swFlashAlerts takes slot 6
        // and R.id.tvBatteryPercent slot 37.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbarHomeActivity, 3);
        viewIdMap.put(R.id.svHomeScree, 4);
        viewIdMap.put(R.id.rlFlashAlerts, 5);
        viewIdMap.put(R.id.swFlashAlerts, 6);
        viewIdMap.put(R.id.rl_flash_call, 7);
        viewIdMap.put(R.id.icon_flash_call, 8);
        viewIdMap.put(R.id.tv_flash_call_title, 9);
        viewIdMap.put(R.id.sw_flash_call, 10);
        viewIdMap.put(R.id.rl_flash_sms, 11);
        viewIdMap.put(R.id.icon_flash_sms, 12);
        viewIdMap.put(R.id.tv_flash_sms_title, 13);
        viewIdMap.put(R.id.switchFlashSMS, 14);
        viewIdMap.put(R.id.rl_flash_notification, 15);
        viewIdMap.put(R.id.icon_flash_notification, 16);
        viewIdMap.put(R.id.tv_flash_notification_title, 17);
        viewIdMap.put(R.id.switchFlashNotification, 18);
        viewIdMap.put(R.id.rl_flash_setting, 19);
        viewIdMap.put(R.id.icon_flash_speed, 20);
        viewIdMap.put(R.id.tv_flash_pattern_title, 21);
        viewIdMap.put(R.id.tv_flash_pattern, 22);
        viewIdMap.put(R.id.rl_number_of_flash, 23);
        viewIdMap.put(R.id.icon_number_of_flash, 24);
        viewIdMap.put(R.id.tv_Number_of_flash_title, 25);
        viewIdMap.put(R.id.tvNumberOfFlash, 26);
        viewIdMap.put(R.id.rl_flash_mode, 27);
        viewIdMap.put(R.id.icon_flash_mode, 28);
        viewIdMap.put(R.id.tv_flash_mode_title, 29);
        viewIdMap.put(R.id.tv_flash_mode, 30);
        viewIdMap.put(R.id.rl_screen_on, 31);
        viewIdMap.put(R.id.icon_screen_on, 32);
        viewIdMap.put(R.id.tv_screen_on, 33);
        viewIdMap.put(R.id.swScreenON, 34);
        viewIdMap.put(R.id.rl_battery_percentage, 35);
        viewIdMap.put(R.id.icon_flash_battery, 36);
        viewIdMap.put(R.id.tvBatteryPercent, 37);
    }
    public long dirtyFlags;

    public HomeBinding(View view) {

        this(view, mapBindings(view, 38, includedLayouts, viewIdMap));
    }

    private HomeBinding(View view, Object[] bindings) {
        // The argument order follows the base constructor, not slot numbers. Icons come from slots
        // 8, 16 and 12; switches from 6, 10, 34, 18 and 14, in the base order flashAlerts,
        // flashCall, screenOn, flashNotification, flashSms; texts from 37, 30, 22 and 26.
        // Reordering a slot means editing this call.
        super(view, (ShapeableImageView) bindings[8], (ShapeableImageView) bindings[16], (ShapeableImageView) bindings[12], (BottomAdsBindingBase) bindings[2], (RelativeLayout) bindings[35], (RelativeLayout) bindings[5], (RelativeLayout) bindings[7], (RelativeLayout) bindings[27], (RelativeLayout) bindings[15], (RelativeLayout) bindings[19], (RelativeLayout) bindings[11], (RelativeLayout) bindings[23], (RelativeLayout) bindings[31], (MaterialSwitch) bindings[6], (MaterialSwitch) bindings[10], (MaterialSwitch) bindings[34], (MaterialSwitch) bindings[18], (MaterialSwitch) bindings[14], (MaterialToolbar) bindings[3], (TextView) bindings[37], (TextView) bindings[30], (TextView) bindings[22], (TextView) bindings[26]);

        // These locals recast slots, several of them the same slots just passed to super (for
        // example 8, 16 and 12). Each cast still fails with ClassCastException if the layout puts
        // another type there.
        ShapeableImageView iconFlashBattery = (ShapeableImageView) bindings[36];

        ShapeableImageView iconFlashCall = (ShapeableImageView) bindings[8];

        ShapeableImageView iconFlashMode = (ShapeableImageView) bindings[28];

        ShapeableImageView iconFlashNotification = (ShapeableImageView) bindings[16];

        ShapeableImageView iconFlashSms = (ShapeableImageView) bindings[12];

        ShapeableImageView iconFlashSpeed = (ShapeableImageView) bindings[20];

        ShapeableImageView iconNumberOfFlash = (ShapeableImageView) bindings[24];

        ShapeableImageView iconScreenOn = (ShapeableImageView) bindings[32];



        RelativeLayout rlBatteryPercentage = (RelativeLayout) bindings[35];

        RelativeLayout rlFlashAlerts = (RelativeLayout) bindings[5];

        RelativeLayout rlFlashCall = (RelativeLayout) bindings[7];

        RelativeLayout rlFlashMode = (RelativeLayout) bindings[27];

        RelativeLayout rlFlashNotification = (RelativeLayout) bindings[15];

        RelativeLayout rlFlashSetting = (RelativeLayout) bindings[19];

        RelativeLayout rlFlashSms = (RelativeLayout) bindings[11];

        RelativeLayout rlNumberOfFlash = (RelativeLayout) bindings[23];

        RelativeLayout rlScreenOn = (RelativeLayout) bindings[31];

        // Slot 4 must hold a ScrollView, since no other code here reads it.
        ScrollView svHomeScree = (ScrollView) bindings[4];

        MaterialSwitch swFlashAlerts = (MaterialSwitch) bindings[6];

        MaterialSwitch swFlashCall = (MaterialSwitch) bindings[10];

        MaterialSwitch swScreenON = (MaterialSwitch) bindings[34];

        MaterialSwitch switchFlashNotification = (MaterialSwitch) bindings[18];

        MaterialSwitch switchFlashSMS = (MaterialSwitch) bindings[14];

        // Slot 3 is the toolbar found by id, the same object the base class stores as toolbar.
        MaterialToolbar toolbarHomeActivity = (MaterialToolbar) bindings[3];

        TextView tvBatteryPercent = (TextView) bindings[37];

        TextView tvFlashCallTitle = (TextView) bindings[9];

        TextView tvFlashMode = (TextView) bindings[30];

        TextView tvFlashModeTitle = (TextView) bindings[29];

        TextView tvFlashNotificationTitle = (TextView) bindings[17];

        TextView tvFlashPattern = (TextView) bindings[22];

        TextView tvFlashPatternTitle = (TextView) bindings[21];

        TextView tvFlashSmsTitle = (TextView) bindings[13];

        TextView tvNumberOfFlash = (TextView) bindings[26];

        TextView tvNumberOfFlashTitle = (TextView) bindings[25];

        TextView tvScreenOn = (TextView) bindings[33];




        // All bits start set; invalidateAll at the end replaces the mask with 2.
        this.dirtyFlags = -1L;

        // Only the ads child can be registered here, since it is this binding's only include.
        if (this.bottomAds != null) {
            setContainedBinding(this.bottomAds);
        }

        ((LinearLayout) bindings[0]).setTag(null);

        ((LinearLayout) bindings[1]).setTag(null);

        // Makes this binding reachable from the root view through getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);

        // Runs last so the child and the mask are both set up before the first rebind request.
        invalidateAll();

    }

    @Override

    public final void executeBindings() {

        synchronized (this) {

            // Cleared under the lock before the child runs, so a concurrent invalidateAll is not
            // lost.
            dirtyFlags = 0;

        }

        // This binding has no data-driven views of its own; executing only forwards to the ads
        // child.
        executeBindingsOn(bottomAds);

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        // Consulted only after this binding's own mask reads 0.
        if (bottomAds.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override

    public final void invalidateAll() {

        synchronized (this) {

            // Uses 2 here, unlike the 4 used by bindings with two includes; any nonzero value
            // makes hasPendingBindings return true.
            dirtyFlags = 2;

        }

        // The child is marked before requestRebind so its work is pending when the rebind happens.
        bottomAds.invalidateAll();

        requestRebind();

    }

}
