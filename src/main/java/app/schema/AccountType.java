/*
 * Abstract string-backed value type in which each subclass instance wraps one string that getValue
 * returns. Serialization goes through the shared Companion, which serializer() hands back, and
 * fromValue delegates to it to turn a raw string into an AccountType instance.
 */
package app.schema;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import ai.misato.schema.AccountTypeCompanion;

import kotlin.LazyKt;

@Serializable(with = AccountTypeCompanion.class)
public abstract class AccountType implements ValueHolder {
    public final String value;

    public AccountType(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final AccountTypeCompanion Companion = AccountTypeCompanion.INSTANCE;

    static {
        LazyKt.lazy(new OptionListSupplier(0));
    }

    public static KSerializer<AccountType> serializer() {
        return Companion;
    }

    public static AccountType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
