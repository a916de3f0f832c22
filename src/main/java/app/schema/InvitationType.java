/*
 * Abstract base for invitation-type values, each wrapping one string. Serialization and parsing
 * both go through the companion: serializer() returns it as the KSerializer, and fromValue hands
 * the string lookup to it.
 */
package app.schema;

import ai.misato.schema.InvitationTypeCompanion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = InvitationTypeCompanion.class)
public abstract class InvitationType implements ValueHolder {
    public static final InvitationTypeCompanion Companion = new InvitationTypeCompanion();
    /**
     * Set once at construction and returned by getValue.
     */
    public final String value;

    static {
        LazyKt.lazy(new OptionListSupplier(24));
    }

    public InvitationType(String str) {
        this.value = str;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<InvitationType> serializer() {
        return Companion;
    }

    public static InvitationType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
