/*
 * Small helpers for sign mapping, hash combining, string building, Android bundles and logs,
 * Compose slots and telemetry writing; each is standalone and most are inline.
 */
@file:JvmName("Util")

package support

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composer
import io.sentry.ILogger
import io.sentry.ObjectWriter
import java.util.concurrent.ConcurrentHashMap

/**
 * Maps 1 to 1 and 2 to -1; any other value throws NullPointerException.
 */
fun toSign(peer_type: Int) = when (peer_type) {
    1 -> 1
    2 -> -1
    else -> throw NullPointerException()
}

/**
 * Float hash follows Float.hashCode, so 0.0f and -0.0f give different results.
 */
inline fun hashCombineFloat(field: Float, seed: Int, multiplier: Int): Int = (field.hashCode() + seed) * multiplier

/**
 * Adds the field's hash to seed then multiplies, e.g. "a" with seed 3 and multiplier 31 gives
 * (97+3)*31 = 3100.
 */
inline fun hashCombineString(seed: Int, multiplier: Int, field: String): Int = (field.hashCode() + seed) * multiplier

/**
 * true hashes to 1231 and false to 1237, as Boolean.hashCode on the JVM.
 */
inline fun hashCombineBoolean(seed: Int, multiplier: Int, field: Boolean): Int = (field.hashCode() + seed) * multiplier

inline fun bundleOf(
    key1: String,
    value1: String,
    key2: String,
    value2: String
): Bundle = Bundle().apply {
    putString(key1, value1)
    putString(key2, value2)
}

inline fun formatWithInt(value: Int, prefix: String, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

inline fun concatTwo(a: String, b: String): String = StringBuilder(a).append(b).toString()

inline fun concatThree(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()

/**
 * Builds prefix plus the throwable's text, logs it at error level under throwableTag with
 * throwable2's stack trace, and returns the message.
 */
inline fun logError(prefix: String, throwable: Throwable, tag: String, throwableTag: String, throwable2: Throwable): String {
    val message = StringBuilder(prefix).append(throwable).toString()
    Log.e(throwableTag, message, throwable2)
    return message
}

inline fun appendTwo(receiver: StringBuilder, first: String, second: String): String {
    receiver.append(first)
    receiver.append(second)
    return receiver.toString()
}

inline fun appendFour(receiver: StringBuilder, a: String, b: String, c: String, d: String): String {
    receiver.append(a)
    receiver.append(b)
    receiver.append(c)
    receiver.append(d)
    return receiver.toString()
}

inline fun buildWithInt(value: Int, prefix: String, first: String, second: String, tail: String): StringBuilder =
    StringBuilder(prefix).append(first).append(second).append(value).append(tail)

inline fun buildFive(a: String, b: String, c: String, d: String, e: String): StringBuilder =
    StringBuilder(a).append(b).append(c).append(d).append(e)

inline fun singletonMap(key: String, value: String): Map<String, String> = mapOf(key to value)

/**
 * Stores rootKey as the remembered value, then applies section to the composer with slotId as its
 * argument.
 */
inline fun <T> applyKeyHash(rootKey: Int, composer: Composer, slotId: Int, noinline section: T.(Int) -> Unit) {
    composer.updateRememberedValue(rootKey)
    composer.apply(slotId, section)
}

inline fun logCached(events: ConcurrentHashMap<String, Any?>, key: String, lease: ObjectWriter, eventId: String, telemetry: ILogger) {
    // A missing key yields null, which is still written as the value.
    val cached = events[key]
    lease.name(eventId)
    lease.value(telemetry, cached)
}

inline fun String.plusTwo(a: String): String = this + a

inline fun String.plusThree(a: String, b: String): String = this + a + b

/**
 * Values other than 1 and 2 return the literal text "null", not a null reference.
 */
inline fun describeCount(value: Int): String = when (value) {
    1 -> "One"
    2 -> "Two"
    else -> "null"
}

inline fun describeTransport(value: Int): String = when (value) {
    1 -> "TLS"
    2 -> "PLAINTEXT"
    else -> "null"
}

inline fun describeDirection(value: Int): String = when (value) {
    1 -> "INBOUND"
    2 -> "OUTBOUND"
    else -> "null"
}
