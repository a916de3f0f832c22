/*
 * Abstract base for feature-sensitivity values, each a wrapped string that getValue returns. A
 * companion instance created here is the KSerializer that serializer() returns.
 * FeatureSensitivityOther is a concrete subclass that accepts any string.
 */
package app.schema;

import ai.misato.schema.ProcessingOptions$FeatureSensitivity$Companion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = ProcessingOptions$FeatureSensitivity$Companion.class)
public abstract class FeatureSensitivity implements ValueHolder {
    public static final ProcessingOptions$FeatureSensitivity$Companion Companion = new ProcessingOptions$FeatureSensitivity$Companion();
    /**
     * Set once by the constructor. It is the object returned by getValue.
     */
    public final String value;

    static {
        LazyKt.lazy(new EnumValuesSupplier(5));
    }

    public FeatureSensitivity(String str) {
        this.value = str;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<FeatureSensitivity> serializer() {
        return Companion;
    }

}
