/*
 * A single map, shared across the process, from capture id to a state flow of that capture's
 * upload task. ConcurrentHashMap lets any thread put or remove entries without outside locking.
 */
package app.capturestate

import ai.misato.library.PhotoSessionUploadTask
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The running upload of each capture, by capture id: the editor screen puts a task in when it
 * starts processing and the task's end clears it; each CaptureEditor of that id follows it.
 */
object CaptureStateRegistry {
    val states = ConcurrentHashMap<String, MutableStateFlow<PhotoSessionUploadTask?>>()
}
