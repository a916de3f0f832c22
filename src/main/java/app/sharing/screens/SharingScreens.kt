/*
 * Acts as a suspend function of a coroutine scope. Whatever the kind, it casts target to
 * CreateFolderViewModel and marks navigation dismissible on every event the view model's flow
 * emits. A target of any other type throws ClassCastException, and the call suspends for as long
 * as collect runs.
 */
package app.sharing.screens

import ai.misato.navigation.NavigationContext
import folder.details.CreateFolderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Effects of the sharing and folder screens, picked by [kind]: 24 closes the create-folder screen
 * once its view model reports the folder created.
 */
class SharingScreens(
    val target: Any?,
    val navigation: NavigationContext,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> (target as CreateFolderViewModel).eventsFlow.collect { navigation.setDismissible(true) }
        }
    }
}
