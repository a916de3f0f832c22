/*
 * Runs session coroutines on the Default dispatcher under a SupervisorJob, so a failing child
 * cancels neither its siblings nor the scope itself.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A capture session's coroutines: its recording pipeline and the motion readings it follows run
 * here until the session ends; one failing job leaves the others running.
 */
class SessionScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}
