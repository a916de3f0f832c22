/*
 * Shared CaptureArtifact built from the path "keyframes/location"; equality ignores the string and
 * checks only the class, and toString returns "Location", not the path.
 */
package app.schema;

public final class Location3 extends CaptureArtifact {
	public static final Location3 INSTANCE = new Location3("keyframes/location");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Location3)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 153105511;
	}

	@Override
	public final String toString() {
		return "Location";
	}

	public Location3(String str) {
		super(str);
	}
}
