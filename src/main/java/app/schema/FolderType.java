/*
 * Abstract base for folder type values wrapping a raw string. Unlike most sibling bases, its
 * companion is a fresh FolderTypeCompanion built here rather than a shared INSTANCE.
 */
package app.schema;

import ai.misato.schema.FolderTypeCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with=FolderTypeCompanion.class) public abstract class FolderType implements ValueHolder {
    public static final FolderTypeCompanion Companion = new FolderTypeCompanion();
    public final String rawValue;
    static {
        LazyKt.lazy(new OptionListSupplier(19));
    }
    public FolderType(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }

    public static KSerializer<FolderType> serializer() {
        return Companion;
    }

    /**
     * Lookup by raw string is left entirely to the companion.
     */
    public static FolderType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
