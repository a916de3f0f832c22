/*
 * Supplies the current wall-clock time in milliseconds as a zero-argument function.
 */
package app.image

object CurrentTimeMillisRef : Function0<Long> {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
