/*
 * Base for access-level values that each wrap one string. kotlinx.serialization and fromValue both
 * go through the shared Companion, which also serves as the KSerializer. Subclasses are fixed
 * singletons such as ViewAccessLevel, or AccessLevelValue for any other string.
 */
package app.schema;

import ai.misato.schema.AccessLevelCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = AccessLevelCompanion.class)
public abstract class AccessLevel implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public AccessLevel(String value) {
        this.value = value;
    }
    
    public static final AccessLevelCompanion Companion = AccessLevelCompanion.INSTANCE;

    static {
    }

    public static KSerializer<AccessLevel> serializer() {
        return Companion;
    }

    /**
     * Lookup is delegated entirely to Companion, so what comes back for an unknown string is
     * decided there.
     */
    public static AccessLevel fromValue(String value) {
        return Companion.fromValue(value);
    }
}
