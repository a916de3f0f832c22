package app.folders

import ai.misato.schema.Folder
import schema.UnknownVariant
import strings.StringUtils

/**
 * UnknownVariant gives an empty name. Any other unlisted type throws NoWhenBranchMatchedException.
 */
public fun folderName(folder: Folder): String = when (folder) {
    is Folder.Root -> folder.value.name
    is Folder.Sub -> folder.value.name
    is UnknownVariant -> ""
    else -> throw NoWhenBranchMatchedException()
}

public fun displayName(
    folder: Folder,
    displayName: String?,
    email: String?,
): String = when (folder) {
    is Folder.Root -> when {
        // A blank display name falls back to the email, then to "My account".
        displayName != null && !StringUtils.isBlank(displayName) -> displayName
        email != null && !StringUtils.isBlank(email) -> email
        else -> "My account"
    }
    is Folder.Sub -> folder.value.title
    is UnknownVariant -> "Unknown"
    else -> throw NoWhenBranchMatchedException()
}
