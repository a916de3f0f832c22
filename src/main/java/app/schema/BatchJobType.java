/*
 * Abstract base for batch-job kinds, each wrapping one string exposed by getValue. The Companion
 * acts as the kotlinx serializer that serializer() returns, and fromValue asks it to map a raw
 * string to a BatchJobType instance.
 */
package app.schema;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import ai.misato.schema.BatchJobType$Companion;

import kotlin.LazyKt;

@Serializable(with = BatchJobType$Companion.class)
public abstract class BatchJobType implements ValueHolder {
    public final String value;

    public BatchJobType(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final BatchJobType$Companion Companion = BatchJobType$Companion.INSTANCE;

    static {
        LazyKt.lazy(new OptionListSupplier(7));
    }

    public static KSerializer<BatchJobType> serializer() {
        return Companion;
    }

    public static BatchJobType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
