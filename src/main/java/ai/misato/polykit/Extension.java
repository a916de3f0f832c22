/*
 * Base for native objects tied to a scene view, keeping that view alongside the inherited handle.
 */
package ai.misato.polykit;

public abstract class Extension extends NativeObject {
    private final SceneView sceneView;

    public final SceneView getSceneView() {
        return this.sceneView;
    }

    public Extension(long nativeRef, SceneView sceneView) {
        super(nativeRef);
        this.sceneView = sceneView;
    }
}
