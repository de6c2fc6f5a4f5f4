/*
 * Supplies a new no-op ad listener each time it is invoked; its single shared instance seeds
 * AdCardLoader's lazy value.
 */
package adbanner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdCallbackFactory extends Lambda implements Function0 {

    public static final AdCallbackFactory instance = new AdCallbackFactory(0);

    @Override
    public final Object invoke() {
        return new NoOpAdListener();
    }

    public AdCallbackFactory(int arity) {
        super(arity);
    }
}
