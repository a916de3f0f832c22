/*
 * Provides composable-lambda objects for two slots. Compose calls invoke with the slot's item, a
 * Composer and changed flags, and only the stack slot draws anything.
 */
package app.navigation

import androidx.compose.runtime.Composer
import app.capture.actions.draw

/**
 * The content lambdas of ComposableTags: [kind] 1 (stackSlot) draws a navigation host of the stack
 * (its screens, NavigationHost.renderContent); kind 0 (itemSlot), whose body is in no file of the tree,
 * draws nothing.
 */
class ContentSlot(@JvmField val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(item: Any?, composer: Composer, changed: Int) {
        // The cast throws if the stack slot is given anything but a NavigationHost. The changed
        // flags are not passed on.
        if (kind == 1) composer.draw { (item as NavigationHost).renderContent() }
    }

    companion object {
        @JvmField val itemSlot = ContentSlot(0)
        @JvmField val stackSlot = ContentSlot(1)
    }
}
