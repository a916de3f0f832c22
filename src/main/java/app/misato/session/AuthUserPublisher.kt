package app.misato.session

import ai.misato.auth.AuthUser
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/**
 * Maps a FirebaseAuth instance's current user into an AuthUser (null when signed out)
 * and forwards it via [listener].
 */
internal class AuthUserPublisher(
    val listener: (AuthUser?) -> Unit,
) {
    fun publishUser(auth: FirebaseAuth) {
        val user: FirebaseUser? = auth.currentUser
        // A signed-out auth gives a null user, so listeners receive null rather than no call.
        val authUser: AuthUser? = user?.let {
            AuthUser(
                it.uid,
                it.email,
                it.photoUrl?.toString(),
                it.isAnonymous,
            )
        }
        // Called on every publish, even when the user is unchanged or null.
        listener(authUser)
    }
}
