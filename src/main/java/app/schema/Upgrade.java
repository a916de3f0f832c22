/*
 * Shared NotificationDestinationType whose value, returned by getValue, is "upgrade"; equality
 * checks only the class, and toString prints "Upgrade".
 */
package app.schema;

public final class Upgrade extends NotificationDestinationType {
	public static final Upgrade INSTANCE = new Upgrade("upgrade");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Upgrade)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -80266001;
	}

	@Override
	public final String toString() {
		return "Upgrade";
	}

	public Upgrade(String str) {
		super(str);
	}
}
