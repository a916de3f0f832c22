package app.schema;

import ai.misato.schema.AreaDisplayUnits$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base for area display units. Subclasses store the wire string in value, and the companion
 * serializer handles encoding and decoding.
 */
@SerializeWith(with = AreaDisplayUnits$Companion.class)
public abstract class AreaDisplayUnits implements ValueHolder {
    public static final AreaDisplayUnits$Companion Companion;
    public final String value;

    static {
        Companion = new AreaDisplayUnits$Companion();
        LazyKt.a(new OptionListSupplier(3));
    }

    public AreaDisplayUnits(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
