/*
 * A suspend function of a CoroutineScope that runs a screen's start step against target.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import library.LibraryViewModel
import kotlin.coroutines.Continuation

/**
 * Start effects of screens, picked by [kind]: 1 opens the library at its root folder when the
 * library screen enters the composition.
 */
class StartEffect(val target: Any?, val continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With only an else branch, every kind, 1 included, resets folder navigation; a target of
        // another type throws ClassCastException.
        when (kind) {
            else -> (target as LibraryViewModel).resetFolderNavigation()
        }
    }
}
