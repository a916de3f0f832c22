/*
 * Reads a property through a reference object: kind 0 returns the compose view's layout direction,
 * and any other kind returns l from its receiver.
 */
package app.dispatch

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * flags comes first here but is passed last to the superclass.
 */
class ViewPropertyReference(
    flags: Int,
    val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signaness: String,
) : MutablePropertyReference0Impl(receiver, owner, name, signaness, flags) {
    public override fun get(): Any? {
        when (kind) {
            0 -> {
                return (receiver as AndroidComposeView).layoutDirection
            }

            else -> {
                return (receiver as g2.k_2).l
            }
        }
    }
}
