/*
 * Upload state whose READY singleton has enabled false. equals accepts any ReadyState, and
 * hashCode returns a fixed constant, so all instances compare and hash alike.
 */
package app.ui.items;

public final class ReadyState extends UploadState {
    public static final ReadyState READY = new ReadyState(false);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ReadyState) && true && true;
    }

    public int hashCode() {
        return -790120565;
    }

    public String toString() {
        return "Ready";
    }

    public ReadyState(boolean z) {
        super(z);
    }
}
