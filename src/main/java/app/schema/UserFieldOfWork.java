/*
 * Base for field-of-work values wrapped as strings. Serialization and fromValue go through the
 * shared Companion, which is also the KSerializer. The full list of singletons is built by
 * LazyValueFactory with id 3.
 */
package app.schema;

import ai.misato.schema.UserFieldOfWork$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = UserFieldOfWork$Companion.class)
public abstract class UserFieldOfWork implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public UserFieldOfWork(String value) {
        this.value = value;
    }
    
    public static final UserFieldOfWork$Companion Companion = UserFieldOfWork$Companion.INSTANCE;

    static {
        LazyKt.lazy(new LazyValueFactory(3));
    }

    public static KSerializer<UserFieldOfWork> serializer() {
        return Companion;
    }

    /**
     * Delegates to Companion, so matching strings to singletons happens there.
     */
    public static UserFieldOfWork fromValue(String value) {
        return Companion.fromValue(value);
    }
}
