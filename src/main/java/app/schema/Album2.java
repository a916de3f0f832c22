/*
 * Shared Album2 NotificationTargetType built from "album"; equality depends only on the class, and
 * toString returns the label "Album" rather than the constructor string.
 */
package app.schema;

public final class Album2 extends NotificationTargetType {
	public static final Album2 INSTANCE = new Album2("album");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Album2)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -98167117;
	}

	@Override
	public final String toString() {
		return "Album";
	}

	public Album2(String str) {
		super(str);
	}
}
