package app.navigation

import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.ui.layout.ModalTransition
import app.ui3.Percent
import app.ui.stack.ZStack
import app.ui.transition.FullscreenModalEntry

/**
 * A presented layer that holds a stack of navigation entries.
 */
internal class NavigationHost(
  val context: Context,
  val hosts: MutableState<List<NavigationHost>>,
  val style: NavigationMode,
  visible: Boolean,
  onDismiss: (() -> Unit)?,
  content: @Composable () -> Unit,
) {

  /**
   * Visibility of this host; starts hidden when it should animate in.
   */
  val visibility = MutableTransitionState(!visible).apply { targetState = true }

  /**
   * List of navigation entries in the stack.
   */
  val entries = mutableStateOf(
    listOf<NavigationEntry>(
      NavigationEntry(
        content = content,
        context = context,
        host = this,
        style = style,
        visible = false,
        onDismiss = onDismiss
      )
    )
  )

  @Composable
  fun renderContent() {
    // Remove the host once its hide animation has finished
    if (visibility.isIdle && !visibility.currentState) {
      // Runs during composition: once the hide transition settles on hidden, the host drops itself
      // from the shared list.
      removeHost()
    }

    // Chosen by ordinal: the first style is a full-size tap-absorbing layer with a backdrop, the
    // second slides up from the bottom, the third fades.
    when (style.ordinal) {
      0 -> {
        // The empty click handler with no ripple keeps taps from reaching the screens below.
        ZStack(
          width = Percent(100),
          height = Percent(100),
          onClick = {},
          ripple = false,
        ) {
          HostSlotContent(host = this@NavigationHost, kind = 2).invokeSlot()
        }
      }

      1 -> {
        FullscreenModalEntry(visibility, ModalTransition.Bottom) {
          renderByStyle()
        }
      }

      2 -> {
        FullscreenModalEntry(visibility, ModalTransition.Opacity) {
          renderByStyle()
        }
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  @Composable
  fun renderByStyle() {
    // A sheet is a card in the surface colour with rounded top corners, leaving 32 dp of the
    // screens below in sight above it.
    val sheet = style == NavigationMode.Sheet
    ZStack(
      modifier = if (sheet) Modifier.padding(top = 32.dp) else Modifier,
      width = Percent(100),
      height = Percent(100),
      shape = if (sheet) RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp) else RectangleShape,
      background = if (sheet) color(ColorSchemeLocal.local.current.surface) else null,
      onClick = {},
      ripple = false,
    ) {
      HostSlotContent(host = this@NavigationHost, kind = 0).invokeSlot()
    }
  }

  fun removeHost() {
    val hostsSnapshot = hosts
    // Compares with equality, so every occurrence of this host is removed.
    hostsSnapshot.value = hostsSnapshot.value.filter { it != this }
  }
}
