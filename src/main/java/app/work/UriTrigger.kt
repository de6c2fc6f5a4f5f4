/*
 * Pairs a Uri with a descendants flag; equals and hashCode both use the two fields, so triggers
 * differing only in the flag are unequal.
 */
package app.work

import android.net.Uri

class UriTrigger(
    val triggersDescendants: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UriTrigger
        if (uri != other.uri) return false
        return triggersDescendants == other.triggersDescendants
    }

    override fun hashCode(): Int = uri.hashCode() * 31 + triggersDescendants.hashCode()
}
