/*
 * Opens the create-profile route full screen on the workspace's navigator for a returning user. It
 * types a username, saves, and polls Firestore until the account document holds that name. The
 * backend rule wraps the activity rule, so the user is signed in when the app starts.
 */
package app.navigation

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.exploreNavigator
import ai.misato.await
import ai.misato.backToTheWorkspace
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.delay
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The create-profile screen, presented full screen as the subscription flow does for a user without a username. */
@RunWith(RobolectricTestRunner::class)
class CreateProfileRouteTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun createProfileSavesTheUsernameOnTheAccount() {
        compose.backToTheWorkspace()
        backend.client(compose.activity)
        val navigation = compose.exploreNavigator()
        // The navigation call changes composed state, so it runs on the UI thread.
        compose.runOnUiThread { navigation.navigateFullScreen(CreateProfileRoute(null)) }

        compose.onNodeWithText("Username").performTextInput("ada")
        compose.onNodeWithText("Save").performClick()
        val account = FirebaseFirestore.getInstance().document("account/${backend.uid}")
        // The save reaches Firestore asynchronously, so this re-reads the account every 20 ms and
        // stops only once username equals the typed value.
        await { while (account.get().result.get("username") != "ada") delay(20) }
    }
}
