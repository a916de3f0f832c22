package app.schema;

import app.errors.SerializeWith;

import ai.misato.schema.BatchJobType$Companion;

import kotlin.LazyKt;

@SerializeWith(with = BatchJobType$Companion.class)
public abstract class BatchJobType implements ValueHolder {
    public final String value;

    public BatchJobType(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final BatchJobType$Companion Companion = new BatchJobType$Companion();

    static {
        LazyKt.lazy(new SerializerLambdaGroup(7));
    }
}
