/*
 * Shared SceneNodeOptions instance constructed with 0; equality ignores that int and checks only
 * the class, with a fixed hash and the label "None".
 */
package app.schema;

public final class None extends SceneNodeOptions {
	public static final None INSTANCE = new None(0);

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof None)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 603051866;
	}

	@Override
	public final String toString() {
		return "None";
	}

	public None(int i) {
		super(i);
	}
}
