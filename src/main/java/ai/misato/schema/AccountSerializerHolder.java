package ai.misato.schema;

import java.util.Map;

/**
 * Serialization goes through Account$Companion, keyed by the given name.
 */
@Md.g_2(with = Account$Companion.class)
public abstract class AccountSerializerHolder {
    public static final Account$Companion Companion = new Account$Companion("ai.misato.schema.Account");

    public abstract Map getMap();
}
