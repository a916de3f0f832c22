/*
 * Immutable state of a delete-confirmation dialog: its texts, typed value, whether confirming is
 * enabled, and progress and error flags.
 */
package folder.details

data class DeleteConfirmationUiState(val title: String = "", val description: String = "", val bulletPoints: List<String> = emptyList(), val textFieldPlaceholder: String = "", val confirmButtonLabel: String = "", val cancelButtonLabel: String = "", val textFieldValue: String = "", val isConfirmEnabled: Boolean = false, val isDeleting: Boolean = false, val isLoadingFolderDetails: Boolean = false, val errorMessage: String? = null)
