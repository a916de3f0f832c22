/*
 * Declares the annotated blueprint image artifact, floorplan/annotated_blueprint.png, as a
 * CaptureArtifact singleton.
 */
package app.schema;

public final class AnnotatedBlueprint extends CaptureArtifact {
    public static final AnnotatedBlueprint ANNOTATED_BLUEPRINT = new AnnotatedBlueprint("floorplan/annotated_blueprint.png");

    public AnnotatedBlueprint(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches on class alone, so the path string never affects equality, and the constant hash
        // stays consistent with that.
        return obj instanceof AnnotatedBlueprint;
    }

    @Override
    public final int hashCode() {
        return 627350285;
    }

    @Override
    public final String toString() {
        return "AnnotatedBlueprint";
    }
}
