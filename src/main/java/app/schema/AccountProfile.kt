package app.schema

import kotlinx.serialization.Serializable

/** The account document's profile: when its user signed up (milliseconds since the epoch, as the account's createdAt). */
@Serializable
data class AccountProfile(
    val signupAt: Double?,
) {
    /** The map the document holds: signupAt only when set. */
    fun toMap(): Map<String, Any?> = if (signupAt == null) emptyMap() else mapOf("signupAt" to signupAt)
}
