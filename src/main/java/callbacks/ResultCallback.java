/*
 * Handles an activity result on behalf of a dialog. Only kind 3 acts; any other kind ignores the
 * result.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import permission.PermissionSettingDialog;

/** Activity-result callback; kind 3: back from the app's settings page, the permission dialog closes. */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 3) {
            PermissionSettingDialog dialog = (PermissionSettingDialog) target;
            // The flag is set before dismiss, so it already holds true when the dialog closes.
            dialog.returnedFromSettings = true;
            dialog.dismiss();
        }
    }
}
