/*
 * Draws one slot of a host, chosen by kind: each entry's Frame, the styled container, or a fading
 * backdrop with bottom-sliding content.
 */
package app.navigation

import androidx.compose.runtime.Composable
import app.ui.layout.ModalTransition
import app.ui.list.ForEach
import app.ui.transition.FullscreenModalEntry

/**
 * Content of a modal host slot.
 */
internal class HostSlotContent(val host: NavigationHost, val kind: Int) {

  /**
   * Render the slot for the host.
   */
  @Composable
  fun invokeSlot() {
    when (kind) {
      0 -> ForEach(host.entries.value) { it.Frame() }
      1 -> host.renderByStyle()
      else -> {
        val visibility = host.visibility
        // Both layers use the host's visibility, so the backdrop and the content animate together.
        FullscreenModalEntry(visibility, ModalTransition.Opacity) {}
        FullscreenModalEntry(visibility, ModalTransition.Bottom) { host.renderByStyle() }
      }
    }
  }
}
