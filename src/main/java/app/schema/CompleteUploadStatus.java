/*
 * Singleton batch-job status "complete". Equality depends only on the class, and hashCode is a
 * matching fixed constant.
 */
package app.schema;

public final class CompleteUploadStatus extends BatchJobStatus {
    
    public CompleteUploadStatus(String value) {
        super(value);
    }
    
    
    public static final CompleteUploadStatus complete = new CompleteUploadStatus("complete");

    public int hashCode() {
        return -1895916266;
    }
    
    
    /**
     * Returns the label "Complete", not the carried string "complete".
     */
    public String toString() {
        return "Complete";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompleteUploadStatus)) return false;
        return true;
    }
    
}
