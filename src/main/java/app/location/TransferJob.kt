/*
 * Records one running transfer: its direction, progress flow, coroutine job, local file and remote
 * URL.
 */
package app.location

import ai.misato.utilities.ProgressInfo
import app.flow.CacheEntry
import kotlinx.coroutines.Job
import java.io.File

data class TransferJob(
    val operation: TransferOperation,
    val progress: CacheEntry<ProgressInfo>,
    val job: Job,
    val localFile: File,
    val remoteUrl: String
)
