/*
 * Base for batch job statuses, serialized through BatchJobStatus$Companion, which also serves as
 * the KSerializer. A status keeps its raw string in value and returns it from getValue, and
 * parsing goes through the companion.
 */
package app.schema;

import ai.misato.schema.BatchJobStatus$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = BatchJobStatus$Companion.class)
public abstract class BatchJobStatus implements ValueHolder {

    public static final BatchJobStatus$Companion Companion = BatchJobStatus$Companion.INSTANCE;

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.lazy(new OptionListSupplier(6));
    }

    public final String value;

    public BatchJobStatus(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<BatchJobStatus> serializer() {
        return Companion;
    }

    /**
     * Gives the same result as fromValue, because both delegate to the companion.
     */
    public static BatchJobStatus from(String value) {
        return Companion.fromValue(value);
    }

    public static BatchJobStatus fromValue(String value) {
        return Companion.fromValue(value);
    }
}
