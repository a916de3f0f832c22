package app.schema;

import app.errors.SerializeWith;

import ai.misato.schema.SceneSessionMode$Companion;

import kotlin.LazyKt;

@SerializeWith(with = SceneSessionMode$Companion.class)
public abstract class SceneSessionMode implements ValueHolder {
    public final String value;

    public SceneSessionMode(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final SceneSessionMode$Companion Companion = new SceneSessionMode$Companion();

    static {
        LazyKt.lazy(new OtherSerializerLambdaGroup(16));
    }
}
