/*
 * Caches one value per application context and builds it with the factory on the first read. A
 * context whose application context is null is keyed by itself. Because the lookup, build and
 * store are checked twice, two threads may both run the factory, but only the first stored value
 * is kept, and both get it back.
 */
package app.delegates

import android.content.Context
import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A Context-scoped service: built once by [factory] on first read and kept per application
 * context, so every Activity, the Application and the services read the same instance.
 */
class PropertyDelegate<C : Context, T>(private val factory: C.() -> T) : ReadOnlyProperty<C, T> {
    /**
     * Weak keys let an entry go once its context is no longer reachable anywhere else.
     */
    private val instances = WeakHashMap<Context, Any?>()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: C, property: KProperty<*>): T {
        val key = thisRef.applicationContext ?: thisRef
        synchronized(this) {
            if (instances.containsKey(key)) return instances[key] as T
        }
        // Built outside the lock: a factory may read other delegates, which take their own locks.
        val created = factory(key as C)
        synchronized(this) {
            // Another thread may have stored a value while the factory ran. That value wins, and
            // the one just built is dropped.
            if (instances.containsKey(key)) return instances[key] as T
            instances[key] = created
            return created
        }
    }
}
