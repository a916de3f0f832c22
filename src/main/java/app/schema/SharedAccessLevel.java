/*
 * Abstract base for shared access levels wrapping a raw string. Its static block hands
 * EnumValuesSupplier id 19, whose list is EditMode then ViewMode, to kotlin's lazy. Serialization
 * and lookup go through the companion INSTANCE.
 */
package app.schema;

import ai.misato.schema.SharedAccessLevelCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with=SharedAccessLevelCompanion.class) public abstract class SharedAccessLevel implements ValueHolder {
    public static final SharedAccessLevelCompanion Companion = SharedAccessLevelCompanion.INSTANCE;
    public final String rawValue;
    static {
        LazyKt.lazy(new EnumValuesSupplier(19));
    }
    public SharedAccessLevel(String value) {
        this.rawValue = value;
    }
    @Override
    public final Object getValue() {
        return this.rawValue;
    }

    public static KSerializer<SharedAccessLevel> serializer() {
        return Companion;
    }

    /**
     * Lookup is delegated to the companion.
     */
    public static SharedAccessLevel fromValue(String value) {
        return Companion.fromValue(value);
    }
}
