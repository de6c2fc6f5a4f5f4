package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/** Decompiled name of material's MaterialColors: hands on to it. */
public final class xq0 {
    private xq0() {
    }

    public static int k(Context context, int colorAttributeResId, int defaultValue) {
        return MaterialColors.getColor(context, colorAttributeResId, defaultValue);
    }
}
