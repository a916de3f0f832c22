package app.schema;

import ai.misato.schema.PointCloudDensityCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

/**
 * Serialized through PointCloudDensityCompanion. value is the raw wire string; named subclasses
 * use type-only equality, while PointCloudDensityOther compares by identity.
 */
@Serializable(with = PointCloudDensityCompanion.class)
public abstract class PointCloudDensity implements ValueHolder {

    public static final PointCloudDensityCompanion Companion = PointCloudDensityCompanion.INSTANCE;

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.lazy(new EnumValuesSupplier(2));
    }

    public final String value;

    public PointCloudDensity(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<PointCloudDensity> serializer() {
        return Companion;
    }

    public static PointCloudDensity fromValue(String value) {
        return Companion.fromValue(value);
    }
}
