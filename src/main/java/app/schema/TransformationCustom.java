/*
 * Carries an arbitrary transformation string; equality stays identity-based because equals is not
 * overridden.
 */
package app.schema;

public final class TransformationCustom extends Transformation {
    public TransformationCustom(String s) {
        super(s);
    }
}
