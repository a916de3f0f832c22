/*
 * Declares the processing_logs.txt capture artifact as a singleton. All instances are equal by
 * class alone and return the same fixed hash.
 */
package app.schema;

public final class ProcessingLogs extends CaptureArtifact {
    public static final ProcessingLogs PROCESSING_LOGS = new ProcessingLogs("processing_logs.txt");

    public ProcessingLogs(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProcessingLogs;
    }

    @Override
    public final int hashCode() {
        return 1775333012;
    }

    @Override
    public final String toString() {
        return "ProcessingLogs";
    }
}
