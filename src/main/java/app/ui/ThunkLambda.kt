/*
 * Mode 0 returns whatever the wrapped block returns; any other mode runs the block, discards its
 * result and returns true.
 */
package app.ui

class ThunkLambda(
    private val block: () -> Any?,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> block()
            else -> {
                block()
                true
            }
        }
    }
}
