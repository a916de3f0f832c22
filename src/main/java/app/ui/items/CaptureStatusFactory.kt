/*
 * Produces a status value whose type depends on kind. For 0 it casts target to a capture editor
 * and returns a string resource id for its upload state. For any other kind it casts target to a
 * Context and builds a video player, and a wrong target type makes the cast throw. A photo draft
 * that is uploading, processing or failed gets the matching label. Any other state shows the
 * reprocess or draft label, chosen by reprocess.
 */
package app.ui.items

import ai.misato.design.VideoPlayer
import ai.misato.library.CaptureEditor
import android.content.Context

class CaptureStatusFactory(
    private val target: Any,
    private val reprocess: Boolean,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                when (val status = (target as CaptureEditor).getUploadState()) {
                    is PhotoDraft -> when (status.state) {
                        is UploadingState -> {
                            ai.misato.R.string.Uploading
                        }
                        ProcessingState.INSTANCE -> {
                            ai.misato.R.string.Processing
                        }
                        FailedState.INSTANCE -> {
                            ai.misato.R.string.Failed
                        }
                        else -> {
                            if (reprocess) ai.misato.R.string.Reprocess else ai.misato.R.string.Draft
                        }
                    }
                    else -> {
                        if (reprocess) ai.misato.R.string.Reprocess else ai.misato.R.string.Draft
                    }
                }
            }
            else -> VideoPlayer(target as Context, reprocess)
        }
}
