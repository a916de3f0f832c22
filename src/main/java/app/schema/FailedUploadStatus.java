/*
 * Singleton batch-job status "failed". Any FailedUploadStatus equals any other, and the hash is a
 * fixed constant.
 */
package app.schema;

public final class FailedUploadStatus extends BatchJobStatus {
    
    public FailedUploadStatus(String value) {
        super(value);
    }
    
    
    public static final FailedUploadStatus failed = new FailedUploadStatus("failed");

    public int hashCode() {
        return 1854100314;
    }
    
    
    /**
     * Returns the label, not the serialized string "failed".
     */
    public String toString() {
        return "Failed";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedUploadStatus)) return false;
        return true;
    }
    
}
