/*
 * Shared ColorHueSplits instance constructed with 2; all Complementary objects compare equal
 * regardless of that int, share one constant hash, and print as "Complementary".
 */
package app.schema;

public final class Complementary extends ColorHueSplits {
	public static final Complementary INSTANCE = new Complementary(2);

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Complementary)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1814966430;
	}

	@Override
	public final String toString() {
		return "Complementary";
	}

	public Complementary(int i) {
		super(i);
	}
}
