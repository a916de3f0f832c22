/*
 * Wraps a snapshot opened on top of parent and merges its changes into that parent when w runs.
 * The constructor calls parent.k(), and c or a finished w calls parent.l() once. The merge runs
 * under the n_2.b lock and returns k_2.b on success.
 */
package util.snapshot

import Z1.e_2
import Z1.j_2
import Z1.k_2
import Z1.m_2
import Z1.n_2
import Z1.r_2

public class NestedSnapshotFactory(
    id: Long,
    invalid: m_2,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    public val parent: e_2
) : e_2(id, invalid, readObserver, writeObserver) {
    /**
     * Set before parent.l() is called, so c and w together call it at most once.
     */
    private var isReleased = false

    init {
        parent.k()
    }

    override fun c() {
        if (!c) {
            super.c()
            if (!isReleased) {
                isReleased = true
                parent.l()
            }
        }
    }

    /**
     * Applies the changes made in this snapshot to [parent] and releases it.
     */
    override fun w(): r_2 {
        // Nothing is merged when the parent's m or c flag is set; a new j_2 is returned instead.
        if (parent.m || parent.c)
            return j_2()

        val modified = h
        val previousId = b

        val previousModified = if (modified != null) n_2.c(parent.g(), this, parent.d()) else null

        synchronized(n_2.b) {
            n_2.d(this)

            // A nested snapshot is applied to its parent snapshot (which may itself be a nested snapshot)
            if (modified != null && modified.d != 0) {
                val result = z(parent.g(), modified, previousModified, parent.d())
                // Any other result from z is returned at once, before m is set and before the
                // parent is released.
                if (result != k_2.b) return result

                // If x() yields a value, that value takes the modified set; otherwise the parent
                // takes it and h is cleared.
                val nestedParent = parent.x()
                if (nestedParent != null) {
                    nestedParent.i(modified)
                } else {
                    parent.B(modified)
                    h = null
                }
            } else {
                a()
            }

            if (parent.g() < previousId) {
                parent.v()
            }

            parent.r(
                parent.d()
                    .c(previousId)
                    .b(j)
            )

            parent.A(previousId)
            val myPreviouslyPendingInvalid = d
            // -1 means nothing is pending, so the value reaches the parent at most once and only
            // when it is zero or more.
            d = -1
            if (myPreviouslyPendingInvalid >= 0) {
                parent.k += myPreviouslyPendingInvalid
            }

            synchronized(n_2.b) {
                parent.j = parent.j.e(j)
            }

            // Append this snapshot's entries to the parent's
            val ownPinned = k
            if (ownPinned.isNotEmpty()) {
                val parentPinned = parent.k
                parent.k = if (parentPinned.isNotEmpty()) {
                    parentPinned + ownPinned
                } else {
                    ownPinned
                }
            }
        }

        m = true
        if (!isReleased) {
            isReleased = true
            parent.l()
        }

        return k_2.b
    }
}
