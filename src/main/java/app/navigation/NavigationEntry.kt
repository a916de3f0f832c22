package app.navigation

import ai.misato.navigation.NavigationContext
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.ui.stack.ZStack
import app.ui3.Percent

/**
 * A navigation entry is a screen that is currently in the navigation stack.
 */
internal class NavigationEntry(
  val context: Context,
  val host: NavigationHost,
  val style: NavigationMode,
  visible: Boolean,
  val onDismiss: (() -> Unit)?,
  val content: @Composable () -> Unit,
) : NavigationContext {

  /**
   * The entry this one replaced, if any.
   */
  var replaced: NavigationEntry? = null

  // Starts hidden when the entry should animate in, and always targets being shown
  val visible = MutableTransitionState(!visible).apply { targetState = true }

  /**
   * The entry as its host's stack draws it: a full-size surface (clear for overlays) that takes
   * the taps, sliding in from the end while [visible] targets shown and out when it is dismissed,
   * after which the entry leaves the stack. Back dismisses it unless it is the only screen.
   */
  @Composable
  fun Frame() {
    // Nothing is closed while the transition runs. Once idle, a hidden entry leaves the stack; a
    // shown one takes out the entry it replaced, if the host still lists it.
    LaunchedEffect(visible.currentState, visible.targetState, visible.isIdle) {
      if (visible.isIdle) {
        if (!visible.currentState) {
          removeEntry(this@NavigationEntry)
        } else {
          replaced?.let { if (it in host.entries.value) removeEntry(it) }
          replaced = null
        }
      }
    }
    AnimatedVisibility(visible, enter = slideInHorizontally { it }, exit = slideOutHorizontally { it }) {
      ZStack(
        width = Percent(100),
        height = Percent(100),
        background = if (style == NavigationMode.Overlay) Color.Transparent else color(ColorSchemeLocal.local.current.surface),
        onClick = {},
        ripple = false,
      ) {
        Content()
      }
    }
    BackHandler(enabled = visible.targetState && !isShowing) { setDismissible(true) }
  }

  @Composable
  fun Content() {
    CompositionLocalProvider(navigationContextLocal provides this) {
      content()
    }
  }

  // region NavigationContext

  override val current: NavigationMode
    get() = style

  override fun pushWithCallbacks(
    dismissAnimated: Boolean,
    dismiss: (() -> Unit)?,
    content: @Composable () -> Unit,
  ) {
    // An entry whose target is hidden is on its way out; screens pushed from it would land above a
    // screen that is leaving.
    if (!visible.targetState) return // Ignore calls from an entry that is being dismissed
    val entry = NavigationEntry(
      context = context,
      host = host,
      style = style,
      visible = dismissAnimated,
      onDismiss = dismiss,
      content = content,
    )
    // The list is replaced rather than changed in place, so observers of the state see a new
    // value.
    host.entries.value += entry
  }

  override fun present(
    style: NavigationMode,
    dismissAnimated: Boolean,
    dismiss: (() -> Unit)?,
    content: @Composable () -> Unit,
  ) {
    // Same guard as push: a leaving entry may not open a new host.
    if (!visible.targetState) return // Ignore calls from an entry that is being dismissed
    val hosts = host.hosts
    val newHost = NavigationHost(
      context = host.context,
      hosts = hosts,
      style = style,
      visible = dismissAnimated,
      onDismiss = dismiss,
      content = content,
    )
    // The new host goes on top of every existing host, not just above this entry's host.
    hosts.value += newHost
  }

  override fun dismiss(
    dismissAnimated: Boolean,
    dismiss: (() -> Unit)?,
    content: @Composable () -> Unit,
  ) {
    // The host is read before the visibility check, so the new entry joins the same host this one
    // belongs to.
    val hostSnapshot = host
    val hostStack = hostSnapshot.entries
    if (!visible.targetState) return // Ignore calls from an entry that is being dismissed

    // Replace this view in the stack
    val index = hostStack.value.indexOf(this)
    if (index < 0) {
      // Reaching here means this entry was already removed from its host's stack; dismissing it
      // again is treated as an error.
      throw Throwable("Can't find item to dismiss!")
    } else {
      val newEntry = NavigationEntry(
        context = context,
        host = hostSnapshot,
        style = style,
        visible = dismissAnimated,
        onDismiss = dismiss,
        content = content,
      )
      // Animated: this entry stays in the stack, marked hidden, with the new entry right after it
      // so both can run their transitions. Not animated: the new entry takes this one's slot at
      // once.
      if (dismissAnimated) {
        newEntry.replaced = this
        visible.targetState = false

        // Keep this entry so it can animate out, and insert the new one after it
        hostStack.value =
          hostStack.value.subList(
            fromIndex = 0,
            toIndex = index + 1,
          ) + newEntry + hostStack.value.subList(
            fromIndex = index + 1,
            toIndex = hostStack.value.size,
          )
      } else {
        hostStack.value =
          hostStack.value.subList(
            fromIndex = 0,
            toIndex = index,
          ) + newEntry + hostStack.value.subList(
            fromIndex = index + 1,
            toIndex = hostStack.value.size,
          )
      }
    }
    // Runs after the stack is updated, so the callback sees the new entry in place.
    dismiss?.invoke()
  }

  /**
   * Dismiss the whole host, calling the dismiss callback of every entry in it.
   *
   * @param dismissAnimated hide the host with an animation instead of removing it at once.
   */
  override fun setVisible(dismissAnimated: Boolean) {
    val hostSnapshot = host

    // Call callbacks
    for (entry in hostSnapshot.entries.value) {
      // Every entry's callback runs, including ones already animating out, before the host hides
      // or goes.
      entry.onDismiss?.invoke()
    }

    // If dismissed animated, hide the modal for the animation
    if (dismissAnimated) {
      // The host is removed later, once its hide animation is idle and finished.
      hostSnapshot.visibility.targetState = false
    } else {
      hostSnapshot.removeHost()
    }
  }

  /**
   * Dismiss this screen and every visible screen above it. When this is the first visible
   * screen, the whole host is dismissed.
   */
  override fun setDismissible(dismissAnimated: Boolean) {
    if (!visible.targetState) return
    // Only entries still targeted as shown count, so indexes skip ones already animating out.
    val entries = host.entries.value.filter { it.visible.targetState }
    val index = entries.indexOf(this)
    if (index < 0) return
    // With entries [A, B, C] all shown, dismissing A closes the host; dismissing B hides B and C
    // and keeps A.
    if (index <= 0) {
      for (entry in entries) {
        entry.onDismiss?.invoke()
      }
      if (dismissAnimated) {
        host.visibility.targetState = false
      } else {
        host.removeHost()
      }
    } else {
      for (i in index until entries.size) {
        val entry = entries[i]
        entry.onDismiss?.invoke()
        // Entries are only marked hidden here; they stay in the stack.
        entry.visible.targetState = false
      }
    }
  }

  override fun setListener(intent: (context: Context) -> Intent) {
    context.startActivity(intent(context))
  }

  override val isShowing: Boolean
    // True only with at most one host holding at most one screen.
    get() = host.hosts.value.size <= 1 && host.entries.value.size <= 1

  override fun clear() {
    val hosts = host.hosts

    // Remove all but the first host
    if (hosts.value.size > 1) {
      hosts.value =
        hosts.value.subList(0, 1)
    }

    // Remove all but the first screen in the current host
    if (hosts.value.isNotEmpty()) {
      val entries = hosts.value.last().entries
      // Throws if that host's stack is empty; a host always starts with one entry.
      entries.value = entries.value.subList(0, 1)
    }
  }

  // endregion

  companion object {
    /**
     * Removes the given entry from its host's stack.
     */
    @JvmStatic
    fun removeEntry(current: NavigationEntry) {
      val entries = current.host.entries
      // Every occurrence of the entry is dropped; an absent entry leaves the list unchanged.
      entries.value = entries.value.filter { it != current }
    }
  }
}
