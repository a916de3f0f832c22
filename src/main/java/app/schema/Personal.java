/*
 * Shared UsageType whose value, returned by getValue, is "personal"; every Personal equals
 * INSTANCE regardless of value, and toString prints "Personal".
 */
package app.schema;

public final class Personal extends UsageType {
	public static final Personal INSTANCE = new Personal("personal");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Personal)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -117842417;
	}

	@Override
	public final String toString() {
		return "Personal";
	}

	public Personal(String str) {
		super(str);
	}
}
