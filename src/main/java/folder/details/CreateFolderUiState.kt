/*
 * Immutable form state for creating a folder, with loading and error fields.
 */
package folder.details

data class CreateFolderUiState(val name: String = "", val description: String = "", val isLoading: Boolean = false, val errorMessage: String? = null)
