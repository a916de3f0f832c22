/*
 * Holds one shared content lambda, created once with tracking off. Every caller reuses the same
 * instance, and its body ignores all three of its arguments.
 */
package app.paywall

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The paywall's fixed content lambdas, written from their caller (app/ui2/ComposeLambda kind 6, the
 * earn-photo-captures card): the heading's body is in no file of the tree, so it draws nothing.
 */
object PaywallLambdas {
    @JvmField
    val heading: ComposableLambda = composableLambdaInstance(-1416458283, false) { _: Any?, _: Any?, _: Any? -> }
}
