package app.schema;

import ai.misato.schema.LibraryItemType$Companion;

import errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base type for library item types. Any raw string is kept as given.
 */
@SerializeWith(with=LibraryItemType$Companion.class) public abstract class LibraryItemType implements ValueHolder {
    public static final LibraryItemType$Companion Companion = new LibraryItemType$Companion();
    public final String rawValue;
    static {
        // Uses option list id 25 from OptionListSupplier, which is not EnumValuesSupplier's id 25.
        LazyKt.lazy(new OptionListSupplier(25));
    }
    public LibraryItemType(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }
}
