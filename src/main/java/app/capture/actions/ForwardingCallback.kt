/*
 * A no-argument callback that calls its one-argument target with null each time it runs, whatever
 * its kind.
 */
package app.capture.actions

/** A remembered callback that hands on to [target]; kind 3 (ComposeLambda2's banner) clears the editor's error as the banner closes. */
class ForwardingCallback(val target: Function1<*, *>, val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as (Any?) -> Any?).invoke(null)
    }
}
