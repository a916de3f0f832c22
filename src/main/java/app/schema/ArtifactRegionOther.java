/*
 * ArtifactRegion subtype holding any string and compared by identity.
 */
package app.schema;

public final class ArtifactRegionOther extends ArtifactRegion {
    public ArtifactRegionOther(String value) {
        super(value);
    }
}
