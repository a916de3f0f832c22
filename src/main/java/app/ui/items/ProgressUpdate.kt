package app.ui.items

import app.flow.CacheEntry

/**
 * Upload state passed to the UI while bytes move; true marks it busy.
 */
internal class ProgressUpdate(
    val progress: CacheEntry
) : UploadState(true)
