/*
 * ActiveMeshType variant whose PHOTO_TEXTURED constant hands the wire value to the superclass; the
 * public constructor takes any string, yet every instance equals every other and hashes alike,
 * since neither equals nor hashCode reads the value.
 */
package app.schema;

/**
 * One known ActiveMeshType wire value, "photoTextured". Equality is by class only.
 */
public final class PhotoTexturedModelSource extends ActiveMeshType {
    public static final PhotoTexturedModelSource PHOTO_TEXTURED = new PhotoTexturedModelSource("photoTextured");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof PhotoTexturedModelSource;
    }

    @Override
    public final int hashCode() {
        return 1180962183;
    }

    @Override
    public final String toString() {
        return "PhotoTextured";
    }

    public PhotoTexturedModelSource(String value) {
        super(value);
    }
}
