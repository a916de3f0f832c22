/*
 * Lazily lists the ids held in an m_2: first every entry of d, then the set bits of b as c_2 plus
 * the bit index, then the set bits of a at c_2 plus 64 plus the bit index. For example, with c_2
 * 100 and b 0b101, it yields 100, then 102.
 */
package util.snapshot

import Z1.m_2

internal fun m_2.toSequence(): Sequence<Long> {
    return sequence {
        val new = a
        val myLowerBound = c_2
        val newMask = b

        d?.forEach { yield(it) }

        if (newMask != 0L) {
            // Iterate set bits of newMask
            for (i in 0 until 64) {
                if ((newMask and (1L shl i)) != 0L) yield(myLowerBound + i)
            }
        }

        if (new != 0L) {
            // Iterate set bits of new
            for (i in 0 until 64) {
                if ((new and (1L shl i)) != 0L) yield(myLowerBound + i + 64)
            }
        }
    }
}
