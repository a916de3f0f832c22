package ai.misato

import ai.misato.backend.LocalBackend
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.rules.ExternalResource

/** The app's backend, and a signed-in user whose account has onboarded, before the app starts. */
class ReturningUser : ExternalResource() {
    lateinit var server: LocalBackend

    public override fun before() {
        server = LocalBackend.start()
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        val by = mapOf("id" to uid)
        FirebaseFirestore.getInstance().document("account/$uid").set(mapOf(
            "id" to uid, "type" to "user", "createdAt" to 0.0, "createdBy" to by, "updatedAt" to 0.0, "updatedBy" to by,
            "rootFolderId" to uid, "usageType" to "personal", "useCases" to listOf("other"),
        )).result
    }

    public override fun after() = server.stop()
}
