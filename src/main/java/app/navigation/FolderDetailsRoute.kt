/*
 * Its route content draws FolderDetailsScreen with the captured folderId and onClose. As a data
 * class, it equals another route with the same id and the same onClose object.
 */
package app.navigation

import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Route to the details of the folder [folderId]; [onClose] runs once they close.
 */
data class FolderDetailsRoute(
    val folderId: String,
    val onClose: () -> Unit
) : NavigationRoute(
    "folderDetails",
    composableLambdaInstance(1792091338, true, @Composable {
        FolderDetailsScreen(folderId = folderId, onClose = onClose)
    })
)
