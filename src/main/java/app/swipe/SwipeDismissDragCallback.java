/*
 * Drives a horizontal swipe-to-dismiss drag for a SwipeDismissBehavior. It lets one pointer
 * capture the view at a time and limits movement to the range the behaviour's d value allows. As
 * the view moves away from where it started, it fades. On release it settles either back at its
 * start or a full width off to one side. originalLeft, set on capture, is the reference point for
 * limiting, fading and the release decision.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.r0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import customview.ViewDragCallback;

import java.util.WeakHashMap;

import viewcompat.ViewCompat;
import viewcompat.ViewLayout;
import viewcompat.ViewTags;

public final class SwipeDismissDragCallback extends ViewDragCallback {

    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer is captured; reset to -1 on release.
     */
    public int capturedPointerId;
    /**
     * Left edge of the view when it was captured.
     */
    public int originalLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
        this.capturedPointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedId = this.capturedPointerId;
        // A pointer may capture only when none is held or when it is the same pointer, and the
        // behaviour's w must also return true for the view.
        return (capturedId == -1 || capturedId == pointerId) && this.swipeBehavior.w(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        // reading the shared map makes sure ViewTags is initialised
        WeakHashMap tags = ViewTags.TAGS;
        boolean isRtl = ViewLayout.getLayoutDirection(view) == 1;
        int minLeft;
        int maxLeft;
        // For a view 100 wide with originalLeft 0: d 0 gives 0..100 left-to-right and -100..0
        // right-to-left, d 1 gives the reverse, and any other value gives -100..100.
        int direction = this.swipeBehavior.d;
        if (direction == 0) {
            if (isRtl) {
                minLeft = this.originalLeft - view.getWidth();
                maxLeft = this.originalLeft;
            } else {
                minLeft = this.originalLeft;
                maxLeft = minLeft + view.getWidth();
            }
        } else if (direction != 1) {
            minLeft = this.originalLeft - view.getWidth();
            maxLeft = this.originalLeft + view.getWidth();
        } else if (isRtl) {
            minLeft = this.originalLeft;
            maxLeft = minLeft + view.getWidth();
        } else {
            minLeft = this.originalLeft - view.getWidth();
            maxLeft = this.originalLeft;
        }
        // Example: with bounds 0..100, a drag to -30 returns 0 and a drag to 150 returns 100.
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returns the current top, so the view never moves vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.capturedPointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
            // c is true only while requestDisallowInterceptTouchEvent runs.
            swipeDismissBehavior.c = true;
            // Stops the parent from intercepting the rest of this gesture.
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.swipeBehavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // Fade band edges as fractions f and g of the width. Example: width 200 with f 0.1 and g
        // 0.6 gives a band of 20..120, and a distance of 70 gives alpha 1 - 50/100 = 0.5.
        float width = ((float) view.getWidth()) * swipeDismissBehavior.f;
        float width2 = ((float) view.getWidth()) * swipeDismissBehavior.g;
        float abs = (float) Math.abs(left - this.originalLeft);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetLeft;
        // Cleared first, so the next touch can capture even if the view settles back.
        this.capturedPointerId = -1;
        int width = view.getWidth();
        boolean dismiss = true;
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // A nonzero fling decides by its direction; with zero velocity, the distance moved
        // decides.
        if (xVelocity != 0.0f) {
            WeakHashMap tags = ViewTags.TAGS;
            boolean isRtl = ViewLayout.getLayoutDirection(view) == 1;
            int direction = swipeDismissBehavior.d;
            // d 2 dismisses on any fling. d 0 needs a positive fling left-to-right and a negative
            // one right-to-left. d 1 needs the reverse. Any other value never dismisses on a
            // fling.
            if (direction == 2) {
                // any fling direction dismisses
            } else if (direction == 0) {
                if (isRtl) {
                    if (!(xVelocity < 0.0f)) {
                        dismiss = false;
                    }
                } else if (!(xVelocity > 0.0f)) {
                    dismiss = false;
                }
            } else if (direction != 1) {
                dismiss = false;
            } else {
                if (isRtl) {
                    if (!(xVelocity > 0.0f)) {
                        dismiss = false;
                    }
                } else if (!(xVelocity < 0.0f)) {
                    dismiss = false;
                }
            }
        } else {
            int left = view.getLeft() - this.originalLeft;
            // Example: width 200 and e 0.5 need a move of at least 100; a move of 99 snaps back.
            if (Math.abs(left) < Math.round(((float) view.getWidth()) * swipeDismissBehavior.e)) {
                dismiss = false;
            }
        }
        if (!dismiss) {
            targetLeft = this.originalLeft;
        } else if (xVelocity < 0.0f || view.getLeft() < this.originalLeft) {
            targetLeft = this.originalLeft - width;
        } else {
            targetLeft = this.originalLeft + width;
        }
        // Only when settleAt returns true is a runnable built from the behaviour, the view and the
        // dismiss flag posted for the next animation frame.
        if (swipeDismissBehavior.a.settleAt(targetLeft, view.getTop())) {
            r0_2 settleRunnable = new r0_2(swipeDismissBehavior, view, dismiss);
            WeakHashMap tags = ViewTags.TAGS;
            ViewCompat.postOnAnimation(view, settleRunnable);
        }
    }
}
