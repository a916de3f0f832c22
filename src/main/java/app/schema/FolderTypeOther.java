/*
 * FolderType with no fixed constant; it keeps identity equality from Object.
 */
package app.schema;

public final class FolderTypeOther extends FolderType {
    public FolderTypeOther(String value) {
        super(value);
    }
}
