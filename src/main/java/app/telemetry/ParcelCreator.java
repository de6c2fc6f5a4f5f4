/*
 * Adds nothing to its superclass: the binder, descriptor and integer code go straight to its
 * constructor.
 */
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ia;

public final class ParcelCreator extends ia {
    public ParcelCreator(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
