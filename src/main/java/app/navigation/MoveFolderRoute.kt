package app.navigation

import ai.misato.navigation.NavigationRoute

/**
 * Route to the screen that moves the folder [folderId].
 */
data class MoveFolderRoute(
    val folderId: String,
    val onMoveComplete: () -> Unit
) : NavigationRoute(
    path = "moveFolder",
    params = {
        MoveFolderScreen(folderId = folderId, onMoveComplete = onMoveComplete)
    }
)
