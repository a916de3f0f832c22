/*
 * A Marshal reads a document from its stored map. Inside one, any source can be invoked with a
 * block that receives a MapSource, where string keys are read by infix calls: extractFrom and
 * extractFromOpt for plain values, and extractVia and extractViaOpt for nested values decoded by a
 * KSerializer or another Marshal. Source maps are cast unchecked, so a source that is not a map
 * fails with ClassCastException.
 */
package app.schema

import kotlinx.serialization.KSerializer

/**
 * Reads a document of type [T] from its stored map form: [deserialize] receives the map (the
 * form that the type's toMap writes) as its source.
 */
interface Marshal<T> {
    val descriptor: Fields

    fun deserialize(source: Any?): T

    /**
     * fromMap only narrows the argument type; all reading happens in deserialize.
     */
    fun fromMap(map: Map<String, Any?>): T = deserialize(map)

    /**
     * Runs [block] over this source map, so that its keys can be read by name.
     */
    operator fun <R> Any?.invoke(block: MapSource.() -> R): R = MapSource(this as Map<*, *>).block()
}

/**
 * The serial name of a map-read type and the serial names of its variants, if it has any.
 */
class Fields private constructor(val serialName: String, val subTypes: List<String>) {
    companion object {
        /**
         * The private constructor leaves of as the only way to build Fields.
         */
        fun of(serialName: String, subTypes: List<String>): Fields = Fields(serialName, subTypes)
    }
}

/**
 * Key readers over one source map. A required key that is missing throws
 * IllegalArgumentException; the Opt readers give null instead. Numbers are converted to the
 * requested number type, since stored maps hold them as Long or Double.
 */
class MapSource(@PublishedApi internal val map: Map<*, *>) {
    /**
     * A key that is present with a null value counts as missing, since ?: sees null either way.
     */
    @PublishedApi
    internal fun required(key: String, source: Any?): Any =
        (source as Map<*, *>)[key] ?: throw IllegalArgumentException("Missing field '$key'")

    @PublishedApi
    internal inline fun <reified T> cast(value: Any?): T = when {
        // Numbers are converted only for the four targets below, e.g. a stored Long 3 read as
        // Double gives 3.0; other targets, such as Short, cast the Number as it is and throw
        // unless it already has that type.
        value !is Number -> value as T
        T::class == Double::class -> value.toDouble() as T
        T::class == Float::class -> value.toFloat() as T
        T::class == Int::class -> value.toInt() as T
        T::class == Long::class -> value.toLong() as T
        else -> value as T
    }

    /**
     * extractFrom and extractFromOpt read the source they are given, while the extractVia variants
     * below read this MapSource's own map.
     */
    inline infix fun <reified T> String.extractFrom(source: Any?): T = cast(required(this, source))

    inline infix fun <reified T> String.extractFromOpt(source: Any?): T? =
        (source as Map<*, *>)[this]?.let { cast<T>(it) }

    /**
     * Resolves to the KSerializer extension at the end of this class, because the raw value is not
     * a Decoder; that extension wraps it in a FirebaseDecoder.
     */
    infix fun <T> String.extractVia(serializer: KSerializer<T>): T = serializer.deserialize(required(this, map))

    infix fun <T> String.extractVia(marshal: Marshal<T>): T = marshal.deserialize(required(this, map))

    infix fun <T> String.extractViaOpt(serializer: KSerializer<T>): T? = map[this]?.let { serializer.deserialize(it) }

    infix fun <T> String.extractViaOpt(marshal: Marshal<T>): T? = map[this]?.let { marshal.deserialize(it) }

    /**
     * Runs [read] for this key; listTr and optionalListTr shape what it reads into a list.
     */
    infix fun <T> String.extractFromAs(read: () -> T): T = read()

    /**
     * Missing and null keys give null; a present value that is not a map throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    infix fun <R> String.extractOptAs(read: (Map<String, Any?>) -> R): R? = (map[this] as Map<String, Any?>?)?.let(read)

    /**
     * A required list: a missing key throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    fun (() -> Any?).listTr(): () -> List<String> = { this() as List<String> }

    /**
     * An optional list: a missing key gives null.
     */
    @Suppress("UNCHECKED_CAST")
    fun (() -> Any?).optionalListTr(): () -> List<String>? =
        { try { this() as List<String>? } catch (missing: IllegalArgumentException) { null } }

    /**
     * Decodes one stored value with [this] serializer through the map decoder.
     */
    fun <T> KSerializer<T>.deserialize(value: Any?): T = deserialize(FirebaseDecoder(value))
}

/**
 * Reads a value of [T] from its stored map form through the map decoder; the inverse of the
 * type's toMap.
 */
fun <T> KSerializer<T>.fromMap(map: Map<String, Any?>): T = deserialize(FirebaseDecoder(map))
