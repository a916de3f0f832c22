/*
 * Registers native callbacks in the shared callbacks map under fresh random handles, and gives JS
 * a map that holds only the handle under "$callback". Each wrapper checks how many arguments JS
 * sent and decodes each one before calling back. dispose later removes every handle this encoder
 * registered.
 */
package ai.misato.react

import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The native callbacks that JS may call back, by handle; NativeNavigationModule.invokeCallback
 * runs them with the arguments JS passes.
 */
internal val callbacks = ConcurrentHashMap<String, (ArrayList<Any?>) -> Unit>()

internal class CallbackEncoder {
    // Handles registered by this encoder, so dispose removes only its own entries from the shared
    // map.
    private val handles = mutableSetOf<String>()

    fun encode(callback: () -> Unit): WritableMap {
        return register { callback() }
    }

    fun <T1 : Any> encode(callback: (T1) -> Unit, decodeArg1: (Any?) -> T1?): WritableMap {
        // A call with any count other than one argument, or whose argument decodes to null, is
        // dropped without calling back.
        return register { args: ArrayList<Any?> ->
            if (args.size == 1) {
                decodeArg1(args[0])?.let { arg1 -> callback(arg1) }
            }
        }
    }

    fun <T1 : Any, T2 : Any> encode(
        callback: (T1, T2) -> Unit,
        decodeArg1: (Any?) -> T1?,
        decodeArg2: (Any?) -> T2?
    ): WritableMap {
        return register { args: ArrayList<Any?> ->
            if (args.size == 2) {
                val arg1 = decodeArg1(args[0])
                val arg2 = decodeArg2(args[1])
                // Skipped if either argument decodes to null, so the callback never receives a
                // partial pair.
                if (arg1 != null && arg2 != null) {
                    callback(arg1, arg2)
                }
            }
        }
    }

    private fun register(callback: (ArrayList<Any?>) -> Unit): WritableMap {
        // A random UUID gives each registration its own key, so encoders that share the global map
        // do not overwrite each other's entries.
        val handle = UUID.randomUUID().toString()
        this.handles.add(handle)
        callbacks[handle] = callback

        val map = WritableNativeMap()
        map.putString("\$callback", handle)
        return map
    }

    fun dispose() {
        for (handle in this.handles) {
            callbacks.remove(handle)
        }
    }
}
