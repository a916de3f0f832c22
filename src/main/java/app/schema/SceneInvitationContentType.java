/*
 * Invitation content kind exposed as the constant SCENE, which wraps its serialized string.
 */
package app.schema;

public final class SceneInvitationContentType extends InvitationContentType {
    public static final SceneInvitationContentType SCENE = new SceneInvitationContentType("scene");

    /**
     * Only the class is compared, so every instance equals every other whatever string it carries;
     * hashCode returns a single constant to stay consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SceneInvitationContentType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1404032164;
    }

    @Override
    public final String toString() {
        return "Scene";
    }

    public SceneInvitationContentType(String value) {
        super(value);
    }
}
