package app.album

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.ReturningUser
import ai.misato.backToTheWorkspace
import ai.misato.waitForText
import ai.misato.react.JsSide
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Albums tab and the create-album screen, for the returning user, from the start. */
@RunWith(RobolectricTestRunner::class)
class AlbumsTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun anAlbumCreatedFromTheEmptyTabShowsInTheAlbumsTab() {
        backend.client(compose.activity)
        JsSide.start((compose.activity.application as MainApplication).reactHost)
        compose.backToTheWorkspace()
        compose.onNodeWithContentDescription("Albums", useUnmergedTree = true).performClick()
        compose.waitForText("Create your first album")

        // The empty tab's button opens the create-album screen; the album is written for the user
        // and its React Native screen replaces the form.
        compose.onNodeWithText("create album").performClick()
        compose.onNodeWithText("Album name").performTextInput("Trip")
        compose.onNodeWithText("Create").performClick()
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "album" } }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        // The tab lists it.
        compose.waitForText("Trip")
        compose.onNodeWithText("Create your first album").assertDoesNotExist()

        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
