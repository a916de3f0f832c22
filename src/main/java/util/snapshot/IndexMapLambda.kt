package util.snapshot

import Z1.h_2
import Z1.m_2
import Z1.n_2

/**
 * Creates a lambda that opens a snapshot with the next snapshot id and the given read observer.
 */
internal fun readSnapshotFactory(readObserver: ((Any) -> Unit)?): (m_2) -> h_2 = { invalid ->
    val id = synchronized(n_2.b) { n_2.d++ }
    h_2(id, invalid, readObserver)
}

// The packed size keeps the width in the upper 32 bits and the height in the lower 32 bits.
internal fun horizontalOffset(offsetX: (Int) -> Int): (W2.l_2) -> W2.j_2 = { size ->
    W2.j_2(Gb.u_2.a(offsetX((size.a shr 32).toInt()), 0))
}

/**
 * Only the low 32 bits, the height, reach offsetY: width 100 and height 200 pass 200; the first
 * argument stays 0.
 */
internal fun verticalOffset(offsetY: (Int) -> Int): (W2.l_2) -> W2.j_2 = { size ->
    W2.j_2(Gb.u_2.a(0, offsetY((size.a and 0xffffffffL).toInt())))
}
