package app.schema;

import ai.misato.schema.UsageType$Companion;

import kotlin.LazyKt;

import app.errors.SerializeWith;

/**
 * String-valued usage type, serialized through the named companion serializer.
 */
@SerializeWith(with = UsageType$Companion.class)
public abstract class UsageType implements ValueHolder {

	public final String value;

	public UsageType(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final UsageType$Companion Companion = new UsageType$Companion();

	static {
		// Runs once, when the class is first initialized.
		LazyKt.a(new LazyValueFactory(1));
	}
}
