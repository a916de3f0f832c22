/*
 * Abstract base for string-valued add-on types: each subclass passes its string to the
 * constructor, getValue returns it boxed as Object, and EnterpriseAddOnTypeCompanion serves both
 * as the KSerializer and as the string lookup behind from.
 */
package app.schema;

import ai.misato.schema.EnterpriseAddOnTypeCompanion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = EnterpriseAddOnTypeCompanion.class)
public abstract class EnterpriseAddOnType implements ValueHolder {

	public final String value;

	public EnterpriseAddOnType(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final EnterpriseAddOnTypeCompanion Companion = EnterpriseAddOnTypeCompanion.INSTANCE;

	static {
		LazyKt.lazy(new OptionListSupplier(16));
	}

    public static KSerializer<EnterpriseAddOnType> serializer() {
        return Companion;
    }

    public static EnterpriseAddOnType from(String value) {
        // Resolution of unknown strings into instances is left entirely to the companion's
        // fromString.
        return Companion.fromString(value);
    }
}
