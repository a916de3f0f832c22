package app.schema;

import ai.misato.schema.BatchJobStatus$Companion;

import serialization.SerializeWith;

import kotlin.LazyKt;

/**
 * Serialized through BatchJobStatus$Companion. getValue returns the raw string; named subclasses
 * compare by class, while BatchJobStatusOther compares by identity.
 */
@SerializeWith(with = BatchJobStatus$Companion.class)
public abstract class BatchJobStatus implements ValueHolder {

    public static final BatchJobStatus$Companion Companion = new BatchJobStatus$Companion();

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.a(new OptionListSupplier(6));
    }

    public final String value;

    public BatchJobStatus(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
