/*
 * Wraps a UserAccount as the user case of the account holder. Encoding it yields exactly the
 * wrapped account's toMap result, and toString shows it as User(...).
 */
package ai.misato.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.schema.UserAccount

@Serializable
@SerialName("ai.misato.schema.Account.User")
data class AccountUser(
    val value: UserAccount,
) : AccountSerializerHolder() {
    override fun getFieldMap(): Map<String, Any?> {
        return value.toMap()
    }

    override fun toString(): String {
        return "User(value=$value)"
    }
}
