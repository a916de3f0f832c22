/*
 * Shared CaptureArtifact built from the file name "lidar_session.json"; equality checks only the
 * class, the hash is fixed, and toString returns "LidarSession", not the file name.
 */
package app.schema;

public final class LidarSessionFile extends CaptureArtifact {
	public static final LidarSessionFile INSTANCE = new LidarSessionFile("lidar_session.json");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LidarSessionFile)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1717524016;
	}

	@Override
	public final String toString() {
		return "LidarSession";
	}

	public LidarSessionFile(String str) {
		super(str);
	}
}
