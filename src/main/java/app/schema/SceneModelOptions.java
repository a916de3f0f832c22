package app.schema;

import ai.misato.schema.SceneModelOptions$Companion;

import kotlin.LazyKt;

import app.errors.SerializeWith;

/**
 * Int-valued option; subclasses are either named constants or a holder for other ints.
 */
@SerializeWith(with = SceneModelOptions$Companion.class)
public abstract class SceneModelOptions implements ValueHolder {

	public final int value;

	public SceneModelOptions(int i) {
		this.value = i;
	}

	@Override
	public final Object getValue() {
		return Integer.valueOf(this.value);
	}

	public static final SceneModelOptions$Companion Companion = new SceneModelOptions$Companion();

	static {
		// Runs once, when the class is first initialized.
		LazyKt.a(new EnumValuesSupplier(14));
	}
}
