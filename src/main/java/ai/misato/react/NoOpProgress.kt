/*
 * Progress callback that ignores every value, for callers that need no progress reporting.
 */
package ai.misato.react

object NoOpProgress : (Float) -> Unit {
    override fun invoke(progress: Float) {}
}
