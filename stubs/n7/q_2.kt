package n7

import events.EventProducer
import kotlinx.coroutines.channels.ProducerScope

/**
 * Decompiled name of kotlinx.coroutines' ProducerScope: the scope of a callbackFlow, handed on to the
 * real one, that the app's listeners emit into.
 */
class q_2<E>(val producer: ProducerScope<E>) : ProducerScope<E> by producer, EventProducer {
    @Suppress("UNCHECKED_CAST")
    override fun emit(value: Any?) {
        producer.trySend(value as E)
    }
}
