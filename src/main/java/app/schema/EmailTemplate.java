package app.schema;

import ai.misato.schema.EmailTemplateCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

/**
 * Serialized through EmailTemplateCompanion. The value string is stored as given and returned by
 * getValue; subclasses decide equality.
 */
@Serializable(with = EmailTemplateCompanion.class)
public abstract class EmailTemplate implements ValueHolder {

    public static final EmailTemplateCompanion Companion = EmailTemplateCompanion.INSTANCE;

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.lazy(new OptionListSupplier(15));
    }

    public final String value;

    public EmailTemplate(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<EmailTemplate> serializer() {
        return Companion;
    }

}
