/*
 * setStatus is the only writer of the held status, and status, updates and isInitialized are
 * read-only views of it; isInitialized is true only for REFRESHED, so FAILED reads the same as not
 * started.
 */
package app.renrevel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

enum class InitializationStatus { NOT_STARTED, INITIALIZING, REFRESHED, FAILED }

/** Tells whether Statsig has been initialized for the current user, and when it refreshes. */
class InitializationMonitor {
    private val statusHolder = MutableStateFlow(InitializationStatus.NOT_STARTED)

    val status: StateFlow<InitializationStatus> = statusHolder.asStateFlow()

    val updates: Flow<InitializationStatus> get() = status

    val isInitialized: Flow<Boolean> = status.map { it == InitializationStatus.REFRESHED }

    fun setStatus(value: InitializationStatus) {
        // Being a StateFlow, setting the value it already holds emits nothing, so collectors see
        // each change once.
        statusHolder.value = value
    }
}
