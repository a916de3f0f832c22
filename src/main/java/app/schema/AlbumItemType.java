package app.schema;

import ai.misato.schema.AlbumItemType$Companion;

import errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base type for album item types. The raw string is kept exactly as given.
 */
@SerializeWith(with=AlbumItemType$Companion.class) public abstract class AlbumItemType implements ValueHolder {
    public static final AlbumItemType$Companion Companion = new AlbumItemType$Companion();
    public final String rawValue;
    static {
        // Uses option list id 2 from OptionListSupplier, which is separate from
        // EnumValuesSupplier's ids.
        LazyKt.lazy(new OptionListSupplier(2));
    }
    public AlbumItemType(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }
}
