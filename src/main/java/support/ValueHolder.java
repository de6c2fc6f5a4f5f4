package support;

/**
 * Holds the event sink that a sensor listener reports to.
 */
public final class ValueHolder {
    /**
     * Set once here; it is typed Object, so readers must cast.
     */
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
