package splash;

import androidx.core.splashscreen.SplashScreen;

/**
 * Keeps the splash screen on screen while the terms are accepted, since such a user leaves at once
 * for HomeActivity; otherwise the splash gives way to the terms screen.
 */
public final class SplashCondition implements SplashScreen.KeepOnScreenCondition {
    public final boolean termsAccepted;

    public SplashCondition(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // The field is final, so an accepted user keeps the splash until this activity goes.
        return this.termsAccepted;
    }
}
