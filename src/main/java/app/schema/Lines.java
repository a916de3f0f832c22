/*
 * Shared CaptureArtifact built from the path "floorplan/lines.png"; any Lines object equals
 * INSTANCE whatever its string, and toString returns "Lines".
 */
package app.schema;

public final class Lines extends CaptureArtifact {
	public static final Lines INSTANCE = new Lines("floorplan/lines.png");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Lines)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1875920781;
	}

	@Override
	public final String toString() {
		return "Lines";
	}

	public Lines(String str) {
		super(str);
	}
}
