/*
 * Read-only view of an upload task: start time, progress flow, object-masking flag and processing
 * detail.
 */
package ai.misato.library;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.schema.ProcessingOptionsDetail;

public interface PhotoSessionUploadTask {
    long getStartTime();

    MutableStateFlow getProgress();

    boolean getObjectMasking();

    ProcessingOptionsDetail getDetail();
}
