package app.schema;

import ai.misato.schema.CompanySize$Companion;

import kotlin.LazyKt;

import serial.SerializeWith;

/**
 * String-valued type serialized through its companion.
 */
@SerializeWith(with = CompanySize$Companion.class)
public abstract class CompanySize implements ValueHolder {
    public static final CompanySize$Companion Companion = new CompanySize$Companion();
    public final String value;

    static {
        LazyKt.lazy(new LazySerializerFactory(11));
    }

    /**
     * The value is the serialized form returned by getValue.
     */
    public CompanySize(String str) {
        this.value = str;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
