package app.folders

import ai.misato.schema.Folder
import app.schema.UnknownFolder

/**
 * UnknownFolder gives an empty name. Any other unlisted type throws NoWhenBranchMatchedException.
 */
public fun folderName(folder: Folder): String = when (folder) {
    // A root folder has no name of its own: it goes by its account's.
    is Folder.Root -> folder.value.account.displayName.orEmpty()
    is Folder.Sub -> folder.value.name
    is UnknownFolder -> ""
    else -> throw NoWhenBranchMatchedException()
}

public fun displayName(
    folder: Folder,
    displayName: String?,
    email: String?,
): String = when (folder) {
    is Folder.Root -> when {
        // A blank display name falls back to the email, then to "My account".
        displayName != null && !displayName.isBlank() -> displayName
        email != null && !email.isBlank() -> email
        else -> "My account"
    }
    is Folder.Sub -> folder.value.name
    is UnknownFolder -> "Unknown"
    else -> throw NoWhenBranchMatchedException()
}
