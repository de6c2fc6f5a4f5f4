package helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnezo.flashlightalert.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import permission.PermissionSettingDialog;

/**
 * The app's own helpers for asking permissions and showing dialogs.
 */
public final class ActivityHelper {
    /**
     * Gives each registration its own key, so overlapping requests never share a registry entry.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    private ActivityHelper() {
    }

    /**
     * Opens the notification-listener settings; once the user comes back the callback, if any, is
     * told whether notification access is now granted.
     */
    public static void requestNotificationAccess(final ComponentActivity activity, final Function1 callback) {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        launchOnce(activity, new ActivityResultContracts.StartActivityForResult(), intent, result -> {
            if (callback != null) {
                // The callback gets the current access state, not the activity's result code.
                callback.invoke(PermissionHelper.hasNotificationAccess(activity));
            }
        });
    }

    /**
     * Asks for the permissions; the callback is told whether all were granted. A permission denied
     * for good is explained by the permission settings dialog, which tells the callback on dismiss.
     */
    public static void requestPermissions(final FragmentActivity activity, final String[] permissions, final Function1 callback) {
        launchOnce(activity, new ActivityResultContracts.RequestMultiplePermissions(), permissions, (Map<String, Boolean> result) -> {
            ArrayList<String> denied = new ArrayList<>();
            boolean deniedForGood = false;
            for (String permission : permissions) {
                // A missing entry counts as denied, just like false.
                if (!Boolean.TRUE.equals(result.get(permission))) {
                    denied.add(permission);
                    // No rationale after a denial means the system won't ask again. One such
                    // permission sends all the denied ones to the settings dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        deniedForGood = true;
                    }
                }
            }
            // For example, CAMERA granted and READ_PHONE_STATE denied with a rationale still shown
            // gives false.
            if (denied.isEmpty()) {
                callback.invoke(true);
            } else if (deniedForGood) {
                // Stored statically so that the dialog can still reach it after the request ends.
                helper.PermissionHelper.callback = callback;
                PermissionSettingDialog dialog = new PermissionSettingDialog();
                Bundle args = new Bundle();
                // Only the denied permissions are passed to the dialog.
                args.putStringArray("perm_const_1", denied.toArray(new String[0]));
                dialog.setArguments(args);
                showDialog(dialog, activity);
            } else {
                callback.invoke(false);
            }
        });
    }

    public static void showDialog(DialogFragment dialog, FragmentActivity activity) {
        // The class name serves as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getName());
    }

    /** The app name as it reads in the given locale. */
    public static String getAppName(Context context, Locale locale) {
        // A copy, so the context's own configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getString(R.string.app_name);
    }

    /**
     * Registers without a lifecycle owner, so it may be done after the activity started, and
     * unregisters once the single result came.
     */
    private static <I, O> void launchOnce(ComponentActivity activity, ActivityResultContract<I, O> contract, I input, final ActivityResultCallback<O> callback) {
        // The array lets the result lambda reach the launcher that register returns after the
        // lambda is built.
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<I> launcher = activity.getActivityResultRegistry().register(
                "ActivityHelper#" + nextKey.getAndIncrement(), contract, result -> {
                    // The entry is unregistered before the callback runs, so it is freed even if
                    // the callback throws.
                    holder[0].unregister();
                    callback.onActivityResult(result);
                });
        holder[0] = launcher;
        launcher.launch(input);
    }
}
