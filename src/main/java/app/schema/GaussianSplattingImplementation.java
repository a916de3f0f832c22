/*
 * Base of the Gaussian splatting implementation values. Each instance keeps its raw string in
 * value, exposed via getValue for ValueHolder callers. Subclasses supply the cases, including one
 * for any other string. Serialization and lookup by string both route through Companion.
 */
package app.schema;

import ai.misato.schema.GaussianSplattingImplementationCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = GaussianSplattingImplementationCompanion.class)
public abstract class GaussianSplattingImplementation implements ValueHolder {
    public static final GaussianSplattingImplementationCompanion Companion;
    public final String value;

    static {
        // A new companion object is constructed here instead of reading a shared INSTANCE field,
        // and that object serves as both serializer and lookup.
        Companion = new GaussianSplattingImplementationCompanion();
        LazyKt.lazy(new OptionListSupplier(20));
    }

    public GaussianSplattingImplementation(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<GaussianSplattingImplementation> serializer() {
        return Companion;
    }

    /**
     * Lookup is delegated to Companion.fromValue.
     */
    public static GaussianSplattingImplementation fromValue(String value) {
        return Companion.fromValue(value);
    }
}
