package app.schema;

import ai.misato.schema.Transformation$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base for transformation kinds. Subclasses carry the wire string in value, and the companion
 * serializer handles encoding.
 */
@SerializeWith(with = Transformation$Companion.class)
public abstract class Transformation implements ValueHolder {
    public static final Transformation$Companion Companion;
    public final String value;

    static {
        Companion = new Transformation$Companion();
        LazyKt.a(new EnumValuesSupplier(26));
    }

    public Transformation(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
