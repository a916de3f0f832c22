package app.schema;

import ai.misato.schema.Visibility$Companion;

import serialization.SerializeWith;

import kotlin.LazyKt;

/**
 * Serialized through Visibility$Companion. value is stored as given; named subclasses compare by
 * type, while VisibilityOther compares by identity.
 */
@SerializeWith(with = Visibility$Companion.class)
public abstract class Visibility implements ValueHolder {

    public static final Visibility$Companion Companion = new Visibility$Companion();

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.a(new LazyValueFactory(4));
    }

    public final String value;

    public Visibility(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
