/*
 * Base for string-valued options serialized through StripePeriodUnitCompanion, which is also
 * returned as the KSerializer. getValue returns the stored string, and fromValue delegates parsing
 * to the companion.
 */
package app.schema;

import ai.misato.schema.StripePeriodUnitCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = StripePeriodUnitCompanion.class)
public abstract class QuantityValue implements ValueHolder {

    public static final StripePeriodUnitCompanion Companion = StripePeriodUnitCompanion.INSTANCE;

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.lazy(new EnumValuesSupplier(22));
    }

    public final String value;

    public QuantityValue(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<QuantityValue> serializer() {
        return Companion;
    }

    /**
     * The result type, and what happens to unknown strings, are decided by
     * StripePeriodUnitCompanion.fromValue.
     */
    public static QuantityValue fromValue(String value) {
        return Companion.fromValue(value);
    }
}
