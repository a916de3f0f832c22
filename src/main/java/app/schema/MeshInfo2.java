/*
 * Shared CaptureArtifact built from the file name "mesh_info.json"; any MeshInfo2 equals INSTANCE
 * whatever its string, and toString returns "MeshInfo".
 */
package app.schema;

public final class MeshInfo2 extends CaptureArtifact {
	public static final MeshInfo2 INSTANCE = new MeshInfo2("mesh_info.json");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof MeshInfo2)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 2074068205;
	}

	@Override
	public final String toString() {
		return "MeshInfo";
	}

	public MeshInfo2(String str) {
		super(str);
	}
}
