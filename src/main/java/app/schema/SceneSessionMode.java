/*
 * Abstract base for scene session modes, each wrapping one string that getValue exposes. The
 * shared Companion singleton serves as the kotlinx serializer returned by serializer(), and
 * fromValue delegates to it to turn a raw string into a SceneSessionMode instance.
 */
package app.schema;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import ai.misato.schema.SceneSessionModeCompanion;

import kotlin.LazyKt;

@Serializable(with = SceneSessionModeCompanion.class)
public abstract class SceneSessionMode implements ValueHolder {
    public final String value;

    public SceneSessionMode(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final SceneSessionModeCompanion Companion = SceneSessionModeCompanion.INSTANCE;

    static {
        LazyKt.lazy(new EnumValuesSupplier(16));
    }

    public static KSerializer<SceneSessionMode> serializer() {
        return Companion;
    }

    public static SceneSessionMode fromValue(String value) {
        return Companion.fromValue(value);
    }
}
