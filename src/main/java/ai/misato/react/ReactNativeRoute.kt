package ai.misato.react

import ai.misato.schema.Capture
import ai.misato.schema.LibraryItem

/**
 * Each subclass names its screen by target; the private converters below are only reachable from
 * inside this class and its nested subclasses.
 */
sealed class ReactNativeRoute(val target: String) {
    companion object

    // Converters that turn raw prop values into strings, booleans, lists and captures.
    private fun parseCapture(o: Any?): Capture = Capture.fromMap(o as Map<String, Any?>)

    /**
     * Unchecked cast: a non-map value throws ClassCastException, and null throws too, before
     * fromMap runs.
     */
    private fun toCapture(o: Any?) = Capture.fromMap(o as Map<String, Any?>)

    private fun castString(o: Any?) = if (o is String) o else null

    /**
     * Returns null for anything that is not a String, including numbers.
     */
    private fun optString(o: Any?): String? = o as? String

    private fun asNullableString(o: Any?): String? = o as? String

    private fun asString(o: Any?): String? = o as? String

    private fun asBoolean(o: Any?): Boolean? = o as? Boolean

    /**
     * A missing or non-list value gives null, but any element that is not a map throws.
     */
    private fun asLibraryItemList(o: Any?): List<LibraryItem>? =
        (o as? List<*>)?.map { LibraryItem.parseItem(it as Map<String, Any?>) }

    private fun asCapture(o: Any?): Capture = Capture.fromMap(o as Map<String, Any?>)

    private fun asCaptureList(o: Any?): List<Capture>? =
        (o as? List<*>)?.map { Capture.fromMap(it as Map<String, Any?>) }

}
