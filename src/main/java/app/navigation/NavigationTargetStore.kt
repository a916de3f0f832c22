package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Pending navigation target, null when there is none.
 */
val targetState = MutableStateFlow<NavigationTarget?>(null)

/**
 * Calls the callback with the pending navigation target, if there is one, and clears it.
 */
@Composable
fun useNavigationTarget(
  vararg keys: Any?,
  callback: (source: AnalyticsEvent, destination: Route) -> Unit,
) {
  // The target is part of the effect keys, so each new target reruns the effect.
  val target = targetState.collectAsState()
  DisposableEffect(*keys, target.value) {
    val value = target.value
    if (value != null) {
      // Cleared before the callback runs, so each target is handled once and a target set inside
      // the callback survives.
      targetState.value = null
      callback(value.source, value.destination)
    }
    onDispose {}
  }
}
