/*
 * Batch-job kind exposed as the constant UPDATE_MEDIA; its wrapped string uses a hyphen between
 * the words.
 */
package app.schema;

public final class UpdateMediaBatchJobType extends BatchJobType {
    public static final UpdateMediaBatchJobType UPDATE_MEDIA = new UpdateMediaBatchJobType("update-media");

    /**
     * Only the class matters, so every instance is equal regardless of the string it wraps;
     * hashCode stays fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateMediaBatchJobType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1748096678;
    }

    @Override
    public final String toString() {
        return "UpdateMedia";
    }

    public UpdateMediaBatchJobType(String value) {
        super(value);
    }
}
