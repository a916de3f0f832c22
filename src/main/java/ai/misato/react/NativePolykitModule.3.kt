package ai.misato.react

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeArray

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@PublishedApi
internal val httpClient = HttpClient(CIO.create {
    requestTimeout = 900_000
}) {
    followRedirects = true
}

// Native pointers are handed to JS as hex strings; only refs created here are resolved.
internal val nativeRefs = mutableSetOf<String>()

internal fun withNative(ref: String, block: (Long) -> Unit) {
    if (nativeRefs.contains(ref)) {
        // Refs are the lowercase hex produced by wrapNative, so parsing base 16 recovers the
        // pointer; unknown refs skip the block.
        block(ref.toLong(16))
    }
}

/**
 * Returns null for unknown refs, letting callers tell a missing ref from a real result.
 */
internal fun <T> mapNative(ref: String, block: (Long) -> T): T? =
    if (nativeRefs.contains(ref)) block(ref.toLong(16)) else null

internal fun destroyNative(ref: String, block: (Long) -> Unit)
    = withNative(ref) { ptr ->
        nativeRefs.remove(ref)
        // The ref is dropped from the set before the block runs, so a second destroy with the same
        // ref is a no-op.
        block(ptr)
    }

/**
 * Negative pointers format with a leading minus sign, which toLong(16) parses back to the same
 * value.
 */
fun wrapNative(value: Long): String = value.toString(16).also { nativeRefs.add(it) }

internal fun toFloatArray(array: ReadableArray) = FloatArray(array.size()) { i ->
    array.getDouble(i).toFloat()
}

internal fun toWritableArray(values: FloatArray): WritableArray = WritableNativeArray().apply {
    for (v in values) {
        pushDouble(v.toDouble())
    }
}

// Each inner array holds one 4x4 matrix (16 values).
internal fun toFlatMatrix4Array(array: ReadableArray) = FloatArray(array.size() * 16) { i ->
    val yi = i / 16
    val xi = i % 16
    // Flat index i maps to matrix i / 16, element i % 16; for example i = 35 reads matrix 2,
    // element 3.
    array.getArray(yi)!!.getDouble(xi).toFloat()
}

internal fun toWritableMatrix4Array(values: FloatArray): WritableArray = WritableNativeArray().apply {
    // Assumes the length is a multiple of 16; a shorter tail would index past the end.
    for (i in values.indices step 16) {
        pushArray(WritableNativeArray().apply {
            for (j in 0..<16) {
                pushDouble(values[i + j].toDouble())
            }
        })
    }
}

/**
 * Blocks the calling thread until the main-thread work finishes, so calling it from the main
 * thread itself would deadlock.
 */
internal fun <T> runOnMain(block: suspend CoroutineScope.() -> T): T =
    runBlocking(Dispatchers.Main, block)

internal fun withSceneView(ref: String, block: (Long) -> Long?): String
        = wrapNative(mapNative(ref, block) ?: 0)
