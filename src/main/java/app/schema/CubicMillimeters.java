/*
 * Shared VolumeDisplayUnits instance whose value, returned by getValue, is "cubicMillimeters"; any
 * CubicMillimeters equals INSTANCE whatever its string, with a fixed hash and the label
 * "CubicMillimeters".
 */
package app.schema;

public final class CubicMillimeters extends VolumeDisplayUnits {
	public static final CubicMillimeters INSTANCE = new CubicMillimeters("cubicMillimeters");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CubicMillimeters)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -65142408;
	}

	@Override
	public final String toString() {
		return "CubicMillimeters";
	}

	public CubicMillimeters(String str) {
		super(str);
	}
}
