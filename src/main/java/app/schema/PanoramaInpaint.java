/*
 * Shared BatchJobType built from "panorama-inpaint"; equality checks only the class, the hash is
 * constant, and toString returns the camel-case "PanoramaInpaint".
 */
package app.schema;

public final class PanoramaInpaint extends BatchJobType {
	public static final PanoramaInpaint INSTANCE = new PanoramaInpaint("panorama-inpaint");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PanoramaInpaint)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -614298961;
	}

	@Override
	public final String toString() {
		return "PanoramaInpaint";
	}

	public PanoramaInpaint(String str) {
		super(str);
	}
}
