/*
 * Immutable wrapper for one packed long, compared, hashed and printed by that value alone, so two
 * spans holding the same number are interchangeable as list entries or map keys.
 */
package lazygrid;

public final class GridItemSpan {
    /**
     * The grid code reads this value as a lane count by casting it to int; getPage fills its lines
     * with the value 1.
     */
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof GridItemSpan)) {
            return false;
        }
        return this.packedValue == ((GridItemSpan)other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "GridItemSpan(packedValue=" + this.packedValue + ")";
    }
}
