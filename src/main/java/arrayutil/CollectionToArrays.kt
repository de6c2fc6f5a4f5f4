/*
 * Copies a collection's elements into an array by walking its iterator rather than trusting size
 * alone, so a collection whose element count changes during the copy still yields exactly the
 * elements it produced. One overload always builds an Object array; the other fills the caller's
 * array when it is large enough, or else allocates one of the same component type.
 */
package arrayutil

/**
 * A collection of methods for converting Java collections to arrays
 */
object CollectionToArrays {
    /**
     * Shared zero-length result handed out for every empty collection, so callers get the same
     * instance each time.
     */
    @JvmField
    val emptyArray = arrayOfNulls<Any>(0)

    /**
     * Converts a collection to array
     * @return an array of objects
     */
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        // size is only a first guess: the loop grows or trims the array to the count the iterator
        // actually delivers.
        var size = collection.size
        var result: Array<Any?>
        when (size) {
            0 -> return emptyArray
            else -> {
                val it: Iterator<*> = collection.iterator()
                // The collection reported elements but the iterator has none, so it is treated as
                // empty.
                if (!it.hasNext()) return emptyArray
                result = arrayOfNulls(size)
                var i = 0
                while (true) {
                    result[i++] = it.next()
                    if (i < result.size) {
                        if (!it.hasNext()) {
                            // Fewer elements than size arrived, so trimming to i drops the unused
                            // tail.
                            return result.copyOf(i)
                        }
                    } else {
                        if (!it.hasNext()) {
                            return result
                        }
                        // Grows by half: with i = 4 this gives (12 + 1) ushr 1 = 6, and ushr keeps
                        // an overflowed sum from turning negative.
                        size = 3 * i + 1 ushr 1
                        // Growth that did not exceed i is clamped to Int.MAX_VALUE - 2, unless i
                        // has already reached that limit.
                        if (size <= i) {
                            if (i >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError() // overflow to negative
                            }
                            size = Int.MAX_VALUE - 2
                        }
                        result = result.copyOf(size)
                    }
                }
            }
        }

    }

    /**
     * Converts a collection to array
     * @return an array of objects
     */
    @JvmStatic
    fun toArray(
        collection: Collection<*>,
        os: Array<Any?>
    ): Array<Any?> {
        var size = collection.size
        var result: Array<Any?>
        return when (size) {
            0 -> {
                // With a caller array, emptiness is reported by a null in its first slot rather
                // than by a new array.
                if (os.isNotEmpty()) {
                    os[0] = null
                }
                os
            }
            else -> {
                val it: Iterator<*> = collection.iterator()
                if (!it.hasNext()) {
                    if (os.isNotEmpty()) {
                        os[0] = null
                    }
                    return os
                }
                result = if (size > os.size) {
                    java.lang.reflect.Array.newInstance(
                        os.javaClass.componentType,
                        size
                    ) as Array<Any?>
                } else {
                    os
                }
                var i = 0
                while (true) {
                    result[i++] = it.next()
                    if (i < result.size) {
                        if (!it.hasNext()) {
                            break
                        }
                    } else {
                        if (!it.hasNext()) {
                            return result
                        }
                        size = 3 * i + 1 ushr 1
                        if (size <= i) {
                            if (i >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError() // overflow to negative
                            }
                            size = Int.MAX_VALUE - 2
                        }
                        result = java.util.Arrays.copyOf(result, size)
                    }
                }
                // When the caller's array held everything, a null right after the last element
                // marks the end; later slots keep their old values.
                if (result === os) {
                    os[i] = null
                    os
                } else {
                    java.util.Arrays.copyOf(result, i)
                }
            }
        }
    }
}
