/*
 * Abstract base for album item type values: each subclass wraps a raw string that getValue
 * returns, and both serialization and lookup from a string are handed to the shared companion
 * INSTANCE.
 */
package app.schema;

import ai.misato.schema.AlbumItemTypeCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with=AlbumItemTypeCompanion.class) public abstract class AlbumItemType implements ValueHolder {
    public static final AlbumItemTypeCompanion Companion = AlbumItemTypeCompanion.INSTANCE;
    public final String rawValue;
    static {
        LazyKt.lazy(new OptionListSupplier(2));
    }
    public AlbumItemType(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }

    public static KSerializer<AlbumItemType> serializer() {
        return Companion;
    }

    /**
     * Delegates parsing of the raw string to the companion.
     */
    public static AlbumItemType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
