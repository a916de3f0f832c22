package app.navigation

import ai.misato.navigation.NavigationRoute

/**
 * Route to the details of the folder [folderId]; [onClose] runs once they close.
 */
data class FolderDetailsRoute(
    val folderId: String,
    val onClose: () -> Unit
) : NavigationRoute(
    path = "folderDetails",
    params = {
        FolderDetailsScreen(folderId = folderId, onClose = onClose)
    }
)
