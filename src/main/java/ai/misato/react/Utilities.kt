package ai.misato.react

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

/**
 * Recursively iterate over a map and unwrap nested elements into native Java types
 */
fun ReadableMap.unwrap(substitutions: Map<UpdateOperation, (ReadableArray) -> Any?>? = null): Map<String, Any?> =
	mutableMapOf<String, Any?>().apply {
		// Each value is unwrapped recursively with the same substitutions.
		val iterator = keySetIterator()
		while (iterator.hasNextKey()) {
			val key = iterator.nextKey()
			put(key, unwrapKey(key, substitutions))
		}
	}

/**
 * Map with index range
 */
private inline fun <reified T> IntRange.mapInline(block: (index: Int) -> T): Array<T> {
	// reified T lets toTypedArray build an Array<T>. An empty range gives an empty array.
	val list = ArrayList<T>()
	forEach { list.add(block(it)) }
	return list.toTypedArray()
}

/**
 * Recursively iterate over an array and unwrap nested elements into native Java types
 */
fun ReadableArray.unwrap(substitutions: Map<UpdateOperation, (ReadableArray) -> Any?>? = null): Any? {
	// An array counts as a substitution only when substitutions are given, it is non-empty,
	// element 0 is a string matching a sentinel, and that operation has a handler. Otherwise it
	// unwraps as a plain list.
	if (substitutions != null && size() > 0 && getType(0) == ReadableType.String) {
		// Run a substitution if applicable
		UpdateOperation.fromFieldValue(getString(0)!!)?.let { updateOperation ->
			substitutions[updateOperation]?.let { return it(this) }
		}
	}
	// Array is not a substitution, so return unwrapped array elements
	val list = mutableListOf<Any?>()
	for (index in 0 until size()) {
		list.add(unwrapElement(index))
	}
	return list
}

/**
 * Get an array from a map, return null if it does not exist
 */
inline fun ReadableMap.array(key: String) = if (hasKey(key)) getArray(key) else null

/**
 * Unwrap ReadableArray elements that represent an update operation
 */
fun ReadableArray.arrayOperationElements(): Array<Any?> = (1 until size()).mapInline { index -> unwrapElement(index) }

/**
 * Get a boolean from a map, return null if it does not exist
 */
inline fun ReadableMap.boolean(key: String) = if (hasKey(key)) getBoolean(key) else null

/**
 * Get a double from a map, return null if it does not exist
 */
inline fun ReadableMap.double(key: String) = if (hasKey(key)) getDouble(key) else null

/**
 * Get an int from a map, return null if it does not exist
 */
inline fun ReadableMap.int(key: String) = if (hasKey(key)) getInt(key) else null

/**
 * Get a map from a map, return null if it does not exist
 */
fun ReadableMap.map(key: String): ReadableMap? = if (hasKey(key)) getMap(key) else null

/**
 * Get a string from a map, return null if it does not exist
 */
fun ReadableMap.string(key: String): String? = if (hasKey(key)) getString(key) else null

/**
 * Every Number, Int and Long included, is written as a double, so 3 arrives as 3.0. Values of any
 * other type become null instead of throwing.
 */
fun Map<String, Any?>.toWritableNativeMap(): WritableNativeMap =
	WritableNativeMap().apply {
		entries.forEach {
			val (key, value) = it
			when (value) {
				is Boolean -> putBoolean(key, value)
				is String -> putString(key, value)
				is Number -> putDouble(key, value.toDouble())
				is Map<*, *> -> {
					// The cast assumes String keys, which putMap and the nested put calls require.
					@Suppress("UNCHECKED_CAST")
					putMap(key, (value as Map<String, Any?>).toWritableNativeMap())
				}
				is Iterable<*> -> putArray(key, value.toWriteableNativeArray())
				else -> putNull(key) // Attempt to null any value that is not convertible
			}
		}
	}

/**
 * Mirrors toWritableNativeMap for iterables, with the same double and null rules.
 */
fun Iterable<*>.toWriteableNativeArray(): WritableNativeArray =
	WritableNativeArray().apply {
		forEach { element ->
			when (element) {
				is Boolean -> pushBoolean(element)
				is String -> pushString(element)
				is Number -> pushDouble(element.toDouble())
				is Map<*, *> -> {
					@Suppress("UNCHECKED_CAST")
					pushMap((element as Map<String, Any?>).toWritableNativeMap())
				}
				is Iterable<*> -> pushArray(element.toWriteableNativeArray())
				else -> pushNull() // Attempt to null any value that is not convertible
			}
		}
	}

/**
 * Unwrap a ReadableArray element, optionally running substitutions
 */
fun ReadableArray.unwrapElement(index: Int, substitutions: Map<UpdateOperation, (ReadableArray) -> Any?>? = null): Any? =
	when (getType(index)) {
		ReadableType.Null -> null
		ReadableType.Boolean -> getBoolean(index)
		// Numbers always come back as Double, so 2 unwraps as 2.0.
		ReadableType.Number -> getDouble(index)
		ReadableType.String -> getString(index)
		// Nested maps and arrays recurse with the same substitutions.
		ReadableType.Map -> getMap(index)?.unwrap(substitutions)
		ReadableType.Array -> getArray(index)?.unwrap(substitutions)
	}

/**
 * Unwrap a ReadableMap element, optionally running substitutions
 */
fun ReadableMap.unwrapKey(key: String, substitutions: Map<UpdateOperation, (ReadableArray) -> Any?>? = null): Any? =
	when (getType(key)) {
		ReadableType.Null -> null
		ReadableType.Boolean -> getBoolean(key)
		// As with arrays, numbers are always read as Double.
		ReadableType.Number -> getDouble(key)
		ReadableType.String -> getString(key)
		ReadableType.Map -> getMap(key)?.unwrap(substitutions)
		ReadableType.Array -> getArray(key)?.unwrap(substitutions)
	}
