/*
 * Gives subclasses one coroutine scope on the default dispatcher, whose children fail
 * independently under a SupervisorJob; close cancels them all.
 */
package component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A long-lived part of the app with its own coroutine scope, cancelled by [close]. */
abstract class Component {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    open fun close() {
        scope.cancel()
    }
}
