package app.schema;

import ai.misato.schema.AccountArtifactCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


import kotlin.LazyKt;

/**
 * Serialized through AccountArtifactCompanion. value holds a file name such as "logo.jpg"; named
 * subclasses compare by class, while AccountArtifactOther compares by identity.
 */
@Serializable(with = AccountArtifactCompanion.class)
public abstract class AccountArtifact implements ValueHolder {

    public static final AccountArtifactCompanion Companion = AccountArtifactCompanion.INSTANCE;

    // Creates the lazy value list; the result is not kept.
    static {
    }

    public final String value;

    public AccountArtifact(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<AccountArtifact> serializer() {
        return Companion;
    }

    public static AccountArtifact fromValue(String value) {
        return Companion.fromValue(value);
    }
}
