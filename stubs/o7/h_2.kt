package o7

import kotlinx.coroutines.flow.FlowCollector

/** Decompiled name of kotlinx.coroutines' FlowCollector, whose emit is named b. */
fun interface h_2<T> : FlowCollector<T> {
    suspend fun b(value: T)

    override suspend fun emit(value: T) = b(value)
}
