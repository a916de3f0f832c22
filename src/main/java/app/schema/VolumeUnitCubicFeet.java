/*
 * Unit "cubicFeet", displayed as "CubicFeet". equals tests the class only, so value never affects
 * equality, and hashCode returns a single constant to stay consistent with that.
 */
package app.schema;

public final class VolumeUnitCubicFeet extends VolumeDisplayUnits {

    public static final VolumeUnitCubicFeet instance = new VolumeUnitCubicFeet("cubicFeet") ;

    public VolumeUnitCubicFeet(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof VolumeUnitCubicFeet;
    }

    @Override
    public int hashCode() {
        return -1452632211;
    }

    @Override
    public String toString() {
        return "CubicFeet";
    }

}
