package events;

/**
 * An event sink that takes each event as it happens.
 */
public interface EventProducer extends EventSink {
    /**
     * Receives each event as it occurs. The value's type is up to the producer.
     */
    void emit(Object value);
}
