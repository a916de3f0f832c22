package app.schema;

import app.errors.SerializeWith;

import ai.misato.schema.ProcessingOptions$Detail$Companion;

import kotlin.LazyKt;

@SerializeWith(with = ProcessingOptions$Detail$Companion.class)
public abstract class ProcessingOptionsDetail implements ValueHolder {
    public final String value;

    public ProcessingOptionsDetail(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final ProcessingOptions$Detail$Companion Companion = new ProcessingOptions$Detail$Companion();

    static {
        LazyKt.lazy(new OtherSerializerLambdaGroup(4));
    }
}
