/*
 * Shared ColorHueSplits instance constructed with 1; all Monochromatic objects compare equal
 * regardless of that int, share one constant hash, and print as "Monochromatic".
 */
package app.schema;

public final class Monochromatic extends ColorHueSplits {
	public static final Monochromatic INSTANCE = new Monochromatic(1);

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Monochromatic)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 2023521521;
	}

	@Override
	public final String toString() {
		return "Monochromatic";
	}

	public Monochromatic(int i) {
		super(i);
	}
}
