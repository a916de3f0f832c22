/*
 * Maps sign-in providers between their JS names and Firebase provider ids. fromProviderId looks an
 * id up in AuthProviders.valueMap, which is built once from the enum entries. AuthProviders also
 * holds the Apple OAuth provider, built to request email and name.
 */
package app.misato.session

import com.google.firebase.auth.OAuthProvider

/** A sign-in provider: [value] is its name on the JS side, [providerId] Firebase's. */
enum class AuthProvider(val value: String, val providerId: String) {
    Email("email", "password"),
    Apple("apple", "apple.com"),
    Google("google", "google.com");

    companion object {
        /**
         * For example, "google.com" gives Google, while any id not in the map, or null, gives
         * null.
         */
        fun fromProviderId(providerId: String?): AuthProvider? = AuthProviders.valueMap[providerId]
    }
}

/**
 * Both values are built on first use of AuthProviders. valueMap is keyed by providerId, so each id
 * must be unique.
 */
object AuthProviders {
    /** Sign in with Apple, run by Firebase in an Activity. */
    val apple: OAuthProvider = OAuthProvider.newBuilder("apple.com").setScopes(listOf("email", "name")).build()

    /** Providers by Firebase provider id, as ID tokens' sign_in_provider names them. */
    val valueMap: Map<String, AuthProvider> = AuthProvider.entries.associateBy { it.providerId }
}

/** Outcome of deleting an account: [value] is what JS receives. */
enum class AccountType(val value: String) {
    Success("success"),
    NeedPasswordToReauthenticate("needPasswordToReauthenticate"),
}
