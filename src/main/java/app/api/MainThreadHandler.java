/*
 * Holds one CallbackHandler; the static mainHandler is built from a CallbackHandler created with 8
 * and the main looper.
 */
package app.api;

import android.os.Looper;

import handlers.CallbackHandler;

public final class MainThreadHandler {

    public final CallbackHandler handler;

    public MainThreadHandler(CallbackHandler handler, Looper looper) {
        this.handler = handler;
    }
    
    public static final MainThreadHandler mainHandler = new MainThreadHandler(new CallbackHandler(8), Looper.getMainLooper());    
}
