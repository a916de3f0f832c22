/*
 * Holds the editable publish state of one capture as Compose states and writes it back through the
 * editor's client. The name, published flag and edit time are copied from the capture at
 * construction. The creation date and place name are filled in by a coroutine started in init on
 * the BaseAction scope, so until it runs they are an empty string and null. update sends the
 * current name, visibility and privacy in one coroutine, and unpublish runs through
 * ActionDispatcher.
 */
package app.sharing.ui

import ai.misato.analytics.AnalyticsService
import ai.misato.library.CaptureEditor
import androidx.compose.runtime.mutableStateOf
import app.dispatch.ActionDispatcher
import app.firebase.FirebaseClient
import app.location.AppHelpers.formatDate
import app.location.AppHelpers.toDate
import app.location.LocationFetcher
import app.schema.CapturePrivacyModel
import app.schema.VisibilityPrivate
import app.schema.VisibilityPublic
import app.scope.BaseAction
import app.location.FormatStyle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PublishManager(
    val captureEditor: CaptureEditor,
    val analytics: AnalyticsService,
    locationTracker: LocationFetcher
) : BaseAction() {

    val name = mutableStateOf(captureEditor.capture.name)

    /**
     * Only a VisibilityPublic visibility counts as published; any other visibility starts as
     * false.
     */
    val isPublished = mutableStateOf(captureEditor.capture.visibility is VisibilityPublic)

    val editedAt = mutableStateOf(captureEditor.capture.updatedAt)
    val showLocation = mutableStateOf(false)
    val savable = mutableStateOf(true)
    val createdAt = mutableStateOf("")
    val location = mutableStateOf<String?>(null)

    init {
        scope.launch {
            // Fills in the creation date and, when known, the capture location
            createdAt.value = formatDate(toDate(captureEditor.capture.createdAt), FormatStyle.Short)
            location.value = locationTracker.placeName(captureEditor.capture)
        }
    }

    /**
     * Writes the name, publish state and privacy through the client; a failure goes to [onError].
     * Returns the job so a caller can wait for or cancel the edit.
     */
    fun update(onError: (Throwable) -> Unit = PublishEventHandler(this, 0)): Job {
        return scope.launch {
            try {
                // The flag is read once, so the visibility and the publish time sent with it
                // always agree. A published capture gets the current time in milliseconds, a
                // private one gets null, and the privacy model gets savable and the inverse of
                // showLocation.
                val published = isPublished.value
                (captureEditor.client as FirebaseClient).updateCapture(
                    captureEditor.id, name.value, null,
                    if (published) VisibilityPublic.instance else VisibilityPrivate.instance,
                    if (published) System.currentTimeMillis().toDouble() else null,
                    CapturePrivacyModel(savable.value, !showLocation.value), null, null, null, null,
                )
            } catch (e: Throwable) {
                // The default handler is PublishEventHandler kind 0, which logs and reports. The
                // error is not rethrown, so the returned job completes normally.
                onError(e)
            }
        }
    }

    fun unpublish() {
        ActionDispatcher(0, this, PublishManager::class.java, "unpublish", "unpublish()V", 0, 7).invoke()
    }

    /**
     * The value is read from Compose state, so a composable that calls this method recomposes when
     * isPublished changes.
     */
    fun isCapturePublished(): Boolean = isPublished.value
}
