/*
 * Shared BatchJobType built from the hyphenated "gaussian-splatting"; any GaussianSplatting equals
 * INSTANCE with a constant hash, and toString returns the camel-case label instead.
 */
package app.schema;

public final class GaussianSplatting extends BatchJobType {
	public static final GaussianSplatting INSTANCE = new GaussianSplatting("gaussian-splatting");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof GaussianSplatting)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 334417440;
	}

	@Override
	public final String toString() {
		return "GaussianSplatting";
	}

	public GaussianSplatting(String str) {
		super(str);
	}
}
