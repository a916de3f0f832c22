package app.schema;

import ai.misato.schema.ProcessingOptions$FeatureSensitivity$Companion;

import kotlin.LazyKt;

import serial.SerializeWith;

/**
 * String-valued feature sensitivity serialized through its companion.
 */
@SerializeWith(with = ProcessingOptions$FeatureSensitivity$Companion.class)
public abstract class FeatureSensitivity implements ValueHolder {
    public static final ProcessingOptions$FeatureSensitivity$Companion Companion = new ProcessingOptions$FeatureSensitivity$Companion();
    public final String value;

    static {
        LazyKt.lazy(new LazySerializerProvider(5));
    }

    /**
     * The value is the serialized form returned by getValue, and subclasses pass it up.
     */
    public FeatureSensitivity(String str) {
        this.value = str;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
