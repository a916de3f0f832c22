package app.schema;

import ai.misato.schema.SharedAccessLevel$Companion;

import errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base type for access-level values. The raw string is kept as given, so any string can be held,
 * not only the known ones.
 */
@SerializeWith(with=SharedAccessLevel$Companion.class) public abstract class SharedAccessLevel implements ValueHolder {
    public static final SharedAccessLevel$Companion Companion = new SharedAccessLevel$Companion();
    public final String rawValue;
    static {
        // Supplier id 19 picks the SharedAccessLevel list in EnumValuesSupplier. Keep the two in
        // step.
        LazyKt.lazy(new EnumValuesSupplier(19));
    }
    public SharedAccessLevel(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }
}
