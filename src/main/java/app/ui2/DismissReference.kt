/*
 * Wraps a bound receiver as a zero-argument function whose body depends on a fixed id. Id 6 casts
 * the receiver to PublishManager and calls update with ReactSwitchFunction(4). Every other id,
 * including any value above 9, casts it to NavigationContext and calls setDismissible(true).
 */
package app.ui2

import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactSwitchFunction
import app.sharing.ui.PublishManager
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound function reference; every id except 6 dismisses the bound navigation context.
class DismissReference(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val id: Int,
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
  /**
   * The receiver cast throws ClassCastException when the bound object's type does not match the
   * branch the id selects.
   */
  override fun invoke() {
    when (id) {
      0 -> (receiver as NavigationContext).setDismissible(true)
      1 -> (receiver as NavigationContext).setDismissible(true)
      2 -> (receiver as NavigationContext).setDismissible(true)
      3 -> (receiver as NavigationContext).setDismissible(true)
      4 -> (receiver as NavigationContext).setDismissible(true)
      5 -> (receiver as NavigationContext).setDismissible(true)
      6 -> (receiver as PublishManager).update(ReactSwitchFunction(4))
      7 -> (receiver as NavigationContext).setDismissible(true)
      8 -> (receiver as NavigationContext).setDismissible(true)
      9 -> (receiver as NavigationContext).setDismissible(true)
      else -> (receiver as NavigationContext).setDismissible(true)
    }
  }
}
