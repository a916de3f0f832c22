/*
 * LibraryItemType constant whose raw value "Scene" is capitalized, unlike most raw values here,
 * and matches its toString label.
 */
package app.schema;

public final class LibraryItemTypeScene extends LibraryItemType {
    public static final LibraryItemTypeScene scene = new LibraryItemTypeScene("Scene");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Only the class decides equality; rawValue is ignored.
        if (!(object instanceof LibraryItemTypeScene)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -1067846486; }
    @Override
    public final String toString() { return "Scene"; }
    public LibraryItemTypeScene(String value) { super(value); }
}
