/*
 * Shared CaptureArtifact built from the file name "model_generator_session.json"; every
 * ModelGeneratorSession equals INSTANCE regardless of its string, and toString returns
 * "ModelGeneratorSession", not the file name.
 */
package app.schema;

public final class ModelGeneratorSession extends CaptureArtifact {
	public static final ModelGeneratorSession INSTANCE = new ModelGeneratorSession("model_generator_session.json");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ModelGeneratorSession)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1349376486;
	}

	@Override
	public final String toString() {
		return "ModelGeneratorSession";
	}

	public ModelGeneratorSession(String str) {
		super(str);
	}
}
