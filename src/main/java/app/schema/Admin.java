/*
 * Shared Admin EnterpriseRole built from "admin"; equals accepts any Admin and hashCode is fixed,
 * so every Admin instance matches INSTANCE.
 */
package app.schema;

public final class Admin extends EnterpriseRole {
	public static final Admin INSTANCE = new Admin("admin");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Admin)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 94515860;
	}

	@Override
	public final String toString() {
		return "Admin";
	}

	public Admin(String str) {
		super(str);
	}
}
