/*
 * Abstract base for scenes-paywall-limit values wrapping one string. The shared companion instance
 * handles both serialization, through serializer(), and string parsing, through fromValue.
 */
package app.schema;

import ai.misato.schema.ScenesPaywallLimitCompanion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = ScenesPaywallLimitCompanion.class)
public abstract class ScenesPaywallLimit implements ValueHolder {
    public static final ScenesPaywallLimitCompanion Companion = ScenesPaywallLimitCompanion.INSTANCE;
    /**
     * Set once by the constructor and returned by getValue.
     */
    public final String value;

    static {
        LazyKt.lazy(new EnumValuesSupplier(17));
    }

    public ScenesPaywallLimit(String str) {
        this.value = str;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<ScenesPaywallLimit> serializer() {
        return Companion;
    }

    /**
     * Delegates to the companion, so the result for any input, including an unknown string, is
     * whatever the companion's fromValue gives.
     */
    public static ScenesPaywallLimit fromValue(String value) {
        return Companion.fromValue(value);
    }
}
