package app.schema;

import app.errors.SerializeWith;

import ai.misato.schema.AccountType$Companion;

import kotlin.LazyKt;

@SerializeWith(with = AccountType$Companion.class)
public abstract class AccountType implements ValueHolder {
    public final String value;

    public AccountType(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final AccountType$Companion Companion = new AccountType$Companion();

    static {
        LazyKt.lazy(new SerializerLambdaGroup(0));
    }
}
