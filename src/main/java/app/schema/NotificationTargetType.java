package app.schema;

import app.errors.SerializeWith;

import ai.misato.schema.NotificationTargetType$Companion;

import kotlin.LazyKt;

@SerializeWith(with = NotificationTargetType$Companion.class)
public abstract class NotificationTargetType implements ValueHolder {
    public final String value;

    public NotificationTargetType(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final NotificationTargetType$Companion Companion = new NotificationTargetType$Companion();

    static {
        LazyKt.lazy(new SerializerLambdaGroup(28));
    }
}
