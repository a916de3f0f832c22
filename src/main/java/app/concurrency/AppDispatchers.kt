/*
 * Hands out the IO dispatcher as the one shared dispatcher, and Java callers reach it as a static
 * method.
 */
package app.concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the component hands to its repositories and caches for their I/O. */
object AppDispatchers {
    @JvmStatic
    fun dispatchers(): CoroutineDispatcher = Dispatchers.IO
}
