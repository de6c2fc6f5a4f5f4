package androidx.activity;

import android.view.View;

import app.dialog.FlashPatternDialog;

/**
 * The app's own runnables under a library package name. Kind 13: once Custom is checked, scrolls
 * the flash pattern dialog down so that the custom sliders come into view.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                FlashPatternDialog dialog = (FlashPatternDialog) target;
                dialog.scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            default:
                break;
        }
    }
}
