/*
 * Adapts three kinds of callback to one two-argument coroutine function, with kind choosing the
 * path. Kind 0 passes a string key to the activity's onPrefChanged. Kind 1 only checks that the
 * key is not null for a bottom sheet dialog. Any other kind forwards both arguments to a wrapped
 * Function2. Each path returns Unit unless the wrapped function suspends.
 */
package app.activity;

import app.sheet.BaseBottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ActionAdapter implements Function2<Object, Continuation, Object> {

    /**
     * Selects the branch in invoke; every value other than 0 and 1 takes the forwarding path.
     */
    public final int kind;
    /**
     * Must match kind: a BaseActivity for 0, a BaseBottomSheetDialog for 1, and a Function2
     * otherwise, or the cast in invoke throws ClassCastException.
     */
    public final Object delegate;

    public ActionAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                String key = (String) obj;
                ((BaseActivity) this.delegate).onPrefChanged(key);
                return Unit.INSTANCE;
            }
            case 1: {
                String key = (String) obj;
                ((BaseBottomSheetDialog) this.delegate).getClass();
                Intrinsics.checkNotNullParameter(key, "key");
                return Unit.INSTANCE;
            }
            default:
                Object result = ((Function2) this.delegate).invoke(obj, continuation);
                // The suspension marker is passed back so the caller suspends too; any completed
                // result is replaced by Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
        }
    }
}
