package callbacks;

import com.ralnezo.flashlightalert.ui.activities.HomeActivity;

import app.databinding.HomeBindingBase;

import helpers.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told when a permission request of Home ends; kind says which switch asked: 0 master (camera),
 * 1 call (phone state), 2 SMS and 3 notification (notification access). The switch is turned on
 * once what it needs is granted, which stores its key as a tap would.
 */
public final class PermissionResultCallback implements Function1<Boolean, Unit> {
    public final HomeActivity activity;
    public final int kind;

    public PermissionResultCallback(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Boolean result) {
        // HomeActivity's binding must be a HomeBindingBase.
        HomeBindingBase b = (HomeBindingBase) this.activity.getBinding();
        switch (this.kind) {
            case 0:
                // The result argument is ignored and the permission is checked again, so a grant
                // made later in settings also turns the switch on.
                if (PermissionHelper.hasPermission(this.activity, "android.permission.CAMERA")) {
                    b.flashAlertsSwitch.setChecked(true);
                }
                break;
            case 1:
                if (PermissionHelper.hasPermission(this.activity, "android.permission.READ_PHONE_STATE")) {
                    b.flashCallSwitch.setChecked(true);
                }
                break;
            case 2:
                // The SMS switch depends on notification access, not on an SMS permission.
                if (PermissionHelper.hasNotificationAccess(this.activity)) {
                    b.flashSmsSwitch.setChecked(true);
                }
                break;
            // Any kind other than 0 to 2 is handled as the notification switch.
            default:
                if (PermissionHelper.hasNotificationAccess(this.activity)) {
                    b.flashNotificationSwitch.setChecked(true);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
