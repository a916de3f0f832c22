/*
 * Pairs a screen's composable content with the Context it belongs to, draws that content
 * unchanged, and gives routes a padded, full-size container that fades in. ScreenState only holds
 * the two values: createScreenState builds one, and ScreenBody calls its content in the caller's
 * composition.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** A screen's content as [ScreenContent] keeps it for one context. */
internal class ScreenState(val context: Context, val content: @Composable () -> Unit)

internal fun createScreenState(context: Context, content: @Composable () -> Unit) = ScreenState(context, content)

/** Draws the screen that [state] holds. */
@Composable
internal fun ScreenBody(state: ScreenState) {
  state.content()
}

/** A full-size container for a screen, inside [padding], fading its content in and out. */
@Composable
internal fun RouteContainer(
  enterSpec: FiniteAnimationSpec<Float>,
  exitSpec: FiniteAnimationSpec<Float>,
  padding: PaddingValues,
  content: @Composable () -> Unit,
) {
  // The state starts hidden but targets visible, so the first composition runs the fade-in.
  // Because the state is remembered, later recompositions keep it and don't restart the fade.
  val visible = remember { MutableTransitionState(false).apply { targetState = true } }
  AnimatedVisibility(visible, enter = fadeIn(enterSpec), exit = fadeOut(exitSpec)) {
    Box(Modifier.fillMaxSize().padding(padding)) { content() }
  }
}
