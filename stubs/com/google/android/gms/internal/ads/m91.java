package com.google.android.gms.internal.ads;

import kotlin.ResultKt;

/** Decompiled name of Kotlin's Result createFailure: hands on to the Kotlin standard library. */
public final class m91 {
    private m91() {
    }

    public static Object e(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
