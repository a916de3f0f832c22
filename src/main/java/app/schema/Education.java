/*
 * Shared UsageType whose value, returned by getValue, is "education"; equality ignores that value
 * and only checks the class, and toString prints "Education".
 */
package app.schema;

public final class Education extends UsageType {
	public static final Education INSTANCE = new Education("education");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Education)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -502093383;
	}

	@Override
	public final String toString() {
		return "Education";
	}

	public Education(String str) {
		super(str);
	}
}
