package adbanner;

import arrayutil.FunctionBase;

public final class AdCallbackFactory extends FunctionBase implements functions.Producer {

    /**
     * Shared zero-arity instance; each invoke call returns a new no-op listener.
     */
    public static final AdCallbackFactory instance = new AdCallbackFactory(0);

    @Override
    public final Object invoke() {
        return new NoOpAdListener();
    }

    public AdCallbackFactory(int arity) {
        super(arity);
    }
}
