/*
 * Shared SceneNodeOptions instance constructed with 1; equality ignores that int and checks only
 * the class, with a fixed hash and the label "Hidden".
 */
package app.schema;

public final class Hidden extends SceneNodeOptions {
	public static final Hidden INSTANCE = new Hidden(1);

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Hidden)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -465353396;
	}

	@Override
	public final String toString() {
		return "Hidden";
	}

	public Hidden(int i) {
		super(i);
	}
}
