/*
 * TextureDimension holding any raw string; equality is Object identity.
 */
package app.schema;

public final class TextureDimensionOther extends TextureDimension {
    public TextureDimensionOther(String value) {
        super(value);
    }
}
