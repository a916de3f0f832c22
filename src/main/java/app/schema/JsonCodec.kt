/*
 * Each reader narrows by runtime type. A Number uses Kotlin's narrowing conversion, which
 * truncates and wraps instead of failing. Text is parsed and throws NumberFormatException when it
 * is not a number. Any other value, null included, becomes a SerializationException.
 */
package app.schema

import kotlinx.serialization.SerializationException

/**
 * Reads numbers and characters out of plain map values: Firestore hands numbers back as Long or
 * Double and JSON text as String, so each reader accepts any Number and numeric text.
 */
object JsonCodec {
    /**
     * Narrowing keeps only the low bits: 300L gives 44, and 2.9 gives 2.
     */
    fun decodeByte(value: Any?): Byte = when (value) {
        is Number -> value.toByte()
        is String -> value.toByte()
        else -> throw SerializationException("Expected $value to be byte")
    }

    fun decodeShort(value: Any?): Short = when (value) {
        is Number -> value.toShort()
        is String -> value.toShort()
        else -> throw SerializationException("Expected $value to be short")
    }

    fun decodeInt(value: Any?): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.toInt()
        else -> throw SerializationException("Expected $value to be int")
    }

    fun decodeLong(value: Any?): Long = when (value) {
        is Number -> value.toLong()
        is String -> value.toLong()
        else -> throw SerializationException("Expected $value to be long")
    }

    fun decodeFloat(value: Any?): Float = when (value) {
        is Number -> value.toFloat()
        is String -> value.toFloat()
        else -> throw SerializationException("Expected $value to be float")
    }

    fun decodeDouble(value: Any?): Double = when (value) {
        is Number -> value.toDouble()
        is String -> value.toDouble()
        else -> throw SerializationException("Expected $value to be double")
    }

    /**
     * A Number becomes the char with that code, e.g. 65 gives 'A'; text must be exactly one
     * character, or single() throws.
     */
    fun decodeChar(value: Any?): Char = when (value) {
        is Char -> value
        is Number -> value.toInt().toChar()
        is String -> value.single()
        else -> throw SerializationException("Expected $value to be char")
    }
}
