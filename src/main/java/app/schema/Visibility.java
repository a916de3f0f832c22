/*
 * Base for visibility levels, serialized through Visibility$Companion, which is also the
 * KSerializer. Named subclasses compare by class, while VisibilityOther compares by identity;
 * getValue returns the raw string, and fromValue defers to the companion.
 */
package app.schema;

import ai.misato.schema.Visibility$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = Visibility$Companion.class)
public abstract class Visibility implements ValueHolder {

    public static final Visibility$Companion Companion = Visibility$Companion.INSTANCE;

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.lazy(new LazyValueFactory(4));
    }

    public final String value;

    public Visibility(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<Visibility> serializer() {
        return Companion;
    }

    public static Visibility fromValue(String value) {
        return Companion.fromValue(value);
    }
}
