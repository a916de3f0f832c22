/*
 * Declares a navigation route named "moveFolder" whose composable content shows MoveFolderScreen
 * for folderId and passes onMoveComplete through to it.
 */
package app.navigation

import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Route to the screen that moves the folder [folderId].
 */
data class MoveFolderRoute(
    val folderId: String,
    val onMoveComplete: () -> Unit
) : NavigationRoute(
    "moveFolder",
    composableLambdaInstance(1492091338, true, @Composable {
        MoveFolderScreen(folderId = folderId, onMoveComplete = onMoveComplete)
    })
)
