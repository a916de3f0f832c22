/*
 * Compares two (id, level) pairs by the rank of their access level, and breaks ties by comparing
 * the ids as Strings.
 */
package app.comparators

import app.schema.AccessLevel

/**
 * Orders a shared item's access entries (an id with its level), picked by [kind]: 27 puts owners
 * first, then editors, then viewers, each by id.
 */
class EntryComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = a as Pair<*, *>
        val second = b as Pair<*, *>
        val byLevel = rank(first.second as AccessLevel).compareTo(rank(second.second as AccessLevel))
        // For (b, edit) and (a, owner), the ranks 1 and 0 put the owner first. Two editors, a and
        // b, fall back to id order, so a comes first.
        return if (byLevel != 0) byLevel else (first.first as String).compareTo(second.first as String)
    }

    /**
     * Any level value outside owner, edit and view gets rank 3, so such entries sort after every
     * viewer.
     */
    companion object {
        /** An access level's place in the list: owner, edit, view, then any other. */
        fun rank(level: AccessLevel): Int = when (level.value) {
            "owner" -> 0
            "edit" -> 1
            "view" -> 2
            else -> 3
        }
    }
}
