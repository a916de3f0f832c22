package app.schema;

import ai.misato.schema.PointCloudDensity$Companion;

import serialization.SerializeWith;

import kotlin.LazyKt;

/**
 * Serialized through PointCloudDensity$Companion. value is the raw wire string; named subclasses
 * use type-only equality, while PointCloudDensityOther compares by identity.
 */
@SerializeWith(with = PointCloudDensity$Companion.class)
public abstract class PointCloudDensity implements ValueHolder {

    public static final PointCloudDensity$Companion Companion = new PointCloudDensity$Companion();

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.a(new EnumValuesSupplier(2));
    }

    public final String value;

    public PointCloudDensity(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
