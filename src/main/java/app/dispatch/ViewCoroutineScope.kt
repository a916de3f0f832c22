/*
 * Ties a View and an InputService to a coroutine scope that it delegates to, and runs input
 * sessions inside that scope.
 */
package app.dispatch

import android.view.View
import input.InputMethodRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import session.ScopedTask
import session.SessionRunner
import textinput.InputService
import java.util.concurrent.atomic.AtomicReference

class ViewCoroutineScope(
    @JvmField val view: View,
    @JvmField val root: InputService,
    @JvmField val scope: CoroutineScope,
) : CoroutineScope by scope {

    /**
     * Shared with every SessionRunner that runWithInput starts.
     */
    @JvmField
    val pending: AtomicReference<Any?> = AtomicReference(null)

    /**
     * Returns Nothing, so it only ever ends by throwing, for example when cancelled.
     */
    suspend fun runWithInput(request: InputMethodRequest): Nothing {
        val factory = SessionFactory(2, request, this)
        val task = ScopedTask(this, null, 1)
        coroutineScope(SessionRunner(factory, pending, task, null))
    }
}
