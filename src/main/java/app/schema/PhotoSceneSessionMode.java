/*
 * Session-mode value exposed as the constant PHOTO, which wraps the string used in serialized
 * data.
 */
package app.schema;

public final class PhotoSceneSessionMode extends SceneSessionMode {
    public static final PhotoSceneSessionMode PHOTO = new PhotoSceneSessionMode("photo");

    /**
     * Any instance equals any other instance of this class, because the wrapped string is never
     * compared; hashCode stays fixed accordingly.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoSceneSessionMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -992838739;
    }

    @Override
    public final String toString() {
        return "Photo";
    }

    public PhotoSceneSessionMode(String value) {
        super(value);
    }
}
