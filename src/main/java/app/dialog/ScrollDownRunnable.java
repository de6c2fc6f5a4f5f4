package app.dialog;

import android.view.View;

/**
 * A step run later on a view. Kind 13: once Custom is checked, scrolls the flash pattern dialog
 * down so that the custom sliders come into view.
 */
public final class ScrollDownRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollDownRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // This runs later so the scroll sees the height after the custom sliders are laid out.
            case 13:
                FlashPatternDialog dialog = (FlashPatternDialog) target;
                dialog.scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            // Other kinds do nothing.
            default:
                break;
        }
    }
}
