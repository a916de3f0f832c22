/*
 * Immutable snapshot of the folder details screen: name, description, parent, timestamps, loading,
 * saving and edit modes.
 */
package folder.details

data class FolderDetailsUiState(val folderName: String, val folderDescription: String?, val totalItems: Int?, val parentFolder: FolderLoadResult, val createdAt: Long?, val modifiedAt: Long?, val isLoading: Boolean, val isSaving: Boolean, val errorMessage: String?, val isEditingName: Boolean, val isEditingDescription: Boolean, val isRoot: Boolean)
