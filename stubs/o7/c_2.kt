package o7

import kotlinx.coroutines.flow.callbackFlow
import n7.q_2

/** Decompiled name of kotlinx.coroutines' callbackFlow, whose collect is named a. */
class c_2<T>(private val block: suspend q_2<T>.() -> Unit) {
    private val flow = callbackFlow<T> { q_2(this).block() }

    suspend fun a(collector: h_2<T>) = flow.collect(collector)
}
