/*
 * Abstract base for trailer mode values, each wrapping a raw string. The shared companion INSTANCE
 * serves as the serializer and performs string lookup in fromValue.
 */
package app.schema;

import ai.misato.schema.TrailerMode$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with=TrailerMode$Companion.class) public abstract class TrailerMode implements ValueHolder {
    public static final TrailerMode$Companion Companion = TrailerMode$Companion.INSTANCE;
    public final String rawValue;
    static {
        // Id 25 selects the three-element list OrbitCameraMode, TrailerModePath, CustomCameraMode
        // in EnumValuesSupplier.
        LazyKt.lazy(new EnumValuesSupplier(25));
    }
    public TrailerMode(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }

    public static KSerializer<TrailerMode> serializer() {
        return Companion;
    }

    public static TrailerMode fromValue(String value) {
        return Companion.fromValue(value);
    }
}
