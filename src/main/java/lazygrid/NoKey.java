/*
 * Key marker whose instances all equal each other and share the hash -2.
 */
package lazygrid;

public final class NoKey {
    @Override
    public final boolean equals(Object other) {
        return other instanceof NoKey;
    }

    @Override
    public final int hashCode() {
        return -2;
    }
}
