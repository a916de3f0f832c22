/*
 * Drives the running app from the workspace, through the Menu, to the Upgrade row, and checks the
 * native upgrade screen that opens. The rule chain starts the returning-user backend before the
 * activity.
 */
package app.paywall

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.backToTheWorkspace
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Menu's Upgrade row, shown below Pro, opens the upgrade screen (the settings funnel), unpaid. */
@RunWith(RobolectricTestRunner::class)
class UpgradeFromMenuTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun theMenusUpgradeRowOpensTheUpgradeScreen() {
        compose.backToTheWorkspace()
        // performSemanticsAction runs the node's OnClick directly, with no touch gesture.
        compose.onNodeWithText("Menu").performSemanticsAction(SemanticsActions.OnClick)
        // The row is scrolled into view before it is clicked, since it may sit below the visible
        // part of the menu.
        compose.onNodeWithText("Upgrade").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The router waits for the paywall experiment, then opens the native screen: the store offers no plan.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("No plans are available right now.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("PRO").assertExists()
        // With no plan on offer, Subscribe stays disabled. The PRO label confirms which tier is
        // shown.
        compose.onNodeWithText("Subscribe").assertIsNotEnabled()
    }
}
