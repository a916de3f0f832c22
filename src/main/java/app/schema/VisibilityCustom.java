/*
 * Open SceneNodeOptions subclass built from any int.
 */
package app.schema;

public final class VisibilityCustom extends SceneNodeOptions {
	public VisibilityCustom(int i) {
		super(i);
	}
}
