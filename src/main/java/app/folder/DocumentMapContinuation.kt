/*
 * Takes a collector and an upstream value and emits a flow derived from that value, chosen by
 * kind; this shape fits transformLatest. Kind 0 emits null when the state yields no user context.
 * Otherwise it emits every snapshot of the document at /folder/{owner}, decoded with
 * Folder.fromMap, or null when the document has no data. Kind 6 forwards the snooze controller's
 * threshold-status flow for the given state.
 */
package app.folder

import ai.misato.schema.Folder
import app.misato.filters.AppVersionThresholdState
import app.misato.filters.SnoozeController
import app.misato.filters.thresholdStatus
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import com.google.firebase.firestore.snapshots
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * The transforms that follow a state into the values derived from it, picked by [kind]:
 * 0 the folder [owner] names, read for the signed-in user (null while nobody is signed in or it is missing);
 * 6 the update gate's status for a stored dismissal, from the [owner] snooze controller.
 */
class DocumentMapContinuation(
    private val continuation: Continuation<*>?,
    private val owner: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val userContext = (value as UserContextState).asUserContext()
                if (userContext == null) {
                    collector.emit(null)
                } else {
                    // A Firestore snapshots flow keeps listening, so this emitAll returns only
                    // when it is cancelled, for example when a newer upstream value arrives.
                    collector.emitAll(
                        userContext.session.value.db.document("/folder/$owner").snapshots()
                            .map { snapshot -> snapshot.data?.let { Folder.fromMap(it) } },
                    )
                }
            }
            6 -> collector.emitAll((owner as SnoozeController).thresholdStatus(value as AppVersionThresholdState))
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
