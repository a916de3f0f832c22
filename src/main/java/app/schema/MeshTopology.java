package app.schema;

import ai.misato.schema.RemeshTopology$Companion;

import kotlin.LazyKt;

import app.errors.SerializeWith;

/**
 * String-valued topology; serialized through the named companion serializer.
 */
@SerializeWith(with = RemeshTopology$Companion.class)
public abstract class MeshTopology implements ValueHolder {

	public final String value;

	public MeshTopology(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final RemeshTopology$Companion Companion = new RemeshTopology$Companion();

	static {
		// Runs once, when the class is first initialized.
		LazyKt.a(new EnumValuesSupplier(11));
	}
}
