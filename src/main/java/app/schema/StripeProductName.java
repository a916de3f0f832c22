/*
 * Abstract base for string-valued product names: subclasses store their string in value, getValue
 * returns it as Object, and StripeProductNameCompanion serves both as the KSerializer and as the
 * lookup behind fromValue.
 */
package app.schema;

import ai.misato.schema.StripeProductNameCompanion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = StripeProductNameCompanion.class)
public abstract class StripeProductName implements ValueHolder {

	public final String value;

	public StripeProductName(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final StripeProductNameCompanion Companion = StripeProductNameCompanion.INSTANCE;

	static {
		LazyKt.lazy(new EnumValuesSupplier(23));
	}

    public static KSerializer<StripeProductName> serializer() {
        return Companion;
    }

    public static StripeProductName fromValue(String value) {
        // The string-to-instance mapping lives entirely in the companion's fromValue.
        return Companion.fromValue(value);
    }
}
