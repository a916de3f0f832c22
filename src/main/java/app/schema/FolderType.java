package app.schema;

import ai.misato.schema.FolderType$Companion;

import errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base type for folder types. Any raw string is kept as given, including ones with no subclass.
 */
@SerializeWith(with=FolderType$Companion.class) public abstract class FolderType implements ValueHolder {
    public static final FolderType$Companion Companion = new FolderType$Companion();
    public final String rawValue;
    static {
        // Uses option list id 19 from OptionListSupplier, which is a separate table from
        // EnumValuesSupplier.
        LazyKt.lazy(new OptionListSupplier(19));
    }
    public FolderType(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }
}
