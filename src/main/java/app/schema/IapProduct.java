package app.schema;

import ai.misato.schema.IapProduct$Companion;

import kotlin.LazyKt;

import app.errors.SerializeWith;

/**
 * String-valued product identifier, serialized through the named companion serializer.
 */
@SerializeWith(with = IapProduct$Companion.class)
public abstract class IapProduct implements ValueHolder {

	public final String value;

	public IapProduct(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final IapProduct$Companion Companion = new IapProduct$Companion();

	static {
		// Runs once, when the class is first initialized.
		LazyKt.a(new OptionListSupplier(22));
	}
}
