/*
 * Callback interface with a single no-argument method, onChanged.
 */
package app.listener;

public interface Updatable {

    void onChanged();

}
