/*
 * Renders the start screen with native graphics and checks that the session prompt's letters are
 * light, by reading pixel luminance inside the prompt's bounds. Native graphics mode makes
 * view.draw produce real pixels, so the colour the stack passes down can be measured on screen
 * rather than read from the composition.
 */
package app.ui.stack

import ai.misato.MainActivity
import ai.misato.ReturningUser
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The kit's stacks are framed by the kit's frame (TabRowHost.Toolbar), which provides a content
 * colour: a stack keeps the colour it sits in, so the capture session's prompt stays white on the
 * session's black.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StackFrameTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun theSessionsPromptDrawsInTheColourItsStackSitsIn() {
        val prompt = "Pick an object and walk slowly all the way around it."
        // The prompt comes up without any navigation, so the test only waits for it to appear.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(prompt).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        // Bounds in window coordinates line up with the pixels of the decor view's bitmap.
        val bounds = compose.onNodeWithText(prompt, useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
        // The screen as it draws (as the start's pictures are taken), read where the prompt lies.
        val view = compose.activity.window.decorView
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(image)) }
        var brightest = 0f
        // Both ranges are cut at the bitmap's edges, so bounds that reach past the view cannot
        // index out of range.
        for (x in bounds.left.toInt() until bounds.right.toInt().coerceAtMost(image.width))
            for (y in bounds.top.toInt() until bounds.bottom.toInt().coerceAtMost(image.height))
                // Only the brightest pixel matters: one white pixel of a letter lifts it over the
                // threshold, even though the background between letters is dark.
                brightest = maxOf(brightest, Color.luminance(image.getPixel(x, y)))
        // Color.luminance runs from 0 to 1, so 0.8 asks for near-white and dark text fails.
        assertTrue("the prompt's letters are light (brightest luminance $brightest)", brightest > 0.8f)
    }
}
