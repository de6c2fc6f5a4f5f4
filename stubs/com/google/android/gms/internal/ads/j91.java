package com.google.android.gms.internal.ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Decompiled name of Kotlin's Intrinsics (and trimIndent), called from many files: hands on to the
 * Kotlin standard library.
 */
public final class j91 {
    private j91() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void p(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static String q(String text) {
        return StringsKt.trimIndent(text);
    }
}
