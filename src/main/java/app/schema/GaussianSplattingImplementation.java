package app.schema;

import ai.misato.schema.GaussianSplattingImplementation$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base for splatting implementation options. Subclasses store the raw wire string in value, and
 * the companion serializer reads and writes it.
 */
@SerializeWith(with = GaussianSplattingImplementation$Companion.class)
public abstract class GaussianSplattingImplementation implements ValueHolder {
    public static final GaussianSplattingImplementation$Companion Companion;
    public final String value;

    static {
        Companion = new GaussianSplattingImplementation$Companion();
        LazyKt.a(new OptionListSupplier(20));
    }

    public GaussianSplattingImplementation(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
