/*
 * Abstract base for string-valued usage types such as Education and Personal: subclasses store the
 * string in value, getValue returns it as Object, and UsageType$Companion is both the KSerializer
 * and the lookup behind fromValue.
 */
package app.schema;

import ai.misato.schema.UsageType$Companion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = UsageType$Companion.class)
public abstract class UsageType implements ValueHolder {

	public final String value;

	public UsageType(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final UsageType$Companion Companion = UsageType$Companion.INSTANCE;

	static {
		LazyKt.lazy(new LazyValueFactory(1));
	}

    public static KSerializer<UsageType> serializer() {
        return Companion;
    }

    public static UsageType fromValue(String value) {
        // Raw strings are resolved by the companion.
        return Companion.fromValue(value);
    }
}
