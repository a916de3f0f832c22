/*
 * Declares a single-method provider that maps an optional session event to an AppVersionSelection
 * wrapping it.
 */
package provider

import app.misato.filters.SessionEvent

/** The threshold config that applies: for an employee test config, that config's keys. */
class AppVersionSelection(val event: SessionEvent?)

fun interface AppVersionProvider {
    operator fun invoke(testConfig: SessionEvent?): AppVersionSelection
}
