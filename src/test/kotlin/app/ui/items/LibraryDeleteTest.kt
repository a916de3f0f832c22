/*
 * Checks that deleting a capture from the library's selection mode removes both its row in the
 * list and its document in Firestore. The capture is created through the signed-in user's client,
 * then the test enters selection mode, picks the capture and presses the selection bar's trash
 * button, using the nodes' click actions rather than touch input.
 */
package app.ui.items

import ai.misato.await
import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.backToTheWorkspace
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.schema.CaptureSession
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryDeleteTest {
    private val backend = ReturningUser()
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun theTrashButtonDeletesTheSelectedCapture() {
        val client = backend.client(compose.activity)
        compose.backToTheWorkspace()
        // The document id c1 is the path checked after deletion.
        await { client.createCapture("c1", "Chair", CaptureSession()) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chair").fetchSemanticsNodes().isNotEmpty() }

        // Select, pick the capture, then the selection bar's last button, the trash (taps are the
        // nodes' click actions, as in LibraryListTest).
        compose.onNodeWithText("Select").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Chair").performSemanticsAction(SemanticsActions.OnClick)
        // An icon-only button: it has the button role, is enabled, and has no descendant with any
        // text. An empty substring matches every text, so negating it rules out any node that
        // shows a label.
        val iconButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and isEnabled() and
            !hasAnyDescendant(hasText("", substring = true))
        // The unmerged tree exposes the buttons inside the bar, and the last one found is the
        // trash.
        compose.onAllNodes(iconButton, useUnmergedTree = true).onLast().performSemanticsAction(SemanticsActions.OnClick)

        // The capture's document is deleted through the user's backend, and the list drops it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chair").fetchSemanticsNodes().isEmpty() }
        // The task's result is read at once, without awaiting it, after the list has already
        // dropped the row.
        assertFalse(FirebaseFirestore.getInstance().document("capture/c1").get().result.exists())

        // Leaves an empty composition behind before the rules tear down.
        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
