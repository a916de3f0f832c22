/*
 * Tracks challenge progress per key and publishes how many challenges are completed as a state
 * flow. Progress lives in an insertion-ordered map, and completedCount changes only when
 * updateCompletedCount runs, so callers must invoke it after editing the map. The init block
 * launches a coroutine on scope, and tasks and challenges are lazily built by the same initializer
 * class with selectors 0 and 1.
 */
package app.paywall

import actions.ActionHandler
import app.scope.BaseAction
import ai.misato.user.UserContext
import app.coroutines.SwitchingSuspendLambda
import flows.FlowStateLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.misato.overlay.UserSettings as PreferencesViewModel
import java.util.LinkedHashMap

class EarnPhotoCapturesViewModel(
    val userContext: UserContext,
    val userSettings: PreferencesViewModel
) : BaseAction(), ActionHandler {
    val progress = LinkedHashMap<Any?, ChallengeProgress>()
    /**
     * Stays at zero until updateCompletedCount is first called, even if progress already holds
     * completed entries.
     */
    val completedCount = MutableStateFlow(0)
    val tasks = lazy(EarnPhotoCapturesInitializer(this, 0))
    val challenges = lazy(EarnPhotoCapturesInitializer(this, 1))

    init {
        scope.launch(block = SwitchingSuspendLambda(this, null, 11))
    }

    // A challenge counts as completed once its progress reaches five.
    fun updateCompletedCount() {
        completedCount.value = progress.values.count { it.count >= 5 }
    }

    /**
     * The returned state reads true until something else sets it; the coroutine launched on scope
     * is handed both the flow and this state.
     */
    fun toStateFlow(flow: Flow<*>): MutableStateFlow<Boolean> {
        val state = MutableStateFlow(true)
        scope.launch(block = FlowStateLambda(flow, state, null, 6))
        return state
    }
}
