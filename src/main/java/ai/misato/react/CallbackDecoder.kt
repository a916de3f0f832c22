/*
 * Turns a map that JS passes with a "$callback" handle into a Kotlin function. Calling that
 * function sends the handle and the caller-encoded arguments to invoker. A missing map, or one
 * without the key, decodes to null.
 */
package ai.misato.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeArray

internal data class CallbackDecoder(
    private val invoker: (String, WritableArray) -> Unit
) {
    fun decode(value: ReadableMap?): (() -> Unit)? {
        val handle = getHandle(value) ?: return null
        // Each call sends an empty argument array, so the JS callback receives no arguments.
        return { invoker(handle, WritableNativeArray()) }
    }

    fun <T1> decode(value: ReadableMap?, encodeArg1: (T1) -> Any?): ((T1) -> Unit)? {
        val handle = getHandle(value) ?: return null
        return {
            // The argument is encoded on every call, not once when decoding.
            invoker(handle, Arguments.fromList(listOf(encodeArg1(it))))
        }
    }

    fun <T1, T2> decode(
        value: ReadableMap?,
        encodeArg1: (T1) -> Any?,
        encodeArg2: (T2) -> Any?
    ): ((T1, T2) -> Unit)? {
        val handle = getHandle(value) ?: return null
        return { arg1, arg2 ->
            invoker(
                handle,
                Arguments.fromList(listOf(encodeArg1(arg1), encodeArg2(arg2)))
            )
        }
    }

    /**
     * Returns null for a null map or a map lacking "$callback", so every decode overload then
     * returns null as well.
     */
    private fun getHandle(value: ReadableMap?): String? {
        return if (value == null) {
            null
        } else if (value.hasKey("\$callback")) {
            value.getString("\$callback")
        } else {
            null
        }
    }
}
