/*
 * Abstract base for notification target kinds, each carrying a single string that getValue
 * returns. kotlinx serialization is wired to the shared Companion singleton: serializer() returns
 * it, and fromValue passes a raw string to it and gets back a NotificationTargetType.
 */
package app.schema;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import ai.misato.schema.NotificationTargetTypeCompanion;

import kotlin.LazyKt;

@Serializable(with = NotificationTargetTypeCompanion.class)
public abstract class NotificationTargetType implements ValueHolder {
    public final String value;

    public NotificationTargetType(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final NotificationTargetTypeCompanion Companion = NotificationTargetTypeCompanion.INSTANCE;

    static {
        LazyKt.lazy(new OptionListSupplier(28));
    }

    public static KSerializer<NotificationTargetType> serializer() {
        return Companion;
    }

    public static NotificationTargetType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
