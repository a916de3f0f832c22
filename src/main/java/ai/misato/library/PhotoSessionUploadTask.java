package ai.misato.library;

import app.flow.CacheEntry;

import app.schema.ProcessingOptionsDetail;

/**
 * Progress view of one photo session upload, exposing byte size, cache-backed state and the
 * processing result.
 */
public interface PhotoSessionUploadTask {
    long getByteCount();

    CacheEntry getUploadState();

    boolean isComplete();

    ProcessingOptionsDetail getResult();
}
