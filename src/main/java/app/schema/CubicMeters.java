/*
 * Shared VolumeDisplayUnits instance whose value, returned by getValue, is "cubicMeters"; equality
 * ignores that value, the hash is constant, and toString prints "CubicMeters".
 */
package app.schema;

public final class CubicMeters extends VolumeDisplayUnits {
	public static final CubicMeters INSTANCE = new CubicMeters("cubicMeters");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CubicMeters)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 85656585;
	}

	@Override
	public final String toString() {
		return "CubicMeters";
	}

	public CubicMeters(String str) {
		super(str);
	}
}
