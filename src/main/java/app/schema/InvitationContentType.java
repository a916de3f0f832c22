package app.schema;

import app.errors.SerializeWith;

import ai.misato.schema.InvitationContentType$Companion;

import kotlin.LazyKt;

@SerializeWith(with = InvitationContentType$Companion.class)
public abstract class InvitationContentType implements ValueHolder {
    public final String value;

    public InvitationContentType(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final InvitationContentType$Companion Companion = new InvitationContentType$Companion();

    static {
        LazyKt.lazy(new SerializerLambdaGroup(23));
    }
}
