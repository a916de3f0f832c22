/*
 * Shared BatchJobType built from "model3d-generator"; equality checks only the class with a
 * constant hash, and toString returns the camel-case "Model3DGenerator".
 */
package app.schema;

public final class Model3DGenerator extends BatchJobType {
	public static final Model3DGenerator INSTANCE = new Model3DGenerator("model3d-generator");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Model3DGenerator)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -549447314;
	}

	@Override
	public final String toString() {
		return "Model3DGenerator";
	}

	public Model3DGenerator(String str) {
		super(str);
	}
}
