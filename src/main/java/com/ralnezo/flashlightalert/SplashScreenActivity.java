/*
 * Either sends the user straight to HomeActivity or shows the terms, with links and a continue
 * button. Whether the terms were accepted is read from AppSettings at each onCreate. When they
 * were, alert switches whose permissions are now missing are turned off, then HomeActivity starts
 * and this activity finishes. The continue button's ClickHandler receives this activity.
 * resetDeniedPermissions is public and relies on appPreferences having been set by onCreate.
 */
package com.ralnezo.flashlightalert;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import app.selectapps.AppSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.ralnezo.flashlightalert.ui.activities.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

import permission.RequiredPermissions;

import splash.ClickHandler;
import splash.SplashCondition;

import helpers.PermissionHelper;

@SuppressLint({"CustomSplashScreen"})
public final class SplashScreenActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    // Set in onCreate right after super.onCreate; until then it is null, and
    // resetDeniedPermissions throws an uninitialized-property exception naming appPref.
    public AppSettings appPreferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate so the splash theme is applied before the activity
        // draws; on API 31 and above the platform splash screen API is used.
        SplashScreen splashHelper = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        AppSettings settings = AppSettings.Companion.getInstance(this);
        this.appPreferences = settings;
        boolean termsAccepted = settings.getBoolean("is_backtracking_terms_accepted");
        // The splash condition is built from the same accepted flag that chooses the path below.
        splashHelper.setKeepOnScreenCondition(new SplashCondition(termsAccepted));
        if(termsAccepted) {
            this.resetDeniedPermissions();
            this.startActivity(new Intent(this, HomeActivity.class));
            // finish() removes this activity, so going back from HomeActivity does not return
            // here.
            this.finish();
            return;
        }
        // Only users who have not accepted the terms get this layout; the accepted path never
        // inflates it.
        this.setContentView(R.layout.activity_splash_screen);
        // The two URLs fill the format arguments of the backtracking_terms string in that order.
        String terms = this.getString(R.string.backtracking_terms, "https://flashalert.example/privacy_policy.html", "https://flashalert.example/terms_of_use.html");
        TextView termsView = (TextView)this.findViewById(R.id.tvBacktrackingTerms);
        // LinkMovementMethod makes the anchor links produced by the HTML parsing clickable.
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        // The compact mode is passed to the HTML parser on API 24 and above; older devices use the
        // single-argument Html.fromHtml.
        Spanned text = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(terms, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(terms);
        termsView.setText(text);
        ((Button)this.findViewById(R.id.btnContinue)).setOnClickListener(new ClickHandler(0, this));
    }

    // Turns off the alert switches whose permissions are no longer granted
    public final void resetDeniedPermissions() {
        String[] permissions = RequiredPermissions.permissions;
        // The camera check runs from API 23, where runtime permissions start; older levels leave
        // the flash switch unchanged.
        if((Build.VERSION.SDK_INT >= 23 ? !PermissionHelper.hasPermission(this, "android.permission.CAMERA") : false)) {
            AppSettings settings = this.appPreferences;
            if(settings != null) {
                settings.putValue(Boolean.FALSE, "flash_alert_switch");
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("appPref");
                throw null;
            }
        }
        // Phone-state permission is checked on every API level and controls only the call switch.
        if(!PermissionHelper.hasPermission(this, "android.permission.READ_PHONE_STATE")) {
            AppSettings settings = this.appPreferences;
            if(settings != null) {
                settings.putValue(Boolean.FALSE, "flash_alert_switch_call");
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("appPref");
                throw null;
            }
        }
        // Missing notification access turns off two switches, the notification-app one and the SMS
        // one; each write reads appPreferences again and checks it for null.
        if(!PermissionHelper.hasNotificationAccess(this)) {
            AppSettings settings = this.appPreferences;
            if(settings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPref");
                throw null;
            }
            settings.putValue(Boolean.FALSE, "flash_alert_switch_notification_app");
            AppSettings smsSettings = this.appPreferences;
            if(smsSettings != null) {
                smsSettings.putValue(Boolean.FALSE, "flash_alert_switch_sms");
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("appPref");
                throw null;
            }
        }
    }
}
