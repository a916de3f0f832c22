/*
 * Shared zero-argument function that always returns null.
 */
package app.ui

object NullLambda : () -> Any? {
    override fun invoke(): Any? = null
}
