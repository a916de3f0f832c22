/*
 * Shared ColorHueSplits instance constructed with 3; every Triadic equals INSTANCE regardless of
 * that int, with one fixed hash and the label "Triadic".
 */
package app.schema;

public final class Triadic extends ColorHueSplits {
	public static final Triadic INSTANCE = new Triadic(3);

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Triadic)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1524487228;
	}

	@Override
	public final String toString() {
		return "Triadic";
	}

	public Triadic(int i) {
		super(i);
	}
}
