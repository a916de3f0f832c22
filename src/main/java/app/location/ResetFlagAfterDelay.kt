/*
 * Clears the given view model's loading flag after waiting three seconds.
 */
package app.location

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class ResetFlagAfterDelay(private val viewModel: ManagedStateViewModel) {
  suspend fun invoke() {
    delay(3.seconds)
    viewModel.loading.value = false
  }
}
