/*
 * Every session class reaches FirebaseAuth through authHolder, which calls getInstance once, on
 * first read, under lazy's default synchronized mode.
 */
package app.misato.session

import com.google.firebase.auth.FirebaseAuth

/** Holds the Firebase Auth instance that the session layer shares; reading it sets it up. */
object SessionHolder {
    val authHolder: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
}
