/*
 * Shared BatchJobType built from "object-capture"; any ObjectCapture equals INSTANCE whatever its
 * string, with a constant hash, and prints as "ObjectCapture".
 */
package app.schema;

public final class ObjectCapture extends BatchJobType {
	public static final ObjectCapture INSTANCE = new ObjectCapture("object-capture");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ObjectCapture)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1789752750;
	}

	@Override
	public final String toString() {
		return "ObjectCapture";
	}

	public ObjectCapture(String str) {
		super(str);
	}
}
