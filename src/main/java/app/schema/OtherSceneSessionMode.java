/*
 * Subclass with no constant of its own; it just stores the given string through the parent.
 */
package app.schema;

public final class OtherSceneSessionMode extends SceneSessionMode {
    public OtherSceneSessionMode(String value) {
        super(value);
    }
}
