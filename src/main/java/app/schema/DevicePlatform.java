package app.schema;

import ai.misato.schema.DevicePlatform$Companion;

import errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base type for device platforms. It keeps any raw string, including platforms with no subclass.
 */
@SerializeWith(with=DevicePlatform$Companion.class) public abstract class DevicePlatform implements ValueHolder {
    public static final DevicePlatform$Companion Companion = new DevicePlatform$Companion();
    public final String rawValue;
    static {
        // Uses option list id 13 from OptionListSupplier, which is separate from
        // EnumValuesSupplier's ids.
        LazyKt.lazy(new OptionListSupplier(13));
    }
    public DevicePlatform(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }
}
