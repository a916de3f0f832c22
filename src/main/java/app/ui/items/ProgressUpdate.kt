/*
 * Upload state that wraps an uploading draft's progress flow.
 */
package app.ui.items

import kotlinx.coroutines.flow.MutableStateFlow

internal class ProgressUpdate(
    val progress: MutableStateFlow<*>
) : UploadState(true)
