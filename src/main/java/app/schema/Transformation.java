/*
 * Base of the transformation values used as layer locks. Each instance stores its raw string in
 * value, which SceneSetLayerLocks.toMap reads when flattening locks. Subclasses supply the
 * rotation, scale, translation and custom cases. Serialization and lookup by string go through
 * Companion.
 */
package app.schema;

import ai.misato.schema.Transformation$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = Transformation$Companion.class)
public abstract class Transformation implements ValueHolder {
    public static final Transformation$Companion Companion;
    public final String value;

    static {
        Companion = Transformation$Companion.INSTANCE;
        LazyKt.lazy(new EnumValuesSupplier(26));
    }

    public Transformation(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * Returns Companion as the serializer, matching the annotation.
     */
    public static KSerializer<Transformation> serializer() {
        return Companion;
    }

    /**
     * Lookup is delegated to Companion.fromValue.
     */
    public static Transformation fromValue(String value) {
        return Companion.fromValue(value);
    }
}
