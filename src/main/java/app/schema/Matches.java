/*
 * Shared CaptureArtifact built from the path "keyframes/matches"; every Matches equals INSTANCE
 * with one constant hash, and toString returns just "Matches".
 */
package app.schema;

public final class Matches extends CaptureArtifact {
	public static final Matches INSTANCE = new Matches("keyframes/matches");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Matches)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -462449087;
	}

	@Override
	public final String toString() {
		return "Matches";
	}

	public Matches(String str) {
		super(str);
	}
}
