/*
 * UserFieldOfWork constant with raw value "artist".
 */
package app.schema;

public final class ArtistItem extends UserFieldOfWork {
    public static final ArtistItem artist = new ArtistItem("artist");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // The class check alone decides equality; rawValue is never compared.
        if (!(object instanceof ArtistItem)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 763208826; }
    /**
     * Returns "Artist", not the raw string; use getValue for the stored value.
     */
    @Override
    public final String toString() { return "Artist"; }
    public ArtistItem(String value) { super(value); }
}
