/*
 * Carries an arbitrary implementation string; equality stays identity-based because equals is not
 * overridden.
 */
package app.schema;

public final class GaussianSplattingImplementationOther extends GaussianSplattingImplementation {
    public GaussianSplattingImplementationOther(String s) {
        super(s);
    }
}
