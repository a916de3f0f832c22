/*
 * Abstract base for account roles that stores one string value and exposes it through getValue.
 * Serialization and lookup by value both go to the companion named in the annotation.
 */
package app.schema;

import ai.misato.schema.UnusedAccountRole$Companion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = UnusedAccountRole$Companion.class)
public abstract class Role implements ValueHolder {
    public static final UnusedAccountRole$Companion Companion = UnusedAccountRole$Companion.INSTANCE;
    public final String value;

    static {
        LazyKt.lazy(new EnumValuesSupplier(27));
    }

    /**
     * Role does not override equals, so subclasses without their own equals, such as
     * AccountRoleOther, compare by identity.
     */
    public Role(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<Role> serializer() {
        return Companion;
    }

    /**
     * Lookup is handed entirely to Companion.fromValue, which decides the result for unknown or
     * null strings.
     */
    public static Role fromValue(String value) {
        return Companion.fromValue(value);
    }
}
