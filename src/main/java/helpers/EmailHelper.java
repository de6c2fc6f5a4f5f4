package helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.ralnezo.flashlightalert.R;

/**
 * The app's e-mail composer: opens an e-mail app addressed to the developer with the given
 * subject; an issue report carries the device details in its body. When no app can send it, the
 * error toast shows.
 */
public final class EmailHelper {
    private EmailHelper() {
    }

    public static void sendEmail(Activity activity, String subject, boolean withDeviceInfo) {
        // ACTION_SENDTO with a bare "mailto:" URI offers only apps that handle mailto links. The
        // address goes in EXTRA_EMAIL, which must be a String array.
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@devstudio.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, withDeviceInfo ? deviceInfo(activity) : "");
        // ActivityNotFoundException when no app matches, or any other failure, ends in the toast
        // rather than a crash.
        try {
            activity.startActivity(intent);
        } catch (final Exception e) {
            Toast.makeText(activity, activity.getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    private static String deviceInfo(Activity activity) {
        String versionName;
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            // A missing package leaves the version blank, and the report is still built.
            versionName = "";
        }
        // The leading newlines leave blank lines above the details for the user's own text.
        return "\n\n\n----- Device details -----"
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid version: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\nApp version: " + versionName;
    }
}
