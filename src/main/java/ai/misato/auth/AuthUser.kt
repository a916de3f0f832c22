package ai.misato.auth

/// AuthUser represents the currently logged in/authenticated user
data class AuthUser (
    val id: String,
    val email: String?,
    val photo: String?,
    val isAnonymous: Boolean
) {
    // Hashes on the id only
    override fun hashCode(): Int = id.hashCode()

    /**
     * Only hashCode and toString are overridden; the generated equals still compares all four
     * fields.
     */
    override fun toString(): String =
        "AuthUser(id=$id, isAnonymous=$isAnonymous, email=$email, photo=$photo)"
}
