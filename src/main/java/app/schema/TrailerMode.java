package app.schema;

import ai.misato.schema.TrailerMode$Companion;

import errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base type for trailer modes. Unknown raw strings are kept as given.
 */
@SerializeWith(with=TrailerMode$Companion.class) public abstract class TrailerMode implements ValueHolder {
    public static final TrailerMode$Companion Companion = new TrailerMode$Companion();
    public final String rawValue;
    static {
        // Id 25 selects the orbit, path, custom list in that order.
        LazyKt.lazy(new EnumValuesSupplier(25));
    }
    public TrailerMode(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }
}
