/*
 * Holds any scene artifact string; equality is identity-based, inherited from SceneArtifact.
 */
package app.schema;

public final class SceneArtifactValue extends SceneArtifact {
    
    public SceneArtifactValue(String value) {
        super(value);
    }
    
}
