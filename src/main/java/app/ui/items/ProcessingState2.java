/*
 * Upload state whose PROCESSING singleton has enabled true. equals accepts any ProcessingState2,
 * and hashCode returns a fixed constant, so all instances compare and hash alike.
 */
package app.ui.items;

public final class ProcessingState2 extends UploadState {
    public static final ProcessingState2 PROCESSING = new ProcessingState2(true);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProcessingState2) && true && true;
    }

    public int hashCode() {
        return -666975701;
    }

    public String toString() {
        return "Processing";
    }

    public ProcessingState2(boolean z) {
        super(z);
    }
}
