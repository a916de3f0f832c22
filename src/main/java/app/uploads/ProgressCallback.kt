/*
 * Runs as a collector's action on an upload's values. Each value is first mapped to an error or to
 * null and handed to onChange. Anything other than a Dimension then ends collection by throwing.
 * Because of this order, onChange always hears about a value before the check that may stop the
 * collector.
 */
package app.uploads

import app.ui.items.Dimension
import app.ui.items.ErrorType
import app.ui.items.ProcessingFailed
import app.ui.items.UploadFailed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException

/**
 * A running upload's progress callback (kind 5, the only one the tree builds), handed each value
 * before the progress row takes it. While the upload reports progress, the reason an earlier try
 * was refused no longer stands and [onChange] clears it. An upload that has ended (a failure,
 * which [onChange] is told as the banner's error) is no progress to draw: the row's collection
 * stops there, and the row keeps its last progress until the editor leaves the upload.
 */
class ProgressCallback(val onChange: (Any?) -> Unit, continuation: Continuation<*>?, val kind: Int) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        // UploadFailed and ProcessingFailed map to the matching ErrorType; every other value,
        // Dimension included, passes null.
        onChange(when (value) {
            is UploadFailed -> ErrorType.UploadFailed
            is ProcessingFailed -> ErrorType.ProcessingFailed
            else -> null
        })
        // The collector treats a CancellationException as a normal end of collection rather than a
        // failure, so a finished upload does not surface as an error here.
        if (value !is Dimension) throw CancellationException("the upload has ended")
    }
}
