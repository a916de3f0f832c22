/*
 * Wraps an OrgAccount as the team case of the account holder. Its field map is exactly the wrapped
 * account's toMap result.
 */
package ai.misato.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Account.Org")
data class AccountOrg(
    val value: OrgAccount,
) : AccountSerializerHolder() {
    override fun getFieldMap(): Map<String, Any?> {
        return value.toMap()
    }

    override fun toString(): String {
        return "Org(value=$value)"
    }
}
