/*
 * Calls the handler with the value captured when the callback was made, so that value is fixed at
 * creation.
 */
package app.capture.actions

/**
 * A remembered callback of ComposeLambda2's alerts and chips: kinds 6 (an alert's Remove) and 9 (a
 * chip's choice) hand [value] to [handler].
 */
class ComposeCallback(val kind: Int, val handler: Function1<*, *>, val value: Any?) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (handler as (Any?) -> Any?).invoke(value)
    }
}
