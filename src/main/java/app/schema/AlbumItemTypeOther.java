/*
 * Album item type carrying any raw string; equality stays Object identity.
 */
package app.schema;

public final class AlbumItemTypeOther extends AlbumItemType {
    public AlbumItemTypeOther(String value) {
        super(value);
    }
}
