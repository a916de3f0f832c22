/*
 * Serves element lookups for the decoder, picking a list item or a map entry's key or value by
 * index, or searches a character sequence for strings, depending on kind.
 */
package app.schema

class LookupFunction(val kind: Int, val items: List<Any?>) : Function2<Any?, Int, Any?> {
    override fun invoke(p1: Any?, p2: Int): Any? = when (kind) {
        // For map entries, index 3 gives entry 1 (3 / 2) and, being odd, its value; index 4 gives
        // entry 2's key.
        1 -> p2.let { p2 ->
            val p1 = p2 / 2

            val elem = items[p1] as Map.Entry<*, *>

            if (p2 % 2 == 0) {
                elem.key
            } else {
                elem.value
            }
        }
        // Plain positional access, where an out-of-range index throws IndexOutOfBoundsException.
        0 -> {
            val target = p2

            items[target]
        }
        else -> {
            // Finds the first of the strings that occurs at or after the start index
            // and yields its position together with its length.
            val sequence = p1 as CharSequence
            val strings = items
            val match: Pair<Int, String>? = if (strings.size == 1) {
                val single = strings.single() as String
                val index = sequence.indexOf(single, p2, false)
                if (index >= 0) index to single else null
            } else {
                // Every position from the start through the sequence length is tried, and at each
                // position the first listed string that matches wins, so searching cab from 0 for
                // ab and b yields index 1 with ab.
                val range = IntRange(if (p2 < 0) 0 else p2, sequence.length)
                if (sequence is String) {
                    range.firstNotNullOfOrNull { index ->
                        (strings.firstOrNull { (it as String).regionMatches(0, sequence, index, it.length, false) } as String?)
                            ?.let { index to it }
                    }
                } else {
                    range.firstNotNullOfOrNull { index ->
                        (strings.firstOrNull { (it as String).regionMatches(0, sequence, index, it.length, false) } as String?)
                            ?.let { index to it }
                    }
                }
            }
            // Gives null when nothing matches; in the example above it gives (1, 2).
            match?.let { it.first to it.second.length }
        }
    }
}
