/*
 * Base of the skybox type values. Each instance keeps its raw string in value and exposes it via
 * getValue for ValueHolder callers. Subclasses supply the concrete cases. Serialization and lookup
 * by string both go through the shared Companion.
 */
package app.schema;

import ai.misato.schema.SkyboxTypeCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = SkyboxTypeCompanion.class)
public abstract class SkyboxType implements ValueHolder {
    public static final SkyboxTypeCompanion Companion;
    public final String value;

    static {
        Companion = SkyboxTypeCompanion.INSTANCE;
        LazyKt.lazy(new EnumValuesSupplier(20));
    }

    public SkyboxType(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * Returns Companion as the serializer, the one named in the annotation.
     */
    public static KSerializer<SkyboxType> serializer() {
        return Companion;
    }

    /**
     * Lookup is delegated entirely to Companion.fromValue.
     */
    public static SkyboxType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
