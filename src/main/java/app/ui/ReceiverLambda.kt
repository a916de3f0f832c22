/*
 * Mode 0 casts its argument to CountedPhotosState and returns Unit; any other mode returns the
 * argument cast to AsyncImagePainter.State.
 */
package app.ui

import coil.compose.AsyncImagePainter

class ReceiverLambda(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val it = value as CountedPhotosState
                Unit
            }
            else -> value as AsyncImagePainter.State
        }
    }

    companion object {
        val ownerFilter = ReceiverLambda(0)
        val itemMapper = ReceiverLambda(1)
    }
}
