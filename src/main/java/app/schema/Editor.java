/*
 * Shared Editor EnterpriseRole built from "editor"; any Editor equals INSTANCE regardless of its
 * string, with a fixed hash, and prints as "Editor".
 */
package app.schema;

public final class Editor extends EnterpriseRole {
	public static final Editor INSTANCE = new Editor("editor");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Editor)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1250567480;
	}

	@Override
	public final String toString() {
		return "Editor";
	}

	public Editor(String str) {
		super(str);
	}
}
