/*
 * Creates a rescale for an asset pointer. It reads three event handles from the observer map and
 * passes them to a RescaleObserver. The unit is converted to a Byte, and Rescale.create's nullable
 * result is returned as is.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.Rescale
import com.facebook.react.bridge.ReadableMap

/**
 * Function receiver for [Rescale.create]
 */
internal class RescaleCreateFunction(private val observer: ReadableMap, private val unit: Double, private val module: NativePolykitModule) : Function1<Long, Long?> {
  override fun invoke(assetPointer: Long): Long? {
    val canUndoHandle = observer.getString("canUndo")!!
    val canRescaleHandle = observer.getString("canRescale")!!
    val originalLengthHandle = observer.getString("originalLength")!!

    // The unit goes through Int and then Byte. For example, 2.7 truncates to 2, and values outside
    // -128..127 wrap, so 300 becomes 44.
    return Rescale.create(assetPointer, unit.toInt().toByte(), RescaleObserver(module, canUndoHandle, canRescaleHandle, originalLengthHandle))
  }
}
