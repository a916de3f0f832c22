package app.schema;

import ai.misato.schema.SubscriptionType$Companion;

import kotlin.LazyKt;

import serial.SerializeWith;

/**
 * String-valued subscription type serialized through its companion.
 */
@SerializeWith(with = SubscriptionType$Companion.class)
public abstract class SubscriptionType implements ValueHolder {
    public static final SubscriptionType$Companion Companion = new SubscriptionType$Companion();
    public final String value;

    static {
        LazyKt.lazy(new LazySerializerProvider(24));
    }

    /**
     * The value is the serialized form returned by getValue.
     */
    public SubscriptionType(String str) {
        this.value = str;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
