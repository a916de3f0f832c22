/*
 * Abstract base for library item type values, each wrapping a raw string exposed by getValue. The
 * shared companion INSTANCE is returned as the serializer and also performs lookup from a string.
 */
package app.schema;

import ai.misato.schema.LibraryItemTypeCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with=LibraryItemTypeCompanion.class) public abstract class LibraryItemType implements ValueHolder {
    public static final LibraryItemTypeCompanion Companion = LibraryItemTypeCompanion.INSTANCE;
    /**
     * Set once in the constructor and never reassigned.
     */
    public final String rawValue;
    static {
        LazyKt.lazy(new OptionListSupplier(25));
    }
    public LibraryItemType(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }

    public static KSerializer<LibraryItemType> serializer() {
        return Companion;
    }

    public static LibraryItemType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
