/*
 * Abstract base for device platform values, each wrapping the raw string that getValue exposes;
 * the companion serves as both serializer and parser.
 */
package app.schema;

import ai.misato.schema.DevicePlatformCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with=DevicePlatformCompanion.class) public abstract class DevicePlatform implements ValueHolder {
    public static final DevicePlatformCompanion Companion = DevicePlatformCompanion.INSTANCE;
    public final String rawValue;
    static {
        LazyKt.lazy(new OptionListSupplier(13));
    }
    public DevicePlatform(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }

    public static KSerializer<DevicePlatform> serializer() {
        return Companion;
    }

    /**
     * Unlike the sibling bases, this delegates to the companion's fromString method rather than
     * fromValue.
     */
    public static DevicePlatform fromValue(String value) {
        return Companion.fromString(value);
    }
}
