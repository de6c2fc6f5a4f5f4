/*
 * Click handler for the permission dialog's buttons. Mode 0 dismisses the dialog; any other mode
 * opens this app's system details settings screen through the dialog's result launcher.
 */
package permission;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener{
    public final PermissionSettingDialog dialog;
    public final int mode;

    @Override public final void onClick(View v) {
        switch (mode) {
            case 0: {                
                dialog.dismiss();
                break;
            }
            default: {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package" URI built from the app's own package name points the settings screen
                // at this app.
                intent.setData(Uri.fromParts("package", dialog.requireContext().getPackageName(), null));
                dialog.resultLauncher.launch(intent);
                break;
            }
        }
    }

    public DialogClickListener(PermissionSettingDialog dialog, int mode) {
        super();
        this.mode = mode;
        this.dialog = dialog;
    }
}
