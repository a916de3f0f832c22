/*
 * Carries an arbitrary texture map string; equality stays identity-based because equals is not
 * overridden.
 */
package app.schema;

public final class TextureMapCustom extends TextureMap {
    public TextureMapCustom(String s) {
        super(s);
    }
}
