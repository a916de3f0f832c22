/*
 * Reads a custom video's key frames into a React Native array that holds one array of 16 numbers
 * per frame.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.CustomVideo
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray

fun customVideoGetKeyFrames(nativeRef: String): WritableArray {
    val array: WritableArray = Arguments.createArray()
    withNative(nativeRef) { nativeId: Long ->
        // Key frames come back flattened, 16 values per frame.
        val flat: FloatArray = CustomVideo.getKeyFrames(nativeId)
        // Integer division drops a partial frame: 35 floats give a count of 2, and the last 3
        // floats are ignored.
        val count: Int = flat.size / 16
        for (i in 0 until count) {
            val offset: Int = i * 16
            val matrix: WritableArray = Arguments.createArray()
            for (j in 0..15) {
                // Each float is widened to Double for pushDouble, so frames and their values keep
                // their order.
                matrix.pushDouble(flat[offset + j].toDouble())
            }
            array.pushArray(matrix)
        }
    }
    // The array stays empty if the block did not run or returned fewer than 16 values.
    return array
}
