/*
 * Shared NotificationDestinationType whose value, returned by getValue, is "winback"; any Winback
 * equals INSTANCE whatever its value, and toString prints "Winback".
 */
package app.schema;

public final class Winback extends NotificationDestinationType {
	public static final Winback INSTANCE = new Winback("winback");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Winback)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1500325270;
	}

	@Override
	public final String toString() {
		return "Winback";
	}

	public Winback(String str) {
		super(str);
	}
}
