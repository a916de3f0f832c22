/*
 * Base of the area display unit values. Each instance keeps its raw string in value and exposes it
 * through getValue for ValueHolder callers. Named singleton subclasses and a custom subclass
 * supply the concrete cases. Serialization and lookup by string both go through the shared
 * Companion.
 */
package app.schema;

import ai.misato.schema.AreaDisplayUnits$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = AreaDisplayUnits$Companion.class)
public abstract class AreaDisplayUnits implements ValueHolder {
    public static final AreaDisplayUnits$Companion Companion;
    public final String value;

    static {
        Companion = AreaDisplayUnits$Companion.INSTANCE;
        LazyKt.lazy(new OptionListSupplier(3));
    }

    public AreaDisplayUnits(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<AreaDisplayUnits> serializer() {
        return Companion;
    }

    /**
     * Lookup is delegated entirely to Companion.fromValue.
     */
    public static AreaDisplayUnits fromValue(String value) {
        return Companion.fromValue(value);
    }
}
