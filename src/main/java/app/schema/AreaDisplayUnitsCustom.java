/*
 * Carries an arbitrary area-unit string; equality stays identity-based because equals is not
 * overridden.
 */
package app.schema;

public final class AreaDisplayUnitsCustom extends AreaDisplayUnits {
    public AreaDisplayUnitsCustom(String s) {
        super(s);
    }
}
