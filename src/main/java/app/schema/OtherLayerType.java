/*
 * Concrete ActionType that carries an arbitrary string and adds no equality override.
 */
package app.schema;

public final class OtherLayerType extends ActionType {
    public OtherLayerType(String str) {
        super(str);
    }
}
