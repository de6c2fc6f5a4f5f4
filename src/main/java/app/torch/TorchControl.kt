package app.torch

/**
 * A torch that can be switched on and off and released when the flashing ends.
 */
interface TorchControl {
    fun setEnabled(enabled: Boolean)

    /**
     * Called when the flashing ends, to free what the torch holds.
     */
    fun release()
}
