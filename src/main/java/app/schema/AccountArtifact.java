package app.schema;

import ai.misato.schema.AccountArtifact$Companion;

import serialization.SerializeWith;

import support.DescriptorInitializer;

import kotlin.LazyKt;

/**
 * Serialized through AccountArtifact$Companion. value holds a file name such as "logo.jpg"; named
 * subclasses compare by class, while AccountArtifactOther compares by identity.
 */
@SerializeWith(with = AccountArtifact$Companion.class)
public abstract class AccountArtifact implements ValueHolder {

    public static final AccountArtifact$Companion Companion = new AccountArtifact$Companion();

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.a(new DescriptorInitializer(29));
    }

    public final String value;

    public AccountArtifact(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
