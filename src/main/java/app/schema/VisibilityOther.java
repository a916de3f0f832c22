/*
 * Holds any visibility string; each instance is equal only to itself.
 */
package app.schema;

public final class VisibilityOther extends Visibility {

    public VisibilityOther(final String value) {
        super(value);
    }

}
