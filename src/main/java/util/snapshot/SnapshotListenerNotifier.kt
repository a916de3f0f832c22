/*
 * Calls every observer in n_2.h with the given state, in index order, while holding the n_2.b
 * lock; noopInstance ignores its argument.
 */
package util.snapshot

import Z1.m_2
import Z1.n_2

public object SnapshotListenerNotifier {
    public val notifyAllInstance: (Any) -> Unit = { state ->
        synchronized(n_2.b) {
            val observers = n_2.h
            for (index in 0..<observers.size) {
                (observers[index] as (Any) -> Unit).invoke(state)
            }
        }
    }

    public val noopInstance: (m_2) -> Unit = { }
}
