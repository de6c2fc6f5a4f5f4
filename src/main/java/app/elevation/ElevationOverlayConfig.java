/*
 * Captures the current theme's elevation-overlay settings and the screen density once, at
 * construction, into final public fields. Each attribute is resolved through the given context and
 * falls back to false or to color 0 when the theme leaves it undefined, so a missing attribute
 * gives a disabled overlay and zero colors rather than an exception.
 */
package app.elevation;

import android.content.Context;

import com.ralnezo.flashlightalert.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {
    public static final int ELEVATION_DP = 5;
    public final int accentColor;
    public final boolean elevationOverlayEnabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accent = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Scale from dp to pixels; at a density of 2.0, ELEVATION_DP of 5 comes to 10 px.
        float screenDensity = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = screenDensity;
    }
}
