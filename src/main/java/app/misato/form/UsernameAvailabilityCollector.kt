/*
 * Collects flow values in one of two modes. Mode 0 treats each value as a username and, after a
 * one-second wait, looks it up and settles a Checking status as Available or Taken. Any other mode
 * just reruns updateCanSave.
 */
package app.misato.form

import client.FlowSink
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class UsernameAvailabilityCollector(
    val viewModel: ProfileViewModel,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (mode) {
        0 -> collectUsername(value as String)
        else -> {
            viewModel.updateCanSave()
        }
    }

    suspend fun collectUsername(username: String) {
        val usernameStatus = viewModel.usernameStatus
        val usernameState = viewModel.usernameState
        delay(1000L)
        // The result is dropped if the username changed while waiting or looking up
        if (username != usernameState.value.trim()) return
        val backend = viewModel.userContext.firebaseClient.value as FlowSink
        val result = backend.lookupAccountIdByUsername(username.lowercase())
        // Checked again after the lookup, since the username state may have changed while it ran.
        if (username != usernameState.value.trim()) return
        // A status moved off Checking in the meantime is left as it is; a null result means
        // Available.
        if (usernameStatus.value == NameStatus.Checking) {
            usernameStatus.value =
                if (result == null) NameStatus.Available else NameStatus.Taken
        }
    }
}
