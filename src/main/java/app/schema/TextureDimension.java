/*
 * Abstract base for texture dimension values wrapping a raw string; its companion is a new
 * instance created in this class and also acts as the serializer. Unlike the sibling bases, it
 * declares no static lookup method.
 */
package app.schema;

import ai.misato.schema.ProcessingOptions$TextureDimension$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with=ProcessingOptions$TextureDimension$Companion.class) public abstract class TextureDimension implements ValueHolder {
    public static final ProcessingOptions$TextureDimension$Companion Companion = new ProcessingOptions$TextureDimension$Companion();
    public final String rawValue;
    static {
        LazyKt.lazy(new EnumValuesSupplier(7));
    }
    public TextureDimension(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }

    public static KSerializer<TextureDimension> serializer() {
        return Companion;
    }

}
