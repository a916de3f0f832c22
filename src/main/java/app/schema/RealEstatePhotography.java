/*
 * Declares the realEstatePhotography use case as a UseCase singleton. Equality depends only on the
 * class, so any two instances match, and hashCode returns one constant.
 */
package app.schema;

public final class RealEstatePhotography extends UseCase {
    public static final RealEstatePhotography REAL_ESTATE_PHOTOGRAPHY = new RealEstatePhotography("realEstatePhotography");

    public RealEstatePhotography(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RealEstatePhotography;
    }

    @Override
    public final int hashCode() {
        return 986665504;
    }

    @Override
    public final String toString() {
        return "RealEstatePhotography";
    }
}
