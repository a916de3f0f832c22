package app.sharing.ui

import ai.misato.analytics.AnalyticsService
import ai.misato.library.CaptureEditor
import androidx.compose.runtime.mutableStateOf
import app.location.LocationFetcher
import app.schema.Visibility
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewmodel.StatefulAction

internal class PublishManager(
    val captureEditor: CaptureEditor,
    val analytics: AnalyticsService,
    locationTracker: LocationFetcher
) : StatefulAction() {

    /**
     * Seeded once from the capture when the manager is built.
     */
    val name = mutableStateOf(captureEditor.capture.name)

    val isPublished = mutableStateOf(captureEditor.capture.visibility == Visibility.Public)

    val editedAt = mutableStateOf(captureEditor.capture.editedAt)
    /**
     * Location starts hidden until the user turns it on.
     */
    val showLocation = mutableStateOf(false)
    val savable = mutableStateOf(true)
    val createdAt = mutableStateOf("")
    val location = mutableStateOf<String?>(null)

    init {
        // Until this coroutine runs, createdAt stays empty and location null, so the location row
        // stays hidden; a null place name keeps it hidden.
        scope.launch {
            // Fills in the creation date and, when known, the capture location
            createdAt.value = captureEditor.capture.createdAtText
            location.value = locationTracker.placeName(captureEditor.capture)
        }
    }

    /**
     * Returns the job so a caller can wait for or cancel the edit.
     */
    fun update(function: (CaptureEditor) -> Unit): Job {
        return scope.launch { function(captureEditor) }
    }

    fun isCapturePublished(): Boolean = isPublished.value
}
