/*
 * SkyboxType holding any raw string; it keeps Object identity equality.
 */
package app.schema;

public final class ShapeOther extends SkyboxType {
    public ShapeOther(String value) {
        super(value);
    }
}
