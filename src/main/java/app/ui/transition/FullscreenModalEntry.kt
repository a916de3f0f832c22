package app.ui.transition

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.layout.ModalTransition
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color

/**
 * A full-screen layer shown while [visibility] targets true: sliding up from the bottom, or fading
 * in over the screens' dimmed backdrop.
 */
@Composable
fun FullscreenModalEntry(
  visibility: MutableTransitionState<Boolean>,
  transition: ModalTransition,
  content: @Composable () -> Unit,
) {
  when (transition) {
    ModalTransition.Bottom -> AnimatedVisibility(
      visibleState = visibility,
      enter = slideInVertically { it },
      exit = slideOutVertically { it },
    ) {
      Box(Modifier.fillMaxSize()) { content() }
    }

    ModalTransition.Opacity -> AnimatedVisibility(
      visibleState = visibility,
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      Box(Modifier.fillMaxSize().background(color(ColorSchemeLocal.local.current.scrim))) { content() }
    }
  }
}
