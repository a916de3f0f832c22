/*
 * Abstract base for invitation content kinds, each holding one string read through getValue. Its
 * Companion is built here with new when the class loads, rather than taken from a shared INSTANCE
 * field. serializer() returns that Companion, and fromValue hands string lookup to it.
 */
package app.schema;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import ai.misato.schema.InvitationContentTypeCompanion;

import kotlin.LazyKt;

@Serializable(with = InvitationContentTypeCompanion.class)
public abstract class InvitationContentType implements ValueHolder {
    public final String value;

    public InvitationContentType(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final InvitationContentTypeCompanion Companion = new InvitationContentTypeCompanion();

    static {
        LazyKt.lazy(new OptionListSupplier(23));
    }

    public static KSerializer<InvitationContentType> serializer() {
        return Companion;
    }

    public static InvitationContentType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
