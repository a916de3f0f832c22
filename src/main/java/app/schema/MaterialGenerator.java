/*
 * Shared BatchJobType built from the hyphenated "material-generator"; equality depends only on the
 * class, the hash is constant, and toString returns the camel-case "MaterialGenerator".
 */
package app.schema;

public final class MaterialGenerator extends BatchJobType {
	public static final MaterialGenerator INSTANCE = new MaterialGenerator("material-generator");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof MaterialGenerator)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1936766775;
	}

	@Override
	public final String toString() {
		return "MaterialGenerator";
	}

	public MaterialGenerator(String str) {
		super(str);
	}
}
