/*
 * LinearDisplayUnits subtype that carries whatever string it is given, with no predefined
 * constant.
 */
package app.schema;

public final class DistanceUnitOther extends LinearDisplayUnits {
    public DistanceUnitOther(String value) {
        super(value);
    }
}
