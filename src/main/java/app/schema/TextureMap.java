/*
 * Base of the texture map values. Each instance stores its raw string in value, returned through
 * getValue. Named singleton subclasses and a custom subclass for any other string supply the
 * cases. Serialization goes through Companion.
 */
package app.schema;

import ai.misato.schema.ProcessingOptions$TextureMap$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = ProcessingOptions$TextureMap$Companion.class)
public abstract class TextureMap implements ValueHolder {
    public static final ProcessingOptions$TextureMap$Companion Companion;
    public final String value;

    static {
        // A fresh companion object is constructed here rather than read from a shared INSTANCE
        // field.
        Companion = new ProcessingOptions$TextureMap$Companion();
        LazyKt.lazy(new EnumValuesSupplier(8));
    }

    public TextureMap(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * Returns Companion as the serializer, matching the annotation.
     */
    public static KSerializer<TextureMap> serializer() {
        return Companion;
    }

}
