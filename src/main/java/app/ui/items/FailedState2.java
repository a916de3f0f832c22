/*
 * Upload state whose FAILED singleton has enabled false. equals accepts any FailedState2, and
 * hashCode returns a fixed constant, so all instances compare and hash alike.
 */
package app.ui.items;

public final class FailedState2 extends UploadState {
    public static final FailedState2 FAILED = new FailedState2(false);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FailedState2) && true && true;
    }

    public int hashCode() {
        return 929067861;
    }

    public String toString() {
        return "Failed";
    }

    public FailedState2(boolean z) {
        super(z);
    }
}
