/*
 * Shared Collaborator EnterpriseRole built from "collaborator"; any Collaborator object equals
 * INSTANCE with the same constant hash, and toString prints the capitalized "Collaborator".
 */
package app.schema;

public final class Collaborator extends EnterpriseRole {
	public static final Collaborator INSTANCE = new Collaborator("collaborator");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Collaborator)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1000605407;
	}

	@Override
	public final String toString() {
		return "Collaborator";
	}

	public Collaborator(String str) {
		super(str);
	}
}
