package app.schema;

import ai.misato.schema.StripeProductName$Companion;

import kotlin.LazyKt;

import app.errors.SerializeWith;

/**
 * String-valued product name, serialized through the named companion serializer.
 */
@SerializeWith(with = StripeProductName$Companion.class)
public abstract class StripeProductName implements ValueHolder {

	public final String value;

	public StripeProductName(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final StripeProductName$Companion Companion = new StripeProductName$Companion();

	static {
		// Runs once, when the class is first initialized.
		LazyKt.a(new EnumValuesSupplier(23));
	}
}
