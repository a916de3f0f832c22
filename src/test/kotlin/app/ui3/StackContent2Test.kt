/*
 * Checks the vertical order of the Library tab's parts: the top bar's title, then the tab chips,
 * then the empty state. It compares the tops of their bounds in the root's coordinates.
 */
package app.ui3

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.backToTheWorkspace
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StackContent2Test {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun theKitsColumnStacksTheLibrarysPartsTopToBottom() {
        // The Library tab is the kit's column (b_2.e, laid out by StackContent2's column kind): its
        // top bar, its tab chips and its empty state, one under the other in that order.
        compose.backToTheWorkspace()
        compose.waitForIdle()
        // More than one node can read "Library", so the topmost is taken as the top bar's title.
        val title = compose.onAllNodesWithText("Library", useUnmergedTree = true).fetchSemanticsNodes()
            .minOf { it.boundsInRoot.top }
        val chips = compose.onNodeWithText("My captures", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val empty = compose.onNodeWithText("Create your first capture", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        // The comparisons are strict, so parts that share a top edge count as out of order.
        assertTrue("the chips lie under the top bar", chips.top > title)
        assertTrue("the empty state lies under the chips", empty.top > chips.top)

        // Leaves an empty composition behind before the rules tear down.
        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
