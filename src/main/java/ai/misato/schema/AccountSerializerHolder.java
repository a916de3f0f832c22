/*
 * Abstract type exposing its fields as a string-keyed map. kotlinx.serialization serializes it
 * with the shared AccountCompanion named for ai.misato.schema.Account.
 */
package ai.misato.schema;

import java.util.Map;

import kotlinx.serialization.Serializable;

@Serializable(with = AccountCompanion.class)
public abstract class AccountSerializerHolder {
    public static final AccountCompanion Companion = new AccountCompanion("ai.misato.schema.Account");

    public abstract Map<String, Object> getFieldMap();
}
