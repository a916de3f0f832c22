package app.schema;

import ai.misato.schema.InvitationType$Companion;

import kotlin.LazyKt;

import serial.SerializeWith;

/**
 * String-valued invitation type serialized through its companion.
 */
@SerializeWith(with = InvitationType$Companion.class)
public abstract class InvitationType implements ValueHolder {
    public static final InvitationType$Companion Companion = new InvitationType$Companion();
    public final String value;

    static {
        LazyKt.lazy(new LazySerializerFactory(24));
    }

    /**
     * The value is the serialized form returned by getValue.
     */
    public InvitationType(String str) {
        this.value = str;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
