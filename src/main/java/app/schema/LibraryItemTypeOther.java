/*
 * LibraryItemType holding any raw string; equality is Object identity.
 */
package app.schema;

public final class LibraryItemTypeOther extends LibraryItemType {
    public LibraryItemTypeOther(String value) {
        super(value);
    }
}
