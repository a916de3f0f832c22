/*
 * Open SceneModelOptions subclass holding any int; equality is identity-based.
 */
package app.schema;

public final class SceneModelOptionsValue extends SceneModelOptions {
	public SceneModelOptionsValue(int i) {
		super(i);
	}
}
