package app.schema;

import ai.misato.schema.StripePeriodUnit$Companion;

import serialization.SerializeWith;

import kotlin.LazyKt;

/**
 * Serialized through the Companion named in the annotation. Each subclass fixes its own value
 * string, which getValue returns unchanged.
 */
@SerializeWith(with = StripePeriodUnit$Companion.class)
public abstract class QuantityValue implements ValueHolder {

    public static final StripePeriodUnit$Companion Companion = new StripePeriodUnit$Companion();

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.a(new EnumValuesSupplier(22));
    }

    /**
     * The wire string. It is set once in the constructor and read back through getValue.
     */
    public final String value;

    public QuantityValue(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
