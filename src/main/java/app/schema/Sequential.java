/*
 * Declares the sequential sample ordering as a SampleOrdering singleton. Equality checks only the
 * class, and hashCode returns a matching constant.
 */
package app.schema;

public final class Sequential extends SampleOrdering {
    public static final Sequential SEQUENTIAL = new Sequential("sequential");

    public Sequential(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Sequential;
    }

    @Override
    public final int hashCode() {
        return 575126288;
    }

    @Override
    public final String toString() {
        return "Sequential";
    }
}
