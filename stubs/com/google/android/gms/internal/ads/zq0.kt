package com.google.android.gms.internal.ads

import android.content.Context
import com.google.android.material.resources.MaterialAttributes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import n7.q_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Decompiled name of kotlinx.coroutines' awaitClose and launch and of material's MaterialAttributes:
 * hands on to them.
 */
object zq0 {
    @JvmStatic
    suspend fun e(scope: q_2<*>, block: () -> Any?) = scope.producer.awaitClose { block() }

    @JvmStatic
    fun p(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun w(context: Context, attributeResId: Int, defaultValue: Boolean) =
        MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue)
}
