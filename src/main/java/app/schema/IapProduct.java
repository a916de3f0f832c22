/*
 * Abstract base for string-valued product identifiers: subclasses store their string in value,
 * getValue returns it as Object, and a freshly created IapProductCompanion is both the KSerializer
 * and the lookup behind fromValue.
 */
package app.schema;

import ai.misato.schema.IapProductCompanion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = IapProductCompanion.class)
public abstract class IapProduct implements ValueHolder {

	public final String value;

	public IapProduct(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final IapProductCompanion Companion = new IapProductCompanion();

	static {
		LazyKt.lazy(new OptionListSupplier(22));
	}

    public static KSerializer<IapProduct> serializer() {
        return Companion;
    }

    public static IapProduct fromValue(String value) {
        return Companion.fromValue(value);
    }
}
