package app.schema;

import ai.misato.schema.EmailTemplate$Companion;

import serialization.SerializeWith;

import kotlin.LazyKt;

/**
 * Serialized through EmailTemplate$Companion. The value string is stored as given and returned by
 * getValue; subclasses decide equality.
 */
@SerializeWith(with = EmailTemplate$Companion.class)
public abstract class EmailTemplate implements ValueHolder {

    public static final EmailTemplate$Companion Companion = new EmailTemplate$Companion();

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.a(new OptionListSupplier(15));
    }

    public final String value;

    public EmailTemplate(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
