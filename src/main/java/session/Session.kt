/*
 * Groups a signed-in user's backend access: one FirebaseClient is created with the session, and
 * the database and account flow are read through it.
 */
package session

import app.firebase.FirebaseClient
import app.misato.session.PolyUser
import app.schema.UserAccount
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow

/** A signed-in user's session: the user, their backend client, the database and their account document. */
class Session(val user: PolyUser) {
    /** The user's documents and writes. */
    val client: FirebaseClient = FirebaseClient(user)

    /**
     * This is a getter, so each read asks the client again instead of keeping its own reference.
     */
    val db: FirebaseFirestore get() = client.firestore

    /** The account document, decoded; null while it does not exist. */
    val account: Flow<UserAccount?> get() = client.accountFlow
}
