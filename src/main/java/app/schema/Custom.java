/*
 * Shared ProcessingOptionsDetail instance built from "custom"; equality depends only on the class,
 * so every Custom equals INSTANCE, and toString returns "Custom".
 */
package app.schema;

public final class Custom extends ProcessingOptionsDetail {
	public static final Custom INSTANCE = new Custom("custom");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Custom)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 293602543;
	}

	@Override
	public final String toString() {
		return "Custom";
	}

	public Custom(String str) {
		super(str);
	}
}
