/*
 * Shared BatchJobType built from "lidar"; every Lidar object equals INSTANCE regardless of its
 * string, shares one constant hash, and prints as "Lidar".
 */
package app.schema;

public final class Lidar extends BatchJobType {
	public static final Lidar INSTANCE = new Lidar("lidar");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Lidar)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1396521149;
	}

	@Override
	public final String toString() {
		return "Lidar";
	}

	public Lidar(String str) {
		super(str);
	}
}
