/*
 * Holds one task: its AuthException challenge and a StateFlow exposed as completed.
 */
package app.paywall

import kotlinx.coroutines.flow.StateFlow

data class EarnPhotoCapturesTask(
    @JvmField val challenge: AuthException,
    val completed: StateFlow<*>
)
