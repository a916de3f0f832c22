package util.snapshot

import Z1.e_2
import Z1.m_2
import Z1.n_2

/**
 * Creates a lambda that opens a snapshot with the next snapshot id and the given observers.
 */
internal fun readWriteSnapshotFactory(
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?
): (m_2) -> e_2 = { invalid ->
    val id = synchronized(n_2.b) { n_2.d++ }
    e_2(id, invalid, readObserver, writeObserver)
}

/**
 * Creates a combined lambda from two lambdas. The lambdas will be executed in the order they are given.
 */
public fun <T> ((T) -> Unit).combined(other: (T) -> Unit): (T) -> Unit = { invoke(it); other(it) }

/**
 * Like [combined], but the first lambda may be missing and is then skipped.
 */
public fun <T : Any> ((T) -> Unit)?.combinedWith(other: T.() -> Unit): T.() -> Unit = {
    this@combinedWith?.invoke(this)
    other(this)
}
