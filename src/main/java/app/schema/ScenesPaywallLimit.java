package app.schema;

import ai.misato.schema.ScenesPaywallLimit$Companion;

import kotlin.LazyKt;

import serial.SerializeWith;

/**
 * String-valued paywall limit serialized through its companion.
 */
@SerializeWith(with = ScenesPaywallLimit$Companion.class)
public abstract class ScenesPaywallLimit implements ValueHolder {
    public static final ScenesPaywallLimit$Companion Companion = new ScenesPaywallLimit$Companion();
    public final String value;

    static {
        LazyKt.lazy(new LazySerializerProvider(17));
    }

    /**
     * The value is the serialized form returned by getValue, and subclasses pass it up.
     */
    public ScenesPaywallLimit(String str) {
        this.value = str;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
