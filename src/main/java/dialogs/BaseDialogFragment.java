package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment base: hands the framework's view callbacks on to the two-argument and one-argument
 * forms the dialogs override, and {@link #l(int)} on to getString.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is dropped, so the dialogs restore nothing through it.
        return onCreateView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The framework's handling runs before the dialog's own hook.
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public final String l(int id) {
        // Throws if the fragment is not attached.
        return getString(id);
    }
}
