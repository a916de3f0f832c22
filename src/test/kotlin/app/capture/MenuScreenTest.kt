package app.capture

import ai.misato.MainActivity
import ai.misato.backend.LocalBackend
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Menu tab of the running app: its entries show, and the web app entry opens the browser. */
@RunWith(RobolectricTestRunner::class)
class MenuScreenTest {
    // The app's backend, and a signed-in user whose account has onboarded, before the app starts.
    private val backend = object : ExternalResource() {
        lateinit var server: LocalBackend

        override fun before() {
            server = LocalBackend.start()
            val uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
            val by = mapOf("id" to uid)
            FirebaseFirestore.getInstance().document("account/$uid").set(mapOf(
                "id" to uid, "type" to "user", "createdAt" to 0.0, "createdBy" to by, "updatedAt" to 0.0, "updatedBy" to by,
                "rootFolderId" to uid, "usageType" to "personal", "useCases" to listOf("other"),
            )).result
        }

        override fun after() = server.stop()
    }

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun menuTabShowsItsEntriesAndOpensTheWebApp() {
        compose.onNodeWithText("Menu").performClick()
        compose.onNodeWithText("Texture Generator").assertExists()
        // The Styleguide is for employees only; the app starts with an anonymous account.
        compose.onNodeWithText("Styleguide").assertDoesNotExist()
        compose.onNodeWithText("Acme Web").performClick()
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://app.example", started.dataString)
    }
}
