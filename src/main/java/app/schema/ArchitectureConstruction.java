/*
 * Shared UseCase instance built from "architectureConstruction"; any two ArchitectureConstruction
 * objects compare equal and share one fixed hash whatever their string, and toString returns the
 * capitalized label instead.
 */
package app.schema;

public final class ArchitectureConstruction extends UseCase {
	public static final ArchitectureConstruction INSTANCE = new ArchitectureConstruction("architectureConstruction");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ArchitectureConstruction)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 357005623;
	}

	@Override
	public final String toString() {
		return "ArchitectureConstruction";
	}

	public ArchitectureConstruction(String str) {
		super(str);
	}
}
