/*
 * Shared Billing NotificationTargetType built from "billing"; equality ignores the string, so any
 * Billing equals INSTANCE, and toString yields "Billing".
 */
package app.schema;

public final class Billing extends NotificationTargetType {
	public static final Billing INSTANCE = new Billing("billing");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Billing)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 961264063;
	}

	@Override
	public final String toString() {
		return "Billing";
	}

	public Billing(String str) {
		super(str);
	}
}
