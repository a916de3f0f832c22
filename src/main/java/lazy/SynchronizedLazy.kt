@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package lazy

import java.io.Serializable
import kotlin.Lazy
import kotlin.UNINITIALIZED_VALUE

/**
 * Thread-safe lazy value; the initializer runs at most once, under the lock, and is dropped after
 * success so anything it captures can be collected.
 */
class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE

    private var initializer: (() -> T)? = initializer

    override val value: T get() {
        val v1 = _value

        // if value is not UNINITIALIZED_VALUE then it is already initialized, return it
        if (v1 !== UNINITIALIZED_VALUE)
            return v1 as T

        // otherwise use synchronized to check if it is initialized and set the value
        synchronized(lock) {
            // Re-read under the lock because another thread may have initialized the value between
            // the unlocked check and acquiring the lock.
            val v2 = _value
            if (v2 !== UNINITIALIZED_VALUE)
                return v2 as T
            else
                return initializer!!().also { this._value = it; initializer = null }
        }
    }

    override fun isInitialized() = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Locks on the instance itself, so outside code synchronizing on this object contends with
     * initialization.
     */
    private val lock = this
}
