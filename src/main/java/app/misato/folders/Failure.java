/*
 * Error form of ItemListState that wraps an exception. Equality, hashing and toString all go
 * through that exception, so two Failures are equal when their errors are equal.
 */
package app.misato.folders;

public final class Failure implements ItemListState {
    public final Exception error;

    public Failure(Exception exc) {
        this.error = exc;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // error must be non-null: the constructor accepts null, but a null error then throws here
        // and in hashCode.
        return (obj instanceof Failure) && this.error.equals(((Failure) obj).error);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
