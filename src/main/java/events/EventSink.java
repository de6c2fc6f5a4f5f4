package events;

/**
 * Something that events are handed to.
 */
public interface EventSink {
}
