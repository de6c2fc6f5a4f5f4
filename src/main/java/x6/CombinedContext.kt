/*
 * An immutable chain of coroutine context elements: element is the newest and left holds the rest.
 * get searches from newest to oldest, so the newest element with a key wins. minusKey rebuilds
 * only the links above the removed element. fold visits the oldest first.
 */
package x6

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Compares two contexts on equality first by size and then element by element.
 */
class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        tailrec fun CombinedContext.foldGet(): E? {
            val element = element[key]
            if (element != null) return element as E
            // A tail that is not a chain is queried directly, which ends the walk.
            val next = left as? CombinedContext ?: return left[key]
            return next.foldGet()
        }

        return foldGet()
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // Collapses to the bare element rather than keeping a one-element chain.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    // Number of elements in this chain.
    fun size(): Int {
        var cur = this
        // Starts at 2 for element plus the non-chain tail. CombinedContext(a, CombinedContext(b,
        // c)) counts 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        tailrec fun CombinedContext.containsAll(ctx: CombinedContext): Boolean {
            if (get(ctx.element.key) != ctx.element) return false
            val next = ctx.left
            return if (next is CombinedContext) {
                containsAll(next)
            } else {
                next as CoroutineContext.Element
                get(next.key) == next
            }
        }

        return this === other || (other is CombinedContext && other.size() == size() && other.containsAll(
            this
        ))
    }

    /**
     * A plain sum ignores element order, which matches equals comparing by membership.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
