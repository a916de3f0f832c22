/*
 * Abstract base for subscription-type values, each wrapping one string. The shared companion
 * instance is both the KSerializer returned by serializer() and the parser behind fromValue.
 */
package app.schema;

import ai.misato.schema.SubscriptionTypeCompanion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = SubscriptionTypeCompanion.class)
public abstract class SubscriptionType implements ValueHolder {
    public static final SubscriptionTypeCompanion Companion = SubscriptionTypeCompanion.INSTANCE;
    /**
     * Set once at construction and returned by getValue.
     */
    public final String value;

    static {
        LazyKt.lazy(new EnumValuesSupplier(24));
    }

    public SubscriptionType(String str) {
        this.value = str;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<SubscriptionType> serializer() {
        return Companion;
    }

    /**
     * The result comes entirely from the companion's fromValue, including for unmatched strings.
     */
    public static SubscriptionType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
