package splash;

import android.content.Intent;
import android.view.View;

import com.ralnezo.flashlightalert.SplashScreenActivity;
import com.ralnezo.flashlightalert.ui.activities.HomeActivity;

/** Click listener of the splash screen; mode 0 is the Continue button of the terms screen. */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Modes other than 0 do nothing.
        switch (this.mode) {
            case 0: {
                // Continue: the terms are accepted once, then the alert switches whose permission
                // is gone are turned off and HomeActivity replaces the splash.
                SplashScreenActivity activity = (SplashScreenActivity) this.target;
                activity.appPreferences.putValue(Boolean.TRUE, "is_backtracking_terms_accepted");
                activity.resetDeniedPermissions();
                // The switches are reset before HomeActivity starts, so Home opens with them
                // already off.
                activity.startActivity(new Intent(activity, HomeActivity.class));
                // Finishing drops the splash from the back stack, so Back does not return to the
                // terms.
                activity.finish();
                break;
            }
        }
    }
}
