package callbacks;

import app.selectapps.AppSettings;
import app.selectapps.PrefChangeListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when a preference flow closes: removes the listener that fed it from the settings.
 */
public final class PrefUnregisterBlock implements Function0<Unit> {
    public final AppSettings settings;
    public final int kind;
    public final PrefChangeListener listener;

    public PrefUnregisterBlock(AppSettings settings, int kind, PrefChangeListener listener) {
        this.settings = settings;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        // kind is not read, so every kind unregisters. The listener must be the same instance that
        // was registered.
        this.settings.prefs.unregisterOnSharedPreferenceChangeListener(this.listener);
        return Unit.INSTANCE;
    }
}
