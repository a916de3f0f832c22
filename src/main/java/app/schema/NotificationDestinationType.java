/*
 * Abstract base for string-valued notification destinations such as Upgrade and Winback: each
 * subclass stores its string in value, getValue returns it as Object, and
 * NotificationDestinationTypeCompanion acts both as the KSerializer and as the lookup behind
 * fromValue.
 */
package app.schema;

import ai.misato.schema.NotificationDestinationTypeCompanion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = NotificationDestinationTypeCompanion.class)
public abstract class NotificationDestinationType implements ValueHolder {

	public final String value;

	public NotificationDestinationType(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final NotificationDestinationTypeCompanion Companion = NotificationDestinationTypeCompanion.INSTANCE;

	static {
		LazyKt.lazy(new OptionListSupplier(27));
	}

    public static KSerializer<NotificationDestinationType> serializer() {
        return Companion;
    }

    public static NotificationDestinationType fromValue(String value) {
        // Maps a raw string back to a destination through the companion, the inverse of reading
        // value.
        return Companion.fromValue(value);
    }
}
