/*
 * Lets the user pick which apps' notifications trigger a flash. onCreate restores the select-all
 * box and starts AppsLoadTask, which builds the adapter off the main thread. Its onPostExecute
 * then attaches the adapter, hides the progress bar and shows the checkbox. If notification
 * listener access is missing, a dialog sends the user to the system settings. On return,
 * onActivityResult checks access again and either shows the dialog again or turns on app
 * notification flashing. Cancelling the dialog closes the screen.
 */
package com.ralnezo.flashlightalert.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.flashlightalert.AdBannerBuilder;
import com.ralnezo.flashlightalert.AppPreferences;
import com.ralnezo.flashlightalert.AppUtils;
import com.ralnezo.flashlightalert.R;
import com.google.android.gms.ads.g;

import java.lang.ref.WeakReference;

public class NotificationActivity extends AppCompatActivity {
    private CheckBox selectAllCheckBox;
    private RecyclerView recyclerView;
    private AppListAdapter adapter;
    private g adView;
    /**
     * Taken in the constructor, so it is ready before onCreate reads the stored select-all state.
     */
    private AppPreferences settings;

    public NotificationActivity() {
        settings = AppPreferences.getInstance();
    }

    private void showNotificationAccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.a(R.string.notification_access);

        // The message is formatted with the app's name as its argument.
        String msg = getString(R.string.dialog_notification_access_msg, getString(R.string.app_name));

        builder.a(false);
        builder.a(msg);
        // The go button opens the listener settings; the cancel button below finishes the
        // activity, so declining access closes this screen.
        builder.b(R.string.go, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openNotificationSettings();
            }
        });
        builder.a(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.a().show();
    }

    private void openNotificationSettings() {
        try {
            // The same action string as the platform's notification listener settings screen.
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // onActivityResult does not check this request code, so any returning result leads to
            // a fresh access check.
            startActivityForResult(intent, 501);
        } catch (Exception e) {
            AppUtils.showToast(this, getString(R.string.error_something_went_wrong));
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Access is read from the system's enabled listener list, not from resultCode. While it is
        // still missing, the dialog comes back, and it keeps coming back until the user grants
        // access or cancels.
        if (!NotificationListener.isNotificationAccessGranted(this)) {
            showNotificationAccessDialog();
        } else {
            // Granting access from here also turns on flashing for selected apps' notifications.
            settings.putBoolean("flash_alert_switch_notification_app", true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_notification);
        AppUtils.setupToolbar(this, getString(R.string.select_app));

        selectAllCheckBox = findViewById(R.id.app_select_checkbox);
        // Restored before the listener is attached further down, so this setChecked does not call
        // that listener.
        selectAllCheckBox.setChecked(settings.getBoolean("select_all"));

        recyclerView = findViewById(R.id.recycler_notification_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.j();

        // Loading the installed apps runs on a background thread; the UI below is set up without
        // waiting for it.
        new AppsLoadTask(this).execute();

        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Applies the new state to every row through the adapter and stores it under the
                // same key read at startup.
                adapter.setAllChecked(isChecked);
                settings.putBoolean("select_all", isChecked);
            }
        });

        adView = new AdBannerBuilder(this).build("YOUR_NOTIFICATION_AD_UNIT_ID");
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null)
            adView.c();
    }

    /**
     * Static and holding only a WeakReference, so a pending load does not keep a closed activity
     * in memory; each callback returns early if the activity has been collected.
     */
    private static class AppsLoadTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<NotificationActivity> activityRef;

        AppsLoadTask(NotificationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            NotificationActivity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            AppListLoader loader = new AppListLoader(activity);
            // The adapter is built here on the background thread and stored on the activity;
            // onPostExecute then attaches it on the main thread.
            activity.adapter = new AppListAdapter(activity, loader.load());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            NotificationActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Attaching the adapter, hiding the progress bar and showing the checkbox happen
            // together once loading has finished.
            activity.recyclerView.setAdapter(activity.adapter);
            ((ProgressBar) activity.findViewById(R.id.progress_load_app)).setVisibility(View.GONE);
            activity.selectAllCheckBox.setVisibility(View.VISIBLE);
            // The dialog is skipped when the activity is finishing, because a dialog cannot be
            // shown on a closing activity.
            if (!NotificationListener.isNotificationAccessGranted(activity) && !activity.isFinishing()) {
                activity.showNotificationAccessDialog();
            }
        }
    }
}
